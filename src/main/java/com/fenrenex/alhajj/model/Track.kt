/*
 * A row of the Tracks table: its title, its stream address, a boolean download flag, and the id of
 * the category it belongs to.
 */
package com.fenrenex.alhajj.model

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table

@Table(name = "Tracks")
class Track : Model() {
    @Column(name = "title")
    var title: String? = null

    /**
     * The address that the player streams the audio from.
     */
    @Column(name = "url")
    var url: String? = null

    @Column(name = "download")
    var download: Boolean = false

    @Column(name = "category_id")
    var categoryId: Long = 0
}
