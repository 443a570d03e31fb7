// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: told when an ad closes.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdClosed() {}
}
