/*
 * Shows one user's profile, taken from the fragment arguments, and forwards user actions to
 * UserProfilePresenter. The presenter is field-injected, and Moxy then obtains it through
 * providePresenter, which first sets the passed User on it. The presenter answers through
 * initView, which fills the phone, name and email fields and makes the screen read-only when the
 * shown user is not the logged-in one. The back, save, change-password and logout clicks all go
 * straight to presenter methods.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.profile

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.data.user.User
import com.k.telecom.data.user.UserData
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.formatPhoneNumberWithPlus
import com.k.telecom.utils.extensions.makeGone
import com.k.telecom.utils.extensions.toEditable
import com.k.telecom.utils.extensions.value
import kotlinx.android.synthetic.main.fragment_user_profile.view.*
import javax.inject.Inject

class UserProfileFragment : BaseFragment(), UserProfileView, BaseActivity.BackButtonPressed {

    companion object {
        const val USER = "user"

        /**
         * The User is kept in the arguments under USER, and providePresenter casts it back as
         * non-null, so the fragment needs these arguments to start.
         */
        fun newInstance(user: User) = UserProfileFragment().apply {
            arguments = bundleOf(USER to user)
        }
    }

    override val layoutId: Int = R.layout.fragment_user_profile

    /**
     * Both annotations share one field: injection fills it, providePresenter returns that same
     * instance to Moxy, and the binder's bind writes it back, so injection must run before Moxy
     * asks for the presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: UserProfilePresenter

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    @ProvidePresenter
    fun providePresenter(): UserProfilePresenter {
        // The user must be set here, before Moxy attaches the view and the presenter starts
        // working with it.
        presenter.user = arguments?.get(USER) as User
        return presenter
    }

    override fun initView(userData: UserData) {
        // Editing is only allowed for the currently logged-in user's own profile
        val currentUserData = AppUser.current()?.userData
        // A missing logged-in user counts the same as a different id, so with no session the
        // profile is also read-only.
        if (currentUserData == null || userData.id != currentUserData.id) {
            view?.tvSave?.makeGone()
            view?.llButtons?.makeGone()
            view?.etEmail?.isEnabled = false
        }
        // The fields are filled in both branches, so a read-only profile still shows its data.
        with(userData) {
            view?.tvPhone?.text = login.formatPhoneNumberWithPlus()
            view?.etFio?.text = name.toEditable()
            view?.etEmail?.text = email.toEditable()
        }
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.ivBack.clicker(presenter::backPressed)
        // Only the email text is sent on save; the name field is not passed to the presenter.
        view.tvSave.clicker {
            presenter.savePressed(view.etEmail.value())
        }
        view.btnChangePassword.clicker(presenter::changePasswordPressed)
        view.btnLogout.clicker(presenter::logoutPressed)
    }
}
