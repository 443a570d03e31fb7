// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: it never fills an ad, so
// isLoaded stays false and show() is never reached.
package com.google.android.gms.ads

import android.content.Context

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    val isLoaded = false

    fun loadAd(request: AdRequest) {}

    fun show() {}
}
