package com.fenrenex.alhajj

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView

import com.fenrenex.alhajj.activity.HomeActivity

import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

import java.time.Duration

/** Runs what the main looper has due, frames and data binding's rebinds among it. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

/** Home, then a click on one of its tiles. */
fun tile(id: Int): HomeActivity = home().also { it.findViewById<View>(id).performClick() }

/** Starts the screen that the given one started last, with the intent that it sent. */
inline fun <reified T : Activity> follow(from: Activity): T {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(T::class.java.name, intent.component?.className)
    return Robolectric.buildActivity(T::class.java, intent).setup().get().also { settle() }
}

fun title(activity: Activity) = activity.findViewById<TextView>(R.id.toolbar_title).text.toString()
