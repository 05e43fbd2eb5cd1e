package com.k.telecom.tools

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.k.telecom.di.annotation.FragmentContext
import com.k.telecom.di.annotation.FragmentScope
import io.reactivex.Single
import javax.inject.Inject

/**
 * Runtime location permission for the offices map, asked on behalf of the injecting fragment.
 */
@FragmentScope
class WinPermission @Inject constructor(
    private val fragment: Fragment,
    @FragmentContext private val context: Context
) {

    /**
     * Either permission is enough, so coarse location alone counts as granted.
     */
    fun isLocationGranted(): Boolean = LOCATION_PERMISSIONS.any {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Emits true at once when location is already allowed; otherwise asks the user through a
     * headless child fragment, which receives the answer and removes itself.
     */
    fun requestLocation(): Single<Boolean> = if (isLocationGranted()) Single.just(true) else Single.create { emitter ->
        val requester = RequestFragment().apply { onResult = { emitter.onSuccess(it) } }
        // commitNow attaches the child at once, because requestPermissions needs a fragment that
        // is already added.
        fragment.childFragmentManager.beginTransaction().add(requester, REQUEST_TAG).commitNow()
        requester.requestPermissions(LOCATION_PERMISSIONS, REQUEST_CODE)
    }

    class RequestFragment : Fragment() {
        var onResult: ((Boolean) -> Unit)? = null

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            // An empty result, as after a dismissed dialog, counts as denied.
            onResult?.invoke(grantResults.any { it == PackageManager.PERMISSION_GRANTED })
            // The helper removes itself after every answer, so a later request adds a fresh one
            // under the same tag.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val REQUEST_CODE = 42
        private const val REQUEST_TAG = "WinPermission"
        private val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
