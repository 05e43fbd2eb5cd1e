/*
 * Lists the quota balances of one Consumable and forwards back and btnMyRate clicks to the
 * presenter. The presenter is field-injected by the DI component and handed to Moxy through
 * providePresenter. It later pushes data through initView, which replaces the adapter contents.
 * Each row gets an icon by quota type and an unlimited or limited layout, and for limited internet
 * quotas both amounts are shown as value-unit pairs. The last-row check reads
 * presenter.consumable, so that object must hold the same quotas list that was given to initView.
 */
package com.k.telecom.ui.authorized.mywintab.consumables

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.button.MaterialButton
import com.k.telecom.R
import com.k.telecom.data.BalanceRest
import com.k.telecom.data.Consumable
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.ui.base.TelecomSrvAdapter
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.convertToGb
import com.k.telecom.utils.extensions.formatConsumable
import com.k.telecom.utils.extensions.makeGone
import com.k.telecom.utils.extensions.makeVisible
import com.k.telecom.utils.extensions.string
import com.k.telecom.utils.extensions.toPx

import javax.inject.Inject

class ConsumablesFragment : BaseFragment(), ConsumablesView, BaseActivity.BackButtonPressed {

    override val layoutId = R.layout.fragment_consumables

    /**
     * Dagger fills this field in inject(), and Moxy then takes this same instance through
     * providePresenter instead of building one, so injection has to happen before Moxy asks for
     * the presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ConsumablesPresenter

    @ProvidePresenter
    fun providePresenter(): ConsumablesPresenter = presenter

    /**
     * Created on first access in onViewCreated and kept for the fragment's lifetime, so a
     * recreated view gets the same adapter and its rows back.
     */
    private val adapter: TelecomSrvAdapter by lazy {

        TelecomSrvAdapter().apply {

            // The binder runs with the row view as receiver, so layoutParams and findViewById
            // below act on that row, and it gets the BalanceRest and its adapter position.
            addViewHolder(BalanceRest::class, R.layout.consumables_item, { balance, position ->

                // The last item gets extra bottom space
                if (position == presenter.consumable.quotas.size - 1) {
                    // Example: with three quotas, only position 2 gets a bottom margin of 60
                    // converted by toPx.
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 0, 0, 60.toPx())
                    }
                }

                findViewById<TextView>(R.id.tvDescription).text = balance.description

                val ivType = findViewById<ImageView>(R.id.ivType)

                // "call" and "phone" share ic_call, and any other type sets no drawable here.
                when (balance.quota.type) {
                    "internet" -> ivType.setImageDrawable(
                        ContextCompat.getDrawable(
                            ivType.context,
                            R.drawable.ic_network
                        )
                    )

                    "call" -> ivType.setImageDrawable(
                        ContextCompat.getDrawable(
                            ivType.context,
                            R.drawable.ic_call
                        )
                    )

                    "phone" -> ivType.setImageDrawable(
                        ContextCompat.getDrawable(
                            ivType.context,
                            R.drawable.ic_call
                        )
                    )

                    "sms" -> ivType.setImageDrawable(
                        ContextCompat.getDrawable(
                            ivType.context,
                            R.drawable.ic_sms
                        )
                    )
                }

                // The two views are mutually exclusive: an unlimited quota shows only tvInfinity,
                // and a limited one shows only the infiniteInfo block.
                val infinityInfo = findViewById<LinearLayout>(R.id.infiniteInfo)
                val infinity = findViewById<TextView>(R.id.tvInfinity)

                // A quota value of "-1" means unlimited
                infinityInfo.visibility = if (balance.quota.value == "-1") View.GONE else View.VISIBLE
                infinity.visibility = if (balance.quota.value != "-1") View.GONE else View.VISIBLE

                findViewById<TextView>(R.id.tvDate).text = "до ${balance.expires.string("d.MM")}"
                val unitAll = findViewById<TextView>(R.id.tvUnitAll)
                val unitView: TextView
                var unit: String?

                if (balance.quota.type == "internet" && balance.quota.value != "-1") {
                    unitAll.makeVisible()
                    val left = balance.value.convertToGb()
                    val all = balance.quota.value.convertToGb()

                    findViewById<TextView>(R.id.tvLeft).text = left.first.formatConsumable()
                    findViewById<TextView>(R.id.tvUnit).text = left.second
                    findViewById<TextView>(R.id.tvAll).text =
                        " из ${all.first.formatConsumable()}"
                    unitView = unitAll
                    unit = " ${all.second}"

                } else {
                    unitAll.makeGone()
                    findViewById<TextView>(R.id.tvLeft).text =
                        balance.value.formatConsumable()
                    findViewById<TextView>(R.id.tvAll).text =
                        " из ${balance.quota.value.toDouble().formatConsumable()}"
                    unitView = findViewById(R.id.tvUnit)
                    unit = balance.quota.unit
                }

                // unit is nullable, and a TextView shows null as empty text.
                unitView.setText(unit)
            })
        }
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.ivBack).clicker(presenter::backPressed)
        view.findViewById<MaterialButton>(R.id.btnMyRate).clicker(presenter::myRatePressed)

        view.findViewById<RecyclerView>(R.id.rvConsumables).adapter = adapter
    }

    /**
     * Replaces the whole list, and through the view state this call is replayed to a recreated
     * view.
     */
    override fun initView(consumable: Consumable) {
        adapter.set(consumable.quotas)
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }
}
