/*
 * Gives access to one AppComponent without naming the class that holds it.
 */
package com.k.telecom.di

interface AppComponentHolder {
    val appComponent: AppComponent
}
