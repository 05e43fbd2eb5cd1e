/*
 * Values for TabRouter that pick the router of the main tab or the shops tab.
 */
package com.k.telecom.di.annotation

enum class AppTabRouterValue {
    MAIN, SHOPS
}
