/*
 * Text view that loads a font from the app's assets and scales its text size by the stored zoom
 * ratio. The size read at construction is kept as the base, so each scaling starts from it rather
 * than compounding, and reload reapplies a changed ratio.
 */
package com.fenrenex.alhajj.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.fenrenex.alhajj.utils.SettingsService

class ResizableTextView : AppCompatTextView {
    /**
     * Base size in pixels, captured after super has applied any size from attributes.
     */
    private var initialTextSize: Float = 0f

    /**
     * This constructor leaves the ratio unapplied until reload is called.
     */
    constructor(context: Context) : super(context) {
        typeface = Typeface.createFromAsset(context.assets, "fonts/Light.otf")
        this.initialTextSize = textSize
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        typeface = Typeface.createFromAsset(context.assets, "fonts/Light.otf")
        this.initialTextSize = textSize
        applyFontSize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        typeface = Typeface.createFromAsset(context.assets, "fonts/Light.otf")
        this.initialTextSize = textSize
        applyFontSize()
    }

    fun reload() {
        applyFontSize()
    }

    private fun applyFontSize() {
        val settings = SettingsService().load()
        // Base 30 px with ratio 1.5 gives 45 px; the unit is pixels because textSize reports
        // pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (initialTextSize * settings.zoomRatio).toFloat())
    }
}
