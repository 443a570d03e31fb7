// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: the banner size.
package com.google.android.gms.ads

class AdSize private constructor() {
    companion object {
        @JvmField
        val BANNER = AdSize()
    }
}
