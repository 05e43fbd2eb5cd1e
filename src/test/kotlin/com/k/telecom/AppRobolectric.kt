package com.k.telecom

import android.os.Looper
import androidx.fragment.app.Fragment
import com.k.telecom.stubs.server.StubServer
import com.k.telecom.ui.main.MainActivity
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs the app as Android starts it, with Robolectric as the host: the backend stand-in first, the
 * app pointed at it through the server.url setting, then App and MainActivity.
 */
class AppRobolectric {

    val server: StubServer = StubServer().start().also { System.setProperty("server.url", it.url) }

    /**
     * Kept so stop() can put back the process-wide default for later tests.
     */
    private val defaultSsl = HttpsURLConnection.getDefaultSSLSocketFactory()

    init {
        // The device trusts the stand-in's certificate as it would the real server's, so the image
        // loader (which uses the platform connection, not the app's pinned client) can fetch images.
        val store = KeyStore.getInstance("PKCS12").apply {
            StubServer::class.java.getResourceAsStream("/" + StubServer.KEY_STORE)!!.use { load(it, StubServer.KEY_STORE_PASSWORD.toCharArray()) }
        }
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }
        // Replaces the JVM-wide default with one that trusts only this store, until stop().
        HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory)
    }

    lateinit var controller: ActivityController<MainActivity>

    val activity: MainActivity get() = controller.get()

    fun launch(): MainActivity {
        // setup() runs create, start, resume and visible, so the first screen is attached on
        // return.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return activity
    }

    /** Steps the main looper, while the app's network threads run, until the condition holds. */
    fun waitFor(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // idle() runs only tasks already posted. Work from network threads arrives between
            // passes, hence the sleep.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // Checked after the condition, so a condition that already holds passes even at the
            // deadline.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; screen: ${screen()?.javaClass?.simpleName}" }
            Thread.sleep(20)
        }
    }

    /** The fragment shown in the activity's container, and in a tab container inside it. */
    fun screen(): Fragment? {
        var fragment = activity.supportFragmentManager.findFragmentById(R.id.container)
        while (fragment != null) {
            // Descends into the tab host's child container. The first fragment without one is the
            // screen.
            val inner = fragment.childFragmentManager.findFragmentById(R.id.authorized_root_container) ?: return fragment
            fragment = inner
        }
        return null
    }

    inline fun <reified T : Fragment> waitForScreen(timeoutMs: Long = 15_000): T {
        waitFor(T::class.java.simpleName, timeoutMs) { screen() is T && screen()!!.isResumed }
        return screen() as T
    }

    fun stop() {
        // AppUser keeps its accounts in a static, which outlives Robolectric's per-test reset.
        if (::controller.isInitialized) com.k.telecom.ui.AppUser.shared.logout(true)
        // stop() may follow a failed launch, so the controller is touched only if one was built.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.stop()
        System.clearProperty("server.url")
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultSsl)
    }
}
