/*
 * Wraps a nullable password string in a data class that does not implement Parcelable.
 */
package com.k.telecom.data.login

data class Password(val password: String?)
