/*
 * Queries Category and Track rows through ActiveAndroid and saves tracks after setting whether
 * each counts as downloaded.
 */
package com.fenrenex.alhajj.utils

import com.activeandroid.query.Select
import com.fenrenex.alhajj.model.Category
import com.fenrenex.alhajj.model.Track

class TrackService {
    /**
     * Always clears the download flag before saving, unlike updateTrackDownloadedStatus, which
     * stores the given value.
     */
    fun updateTrack(track: Track) {
        track.download = false
        track.save()
    }

    fun updateTrackDownloadedStatus(track: Track, download: Boolean) {
        track.download = download
        track.save()
    }

    fun getCategories(): List<Category> {
        return Select().from(Category::class.java).execute()
    }

    fun getTracks(categoryId: Long): List<Track> {
        // The category id is bound to the ? placeholder instead of being joined into the SQL text.
        return Select().from(Track::class.java).where("category_id = ?", categoryId).execute()
    }

    /**
     * Returns a list, empty when no row has this id, rather than a single Track.
     */
    fun getTrack(trackId: Long): List<Track> {
        return Select().from(Track::class.java).where("id = ?", trackId).execute()
    }

    fun getCategory(categoryId: Long): List<Category> {
        return Select().from(Category::class.java).where("id = ?", categoryId).execute()
    }
}
