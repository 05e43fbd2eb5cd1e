/*
 * Builds an OkHttpClient whose TLS trusts only the certificates in a bundled BKS keystore, with
 * fixed timeouts and common request headers. The keystore is read from a raw resource and turned
 * into trust managers. The first trust manager is given to OkHttp along with the socket factory of
 * an SSLContext built from the same managers.
 */
package com.k.telecom.tools

import android.content.Context
import com.k.telecom.R
import okhttp3.OkHttpClient
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object ServiceGenerator {

    /**
     *  Security alert!
     *  The certificate store is a BKS keystore converted from JKS with keytool.
     */

    /**
     *  Security alert!
     *  Secret field.
     *  Do not put into VCS!
     */
    private const val STORE_PASSWORD = "STORE_PASSWORD_PLACEHOLDER"

    fun generateSecureOkHttpClient(context: Context): OkHttpClient {

        // use closes the raw resource stream after loading, even if loading throws.
        val keyStore = KeyStore.getInstance("BKS").apply {
            context.resources.openRawResource(R.raw.certificate).use { load(it, STORE_PASSWORD.toCharArray()) }
        }

        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore) }
        val sslContext = SSLContext.getInstance("TLS").apply { init(null, trustManagerFactory.trustManagers, SecureRandom()) }
        // OkHttp takes the X509TrustManager separately from the socket factory; the cast expects
        // the first manager from the default algorithm to be X509.
        val trustManager = trustManagerFactory.trustManagers[0] as X509TrustManager

        return OkHttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            // Redirect responses are returned to the caller rather than followed.
            followRedirects(false)
            sslSocketFactory(sslContext.socketFactory, trustManager)
            addInterceptor { chain ->
                val original = chain.request()
                val builder = original.newBuilder()
                // Non-GET requests get a form-encoded Content-Type header; every request asks for
                // JSON and carries a Platform header.
                if (!original.method().equals("GET", true)) builder.header("Content-Type", "application/x-www-form-urlencoded")
                builder.header("Accept", "application/json")
                builder.header("Platform", "android")
                val request = builder.build()
                chain.proceed(request)
            }
        }.build()
    }
}
