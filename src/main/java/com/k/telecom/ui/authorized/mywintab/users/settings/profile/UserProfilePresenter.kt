/*
 * Runs the profile screen of the current account. On first attach it fills the view from user. It
 * saves a new e-mail through UserRepository and mirrors it in the stored current user, chooses
 * between the change- and create-password screens, and confirms logout in a dialog. user must be
 * assigned before the view first attaches, because onFirstViewAttach reads it.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.profile

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.R
import com.k.telecom.data.user.User
import com.k.telecom.di.annotation.FragmentScope
import com.k.telecom.navigation.AppScreen
import com.k.telecom.network.repository.UserRepository
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.base.BasePresenter
import com.k.telecom.ui.dialogs.message.WebMessage
import com.k.telecom.ui.dialogs.message.createMessageDialog
import com.k.telecom.ui.dialogs.message.showSuccessDialog
import com.k.telecom.utils.extensions.localise
import com.k.telecom.utils.extensions.viewStateProgressable
import javax.inject.Inject

@InjectViewState
@FragmentScope
class UserProfilePresenter @Inject constructor(
    private val repository: UserRepository) : BasePresenter<UserProfileView>() {

    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var user: User

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // If userData is null, initView is not called and the screen stays unfilled.
        user.userData?.let { viewState.initView(it) }
    }

    // Only the current account's profile can be saved, so the stored current user takes the e-mail.
    fun savePressed(email: String) {
        repository.updateUser(email)
            .viewStateProgressable(viewState)
            .handleErrorCompletable()
            .subscriber {
                // Only the stored current user gets the new e-mail here; the user field keeps the
                // old value.
                AppUser.current()?.userData?.let { AppUser.shared.editUserData(it.copy(email = email)) }
                context.showSuccessDialog(localise(R.string.profile_save_success))
            }
    }

    // Without a password yet (signed in by SMS) one is created instead of changed.
    fun changePasswordPressed() {
        // A null current user or userData counts as having no password, so CreatePassword is
        // chosen.
        val screen = if (AppUser.current()?.userData?.isPasswordSet == true) {
            AppScreen.Authorized.AuthorizedTabs.MyWin.User.ChangePassword()
        } else {
            AppScreen.Authorized.AuthorizedTabs.MyWin.User.CreatePassword()
        }
        router.navigateTo(screen)
    }

    fun logoutPressed() {
        context.createMessageDialog {
            dataSource(
                WebMessage.Data(
                    WebMessage.MessageType.LOGOUT,
                    localise(R.string.logout_dialog_title),
                    "",
                    localise(R.string.logout_dialog_confirm),
                    localise(R.string.logout_dialog_cancel)
                )
            )
            // The orange button runs logout(); the light-orange button's listener is empty.
            btnOrangeClickListener { logout() }
            btnLightOrangeClickListener { }
        }.show()
    }

    fun backPressed() {
        router.exit()
    }
}
