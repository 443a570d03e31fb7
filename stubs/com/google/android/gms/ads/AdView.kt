// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: a plain empty view that
// never shows an ad, and so takes no room.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adSize: AdSize? = null
    var adUnitId: String? = null

    fun loadAd(request: AdRequest) {}
}
