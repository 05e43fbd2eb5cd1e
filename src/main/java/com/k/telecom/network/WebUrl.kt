package com.k.telecom.network

import com.k.telecom.BuildConfig

/**
 * Server addresses. The system property "server.url", when set, points both at another server
 * (the tests and a local start use it); otherwise the build's own URLs are used.
 */
enum class WebUrl {
    BASE, FILES;

    fun value(): String {
        // A blank property counts as unset. Trailing slashes are dropped, so a value ending in "/"
        // gives BASE with one slash and FILES with none.
        val server = System.getProperty(SERVER_URL_PROPERTY)?.takeIf { it.isNotBlank() }?.trimEnd('/')
        return when (this) {
            // Retrofit needs the base URL to end with "/", while file paths are appended to FILES.
            BASE -> server?.let { "$it/" } ?: BuildConfig.SERVER_URL
            FILES -> server ?: BuildConfig.FILES_URL
        }
    }

    companion object {
        const val SERVER_URL_PROPERTY = "server.url"
    }
}
