/*
 * Robolectric tests of the helpers under the screens: TrackService's queries and download flag,
 * UtilFunctions' duration text and system checks, and the app's data-binding mapper. The expected
 * values come from the seeded database: two categories, Talbiyah and Lessons, with three tracks in
 * category 2.
 */
package com.fenrenex.alhajj

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.view.View

import com.fenrenex.alhajj.utils.TrackService
import com.fenrenex.alhajj.utils.UtilFunctions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun trackServiceFindsByCategoryAndIdAndKeepsTheDownloadFlag() {
        val service = TrackService()
        assertEquals(listOf("Talbiyah", "Lessons"), service.getCategories().map { it.title })
        val lessons = service.getTracks(2)
        assertEquals(3, lessons.size)
        assertTrue(lessons.all { it.categoryId == 2L })
        assertEquals("Lessons", service.getCategory(2).single().title)

        // After updateTrackDownloadedStatus sets the flag, updateTrack with this track object must
        // leave it false again, and the other two lessons stay false throughout.
        val track = lessons[1]
        assertEquals(track.title, service.getTrack(track.id!!).single().title)
        service.updateTrackDownloadedStatus(track, true)
        assertTrue(UtilFunctions.isTrackDownloadedBefore(service.getTrack(track.id!!).single()))
        service.updateTrack(track)
        assertFalse(UtilFunctions.isTrackDownloadedBefore(service.getTrack(track.id!!).single()))
        assertEquals(listOf(false, false), service.getTracks(2).filter { it.id != track.id }.map { it.download })
    }

    @Test
    fun durationShowsHoursOnlyWhenThereAreAny() {
        // 754,000 ms is 12 min 34 s, shown as mm:ss; 3,725,000 ms is 1 h 2 min 5 s, where the
        // hours add a leading field and the minutes stay two digits.
        assertEquals("12:34", UtilFunctions.getDuration(754_000))
        assertEquals("1:02:05", UtilFunctions.getDuration(3_725_000))
    }

    @Test
    fun deviceChecksFollowTheSystem() {
        assertTrue(UtilFunctions.currentVersionSupportBigNotification())

        assertTrue(UtilFunctions.checkInternetConnection(context))
        // With no active network on the shadow, the check must report offline.
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertFalse(UtilFunctions.checkInternetConnection(context))

        // The shadow reports only this running service, and isServiceRunning must match it by the
        // class name of its component.
        val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(context, "com.fenrenex.alhajj.Player") }
        shadowOf(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setServices(listOf(running))
        assertTrue(UtilFunctions.isServiceRunning("com.fenrenex.alhajj.Player", context))
        assertFalse(UtilFunctions.isServiceRunning("com.fenrenex.alhajj.Other", context))
    }

    @Test
    fun binderMapperRefusesAForeignTagAndMapsItsIdsBack() {
        // This is the app package's mapper, not the androidx one that merges it.
        val mapper = DataBinderMapperImpl()
        val foreign = View(context).apply { tag = "layout/other_0" }
        // For its own layout, a view whose tag names another layout is rejected with
        // IllegalArgumentException; for a layout it does not bind, such as article_list, it gives
        // null.
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, foreign, R.layout.article_pager_item) }
        assertNull(mapper.getDataBinder(null, foreign, R.layout.article_list))
        // Tags map back to layout ids, and an unknown tag gives 0.
        assertEquals(R.layout.article_pager_item, mapper.getLayoutId("layout/article_pager_item_0"))
        assertEquals(0, mapper.getLayoutId("layout/other_0"))
        assertEquals("model", mapper.convertBrIdToString(BR.model))
    }
}
