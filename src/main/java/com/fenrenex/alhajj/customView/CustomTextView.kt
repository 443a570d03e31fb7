package com.fenrenex.alhajj.customView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view in the app's font, as layouts hold it. Unlike ResizableTextView it keeps its size.
 */
class CustomTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        typeface = Typeface.createFromAsset(context.assets, "fonts/Light.otf")
    }
}
