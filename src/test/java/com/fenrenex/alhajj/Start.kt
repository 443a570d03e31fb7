package com.fenrenex.alhajj

import android.app.Activity
import android.widget.TextView

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's start, with Robolectric as its host: the Application that the manifest names, then
 * the activity that the manifest marks MAIN/LAUNCHER, as a launcher starts it. Prints what the
 * home screen shows. Run by `mvn test -Dtest=Start`; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val home = Robolectric.buildActivity(launcher, launch).setup().get()

        println("Toolbar: " + home.findViewById<TextView>(R.id.toolbar_title).text)
        for (tile in intArrayOf(R.id.home_articles, R.id.home_audio)) {
            println("Tile: " + home.findViewById<android.view.View>(tile).findViewById<TextView>(R.id.category_name_text_view).text)
        }
    }
}
