/*
 * Robolectric tests of the audio path: home's audio tile opens a two-column category grid, and a
 * category opens either the player or its track list. The player must play, pause and step through
 * tracks. Before each test, every shipped track's address is registered with ShadowMediaPlayer,
 * the n-th in category order getting n minutes, so prepareAsync completes and the duration text is
 * predictable. A reflection helper reads PlayerActivity's private player to check isPlaying.
 */
package com.fenrenex.alhajj

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrenex.alhajj.activity.CategoryListActivity
import com.fenrenex.alhajj.activity.PlayerActivity
import com.fenrenex.alhajj.activity.TrackListActivity
import com.fenrenex.alhajj.model.Category
import com.fenrenex.alhajj.utils.TrackService

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AudioTest {
    private val service = TrackService()

    /** The host's media player learns each shipped track's address, each a minute longer than the one before. */
    @Before
    fun giveTheTracksMediaInfo() {
        // The one Talbiyah track gets one minute and the three Lessons tracks two, three and four,
        // which is why the player test expects "0${position + 2}:00".
        service.getCategories().flatMap { service.getTracks(it.id_2) }.forEachIndexed { i, track ->
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track.url), ShadowMediaPlayer.MediaInfo((i + 1) * 60_000, 0))
        }
    }

    private fun grid(categories: CategoryListActivity) = categories.findViewById<RecyclerView>(R.id.category_list_view)

    private fun tapCategory(categories: CategoryListActivity, position: Int) {
        // Clicking the holder's item view runs the grid's click handling for that position; only
        // items that have been laid out have a holder.
        grid(categories).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun openLessons(): TrackListActivity {
        val categories = follow<CategoryListActivity>(tile(R.id.home_audio))
        // Position 1 is the Lessons category, which has more than one track and so opens the track
        // list.
        tapCategory(categories, 1)
        return follow(categories)
    }

    private fun player(activity: PlayerActivity) =
        PlayerActivity::class.java.getDeclaredField("player").apply { isAccessible = true }.get(activity) as MediaPlayer

    private fun duration(activity: PlayerActivity) = activity.findViewById<TextView>(R.id.player_duration).text.toString()

    /**
     * The shadow of a Bitmap records how it was made: from a stream for a category image, or from
     * a resource id for the fallback logo.
     */
    private fun imageOf(categories: CategoryListActivity, position: Int) = shadowOf(
        (grid(categories).findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<ImageView>(R.id.category_image_view).drawable as BitmapDrawable).bitmap)

    @Test
    fun audioTileShowsTheCategoriesInTwoColumnsWithNamesAndImages() {
        val categories = follow<CategoryListActivity>(tile(R.id.home_audio))
        val grid = grid(categories)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(service.getCategories().map { it.title }, (0 until grid.adapter!!.itemCount).map {
            grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.category_name_text_view).text.toString()
        })
        assertTrue(imageOf(categories, 0).createdFromStream != null)
    }

    @Test
    fun categoryWithoutItsImageShowsTheLogo() {
        // A category with id_2 3 has no image of its own, so it must show the logo; it sits at
        // position 2, after the two shipped categories.
        Category().apply { id_2 = 3; title = "No image" }.save()
        val categories = follow<CategoryListActivity>(tile(R.id.home_audio))
        assertEquals(R.drawable.logo, imageOf(categories, 2).createdFromResId)
    }

    @Test
    fun gridSpacingAlternatesBetweenEvenAndOddPositions() {
        val grid = grid(follow(tile(R.id.home_audio)))
        val offsets = (0..1).map { position ->
            Rect().also { grid.getItemDecorationAt(0).getItemOffsets(it, grid.getChildAt(position), grid, RecyclerView.State()) }
        }
        // Position 0 gets 16 on the left and 32 on the right, and position 1 gets the mirror of
        // that, 32 and 16.
        assertEquals(listOf(16 to 32, 32 to 16), offsets.map { it.left to it.right })
    }

    @Test
    fun categoryWithOneTrackOpensThePlayerAndAnyOtherTheTrackList() {
        val categories = follow<CategoryListActivity>(tile(R.id.home_audio))
        tapCategory(categories, 0)
        // Talbiyah has a single track, so the tap goes straight to the player, which shows track 0
        // of category 1 and is already playing.
        val player = follow<PlayerActivity>(categories)
        assertEquals(1L, player.intent.getLongExtra("categoryId", 0))
        assertEquals(service.getTracks(1)[0].title, title(player))
        assertTrue(player(player).isPlaying)
        // The same categories screen takes a second tap; its intent is the next one started.
        tapCategory(categories, 1)
        assertEquals(2L, follow<TrackListActivity>(categories).intent.getLongExtra("categoryId", 0))
    }

    @Test
    fun trackListShowsTheCategoryAndATappedTrackOpensThePlayerThere() {
        val list = openLessons()
        assertEquals("Lessons", title(list))
        val view = list.findViewById<ListView>(R.id.track_list_view)
        // The adapter's items are the titles themselves, since TrackListActivity maps the tracks
        // to strings.
        assertEquals(service.getTracks(2).map { it.title }, (0 until view.count).map { view.adapter.getItem(it) })
        shadowOf(view).performItemClick(2)
        val player = follow<PlayerActivity>(list)
        assertEquals(2, player.intent.getIntExtra("trackPos", 0))
        assertEquals(service.getTracks(2)[2].title, title(player))
    }

    @Test
    fun playerPlaysPausesAndMovesThroughTheCategoryWithinItsEnds() {
        val list = openLessons()
        shadowOf(list.findViewById<ListView>(R.id.track_list_view)).performItemClick(1)
        val activity = follow<PlayerActivity>(list)
        val player = player(activity)
        val tracks = service.getTracks(2)
        assertEquals(tracks[1].title, title(activity))
        // Track 1 of Lessons was registered as three minutes.
        assertEquals("03:00", duration(activity))
        assertTrue(player.isPlaying)

        // The play/pause button toggles on isPlaying, so two clicks return to playing.
        activity.findViewById<TextView>(R.id.player_play_pause).performClick()
        assertFalse(player.isPlaying)
        activity.findViewById<TextView>(R.id.player_play_pause).performClick()
        assertTrue(player.isPlaying)

        // From track 1, next reaches 2 and a second next stays at 2, the last track; previous then
        // moves to 1 and 0 and stays at 0. Each step checks the title, the duration of position +
        // 2 minutes and that playback goes on.
        for ((button, expected) in listOf(R.id.player_next to 2, R.id.player_next to 2,
                                          R.id.player_previous to 1, R.id.player_previous to 0, R.id.player_previous to 0)) {
            activity.findViewById<TextView>(button).performClick()
            settle()
            assertEquals(tracks[expected].title, title(activity))
            assertEquals("0${expected + 2}:00", duration(activity))
            assertTrue(player.isPlaying)
        }
    }
}
