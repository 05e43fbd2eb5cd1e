/*
 * Marks the fingerprint-offer screen as a plain base view.
 */
package com.k.telecom.ui.unauthorized.login.pincode.fingerprintpropose

import com.k.telecom.ui.base.BaseView

interface FingerprintProposeView : BaseView
