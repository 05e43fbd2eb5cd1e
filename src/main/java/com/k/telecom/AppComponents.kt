package com.k.telecom

import com.k.telecom.di.AppComponent
import com.k.telecom.di.DaggerAppComponent

/**
 * Builds the app graph through the generated component; App keeps the one instance.
 */
fun createAppComponent(app: App): AppComponent = DaggerAppComponent.factory().create(app)
