/*
 * Lists the titles of one category's tracks under the category's title, and opens the player at a
 * tapped row through showInterstitial's callback. The categoryId from the intent is kept in a
 * field so the click handler can pass it on, with the row position as trackPos, which
 * PlayerActivity reads.
 */
package com.fenrenex.alhajj.activity

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView

import com.fenrenex.alhajj.R

class TrackListActivity : CommonActivity(), AdapterView.OnItemClickListener {
    private var categoryId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_track_list)
        categoryId = intent.getLongExtra("categoryId", 0)

        // firstOrNull leaves the title null when no category has this id, instead of throwing.
        setToolbarTitle(trackService.getCategory(categoryId).firstOrNull()?.title)
        // Rows are plain text, as on the article list.
        val titles = trackService.getTracks(categoryId).map { it.title }
        findViewById<ListView>(R.id.track_list_view).adapter = ArrayAdapter(this, R.layout.article_list, titles)
        findViewById<ListView>(R.id.track_list_view).onItemClickListener = this
    }

    override fun onItemClick(parent: AdapterView<*>?, v: View, position: Int, id: Long) {
        val extras = Bundle()
        extras.putLong("categoryId", categoryId)
        extras.putInt("trackPos", position)
        showInterstitial {
            startActivity(PlayerActivity::class.java, extras)
        }
    }
}
