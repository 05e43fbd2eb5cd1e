/*
 * Shows one Service's details and forwards the back and status-toggle actions to ServicePresenter.
 * newInstance stores the Service in the fragment's arguments. providePresenter reads it back and
 * gives it to the presenter through setService, and initView fills the layout from a Service. Back
 * can come from the ivBack click or from the activity's back button, and both paths call
 * presenter.backPressed.
 */
package com.k.telecom.ui.authorized.servicestab.service

import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.data.Service
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.localise
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import kotlinx.android.synthetic.main.fragment_service.*
import javax.inject.Inject

class ServiceFragment : BaseFragment(), ServiceView, BaseActivity.BackButtonPressed {
    companion object {
        const val SERVICE = "service"

        fun newInstance(service: Service): ServiceFragment {
            val fragment = ServiceFragment()

            // bundleOf accepts only types a Bundle can hold, such as Parcelable or Serializable,
            // and throws for any other type.
            fragment.arguments = bundleOf(SERVICE to service)

            return fragment
        }
    }

    override val layoutId: Int = R.layout.fragment_service

    /**
     * The injected instance is what providePresenter hands to the MVP library, which then assigns
     * the presenter it manages back into this field.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: ServicePresenter

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Presenter methods are passed as bound references, so clicks reach the presenter instance
        // the field holds when the view is created.
        ivBack.clicker(presenter::backPressed)

        btnChangeStatus.clicker(presenter::changeStatusPressed)
    }

    @ProvidePresenter
    fun providePresenter(): ServicePresenter {
        // If the arguments lack SERVICE, the cast of null to Service throws, so the fragment must
        // be created through newInstance.
        presenter.setService(arguments?.get(SERVICE) as Service)

        return presenter
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    override fun initView(service: Service) {
        tvName.text = service.name

        // The description, conditions and area rows are hidden when their text is null or empty,
        // and the text is assigned in either case.
        tvDescription.isVisible = !service.description.isNullOrEmpty()

        tvDescription.text = service.description

        llConditions.isVisible = !service.conditions.isNullOrEmpty()

        tvConditions.text = service.conditions

        llArea.isVisible = !service.area.isNullOrEmpty()

        tvArea.text = service.area

        tvPrice.text = service.price.toString()

        tvUnit.text = service.unit

        // The button reads disable for a connected service and enable otherwise.
        btnChangeStatus.text = (if (service.isConnected) R.string.disable else R.string.enable).localise()
    }
}
