/*
 * Inflates one filter button into this frame and wraps it as a toggleable chip. Clicks on the
 * button are forwarded to the replaceable onClick lambda, and the title and activated state are
 * read from and written to that same button.
 */
package com.k.telecom.control.filter

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.button.MaterialButton
import com.k.telecom.R
import com.k.telecom.utils.extensions.clicker

class FilterView(context: Context) : FrameLayout(context) {

    init {
        val layoutInflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        layoutInflater.inflate(R.layout.faq_filter_item, this, true)
        findViewById<MaterialButton>(R.id.btnFilter).clicker {
            onClick.invoke()
        }
    }

    /**
     * Starts as a no-op. The click listener reads it on each click, so it can be assigned after
     * the view is built.
     */
    var onClick : () -> Unit  = {}

    fun makeActivated(isActivated : Boolean) {
        findViewById<MaterialButton>(R.id.btnFilter).isActivated = isActivated
    }

    fun getTitle() : String {
        return findViewById<MaterialButton>(R.id.btnFilter).text.toString()
    }

    fun setTitle(title : String) {
        findViewById<MaterialButton>(R.id.btnFilter).text = title
    }
}
