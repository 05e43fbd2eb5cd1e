/*
 * Loads the app info behind the splash, then lets the view start its logo animation, and after a
 * one-second timer picks the first real screen. The animation flag is read from dataStash after
 * the load, whether it succeeded or failed. Nothing in this presenter calls startSplashTimer.
 */
package com.k.telecom.ui.splash

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.di.annotation.FragmentScope
import com.k.telecom.navigation.AppScreen
import com.k.telecom.network.repository.InfoRepository
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.base.BasePresenter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@InjectViewState
@FragmentScope
class SplashPresenter @Inject constructor(
    private val repository: InfoRepository) : BasePresenter<SplashView>() {

    companion object {
        /**
         * Delay before navigation in milliseconds: 1000 ms, one second.
         */
        const val SPLASH_DELAY = 1000L
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The logo (and with it the AS mode) is shown once the app info is loaded; a failed load
        // offers a retry, and giving up still lets the app start.
        repository.getAppInfo()
            .handleErrorCompletable()
            .subscriber(disposables = disposables, error = {
                errorHandler(it)
                viewState.startImageAnimation(dataStash.isASMode)
            }) {
                viewState.startImageAnimation(dataStash.isASMode)
            }
    }

    fun startSplashTimer() {
        Completable.timer(SPLASH_DELAY, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscriber(disposables = disposables) {
                val user = AppUser.current()
                // newRootScreen replaces the back stack. The missing user is checked first, so the
                // PIN flag only matters for a signed-in user.
                router.newRootScreen(
                    when {
                        user == null -> AppScreen.UnAuthorized.Main()
                        AppUser.secure.isUsePinCode ->
                            AppScreen.Authorized.AuthorizedTabs.MyWin.User.Settings.PinCode(false)
                        else -> AppScreen.Authorized.Main()
                    }
                )
            }
    }
}
