/*
 * Base class for repositories; it exposes one shared parse-failure message as a field.
 */
package com.k.telecom.network.repository

import com.k.telecom.ui.dialogs.message.WebMessage

abstract class BaseRepository {
    @JvmField
    val parseException = WebMessage.PARSE()
}
