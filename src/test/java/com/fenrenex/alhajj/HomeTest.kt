/*
 * Robolectric tests of the home screen: its start state, the about dialog and the up arrow. They
 * check that the seeded database holds four articles, that the toolbar shows the app name in its
 * own view with the action bar title off, that a banner AdView fills banner_ad, and that both
 * tiles are laid out with their text and image. The about item must show AboutFragment under the
 * tag "dialog", and only screens other than home enable up, which finishes the activity.
 */
package com.fenrenex.alhajj

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog

import com.fenrenex.alhajj.activity.ArticleListActivity
import com.fenrenex.alhajj.fragment.AboutFragment
import com.fenrenex.alhajj.utils.ArticleService
import com.google.android.gms.ads.AdView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun startOpensTheDatabaseAndShowsTheFrameAndTwoTiles() {
        val home = home()
        assertEquals(4, ArticleService().listAll().size)
        assertEquals("Al Hajj", title(home))
        // The DISPLAY_SHOW_TITLE bit is clear, so the name comes only from the toolbar_title view
        // that title() reads.
        assertEquals(0, home.supportActionBar!!.displayOptions and ActionBar.DISPLAY_SHOW_TITLE)
        assertTrue(home.findViewById<FrameLayout>(R.id.banner_ad).getChildAt(0) is AdView)
        for ((tile, text, image) in listOf(Triple(R.id.home_articles, "Articles", R.drawable.article),
                                           Triple(R.id.home_audio, "Audio", R.drawable.audio))) {
            val view = home.findViewById<View>(tile)
            // A non-zero height shows the tile was measured and laid out by setup(), not only
            // inflated.
            assertTrue(view.height > 0)
            assertEquals(text, view.findViewById<TextView>(R.id.category_name_text_view).text.toString())
            assertEquals(image, shadowOf(view.findViewById<ImageView>(R.id.category_image_view).drawable).createdFromResId)
        }
    }

    @Test
    fun aboutItemOpensTheDialogAndItsButtonClosesIt() {
        val home = home()
        shadowOf(home).clickMenuItem(R.id.action_about)
        settle()
        assertTrue(home.supportFragmentManager.findFragmentByTag("dialog") is AboutFragment)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(home.getString(R.string.about), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun upArrowActsAsBackOnEveryScreenButHome() {
        // tile() returns home after the click, so follow() can then start the list it launched.
        val home = tile(R.id.home_articles)
        assertEquals(0, home.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP)
        val list = follow<ArticleListActivity>(home)
        assertNotEquals(0, list.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP)
        shadowOf(list).clickMenuItem(android.R.id.home)
        assertTrue(list.isFinishing)
    }
}
