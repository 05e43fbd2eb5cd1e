/*
 * A FrameLayout that inflates offers_view and shows a titled list of offers, a refresh card and a
 * shimmer placeholder. Setting offers or title calls invalidateUI, which writes the title and
 * pushes the offers into a lazily built adapter. Item taps and refresh taps go to listener.
 * startShimmer hides the list and refresh card, and stopShimmer shows one of them again depending
 * on whether offers is null.
 */
package com.k.telecom.control.mywin.offers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textview.MaterialTextView
import com.k.telecom.R
import com.k.telecom.data.stories.Offer
import com.k.telecom.ui.base.TelecomSrvAdapter
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.loadUrl
import com.k.telecom.utils.extensions.makeGone
import com.k.telecom.utils.extensions.makeVisible
import com.k.telecom.utils.extensions.toPx

class OffersView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var listener : Listener? = null
    interface Listener {
        fun offerPressed(offer: Offer)
        fun onOffersRefreshPressed()
    }

    /**
     * A null value leaves the adapter's existing items in place; only the title is rewritten.
     */
    var offers : List<Offer> ? = null
        set(value) {
            field = value
            invalidateUI()
        }

    private val adapter by lazy {
        TelecomSrvAdapter().apply {
            addViewHolder<Offer>(R.layout.offers_item,
                holder = { view, item, position ->
                    view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .apply {
                            // The first item gets a 16.toPx() left margin, the last a 16.toPx()
                            // right margin, and the others 12.toPx() on the right. With 3 offers,
                            // position 0 gets (16, 12) and position 2 gets (0, 16). If offers is
                            // null, all margins stay 0.
                            offers?.let {
                                setMargins(
                                    if (position == 0) 16.toPx() else 0, 0,
                                    if (position == it.size - 1) 16.toPx() else 12.toPx(), 0
                                )
                            }
                        }
                    view.findViewById<TextView>(R.id.tvName).text = item.name
                    view.findViewById<ImageView>(R.id.ivImage).loadUrl(item.img)
                },
                onTapLambda = {
                    listener?.offerPressed(it)
                }
            )
        }
    }

    private fun invalidateUI() {
        findViewById<MaterialTextView>(R.id.tvTitle).text = title
        offers?.let {
            adapter.set(it)
        }
    }

    /**
     * The init block must come after this initializer, or the null initializer would overwrite the
     * title set there.
     */
    var title : String? = null
        set(value) {
            field = value
            invalidateUI()
        }

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflation has to come before the title assignment below, because the setter's
        // invalidateUI looks up tvTitle.
        inflater.inflate(R.layout.offers_view, this, true)

        context.obtainStyledAttributes(attrs, R.styleable.OffersView, defStyleAttr, 0).apply {
            title = getString(R.styleable.OffersView_ovTitle) ?: "Лучшие предложения"
            recycle()
        }

        findViewById<RecyclerView>(R.id.rvOffers).apply {
            // The qualified name is needed because, inside apply, plain adapter means the
            // RecyclerView's own property.
            adapter = this@OffersView.adapter
        }
        findViewById<CardView>(R.id.cvRefresh).clicker {
            listener?.onOffersRefreshPressed()
        }
    }

    fun startShimmer() {
        findViewById<RecyclerView>(R.id.rvOffers).makeGone()
        findViewById<CardView>(R.id.cvRefresh).makeGone()
        findViewById<ShimmerFrameLayout>(R.id.shimmer).startShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmer).makeVisible()
    }
    /**
     * With no offers loaded, the refresh card is shown instead of the list.
     */
    fun stopShimmer() {
        (if(offers == null) findViewById<CardView>(R.id.cvRefresh) else findViewById<RecyclerView>(R.id.rvOffers)).makeVisible()
        findViewById<ShimmerFrameLayout>(R.id.shimmer).makeGone()
        findViewById<ShimmerFrameLayout>(R.id.shimmer).stopShimmer()
    }
}
