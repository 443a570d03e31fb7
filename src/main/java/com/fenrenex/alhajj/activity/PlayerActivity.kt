/*
 * Plays the tracks of one category from the intent's categoryId, starting at trackPos. Every
 * button and the first load go through play(), which checks the position, resets the single
 * MediaPlayer and prepares the new address asynchronously. The prepared listener then shows the
 * duration and starts playback. The player is released in onDestroy.
 */
package com.fenrenex.alhajj.activity

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.fenrenex.alhajj.R
import com.fenrenex.alhajj.model.Track
import com.fenrenex.alhajj.utils.UtilFunctions

/**
 * Plays the tracks of one category, starting at the extra trackPos.
 */
class PlayerActivity : CommonActivity() {
    private lateinit var tracks: List<Track>
    private val player = MediaPlayer()
    private var trackPos: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        tracks = trackService.getTracks(intent.getLongExtra("categoryId", 0))

        player.setOnPreparedListener {
            findViewById<TextView>(R.id.player_duration).text = UtilFunctions.getDuration(it.duration.toLong())
            it.start()
        }
        findViewById<View>(R.id.player_play_pause).setOnClickListener {
            if (player.isPlaying) player.pause() else player.start()
        }
        // At the first or last track these do nothing.
        findViewById<View>(R.id.player_previous).setOnClickListener { play(trackPos - 1) }
        findViewById<View>(R.id.player_next).setOnClickListener { play(trackPos + 1) }

        play(intent.getIntExtra("trackPos", 0))
    }

    private fun play(position: Int) {
        // An out-of-range position, such as -1 from previous on the first track or tracks.size
        // from next on the last, returns before trackPos changes, so the current track keeps
        // playing.
        if (position !in tracks.indices) return
        trackPos = position
        setToolbarTitle(tracks[position].title)
        player.reset()
        player.setDataSource(tracks[position].url)
        player.prepareAsync()
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }
}
