package com.k.telecom.ui.authorized.mywintab.offers

/**
 * What a slide page may ask of the pager that hosts it.
 */
interface PageViewOperator {
    fun nextPageView()
    fun backPageView()
    fun finish()
}
