// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: a request that asks for nothing.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
