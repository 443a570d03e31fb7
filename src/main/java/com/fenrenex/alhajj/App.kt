/*
 * Initializes ActiveAndroid and the Mobile Ads SDK when the process starts, then stores the
 * application context in a companion field for global access.
 */
package com.fenrenex.alhajj

import android.app.Application
import android.content.Context

import com.activeandroid.ActiveAndroid
import com.google.android.gms.ads.MobileAds

class App : Application() {
    companion object {
        const val APPLICATION_NOTIFICATION_ID = 999
        var appContext: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        ActiveAndroid.initialize(this)

        MobileAds.initialize(this)
        appContext = applicationContext
    }
}
