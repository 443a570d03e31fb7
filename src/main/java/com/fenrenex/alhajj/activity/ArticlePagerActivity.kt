/*
 * Pages through all articles with a ViewPager2, starting at the index passed in the "position"
 * extra, and offers share and font zoom actions from the options menu. The page callback keeps the
 * current index in position, so a forced reload can return to the same page. Zoom changes are
 * applied to the loaded Settings, saved through settingsService, and shown by reattaching the same
 * adapter, which rebuilds the pages.
 */
package com.fenrenex.alhajj.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.viewpager2.widget.ViewPager2

import com.fenrenex.alhajj.R
import com.fenrenex.alhajj.model.Article
import com.fenrenex.alhajj.model.Settings

class ArticlePagerActivity : CommonActivity() {
    private lateinit var articles: List<Article>
    private lateinit var settings: Settings
    private lateinit var pager: ViewPager2
    private lateinit var pagerAdapter: ArticlePagerAdapter
    /**
     * Index of the visible page, updated on each page change and read by forceReloadItems.
     */
    private var position: Int = 0

    companion object {
        /**
         * Bounds are checked before a step is added, so a ratio of 1.95 can still grow by one 0.1
         * step to 2.05.
         */
        const val MAX_FONT_ZOOM_RATIO = 2.0
        const val MIN_FONT_ZOOM_RATIO = 0.8
        const val MAX_FONT_ZOOM_RATIO_STEP = 0.1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article_pager)
        position = intent.getIntExtra("position", 0)
        articles = articleService.listAll()
        settings = settingsService.load()
        pagerAdapter = ArticlePagerAdapter(articles)

        pager = findViewById<ViewPager2>(R.id.article_pager).apply {
            adapter = pagerAdapter
            // false jumps straight to the page without a scroll animation.
            setCurrentItem(position, false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    setToolbarTitle(articles[position].title)
                    this@ArticlePagerActivity.position = position
                }
            })
        }

        // The callback only fires on page changes, so the first title is set here; an index
        // outside the list throws.
        setToolbarTitle(articles[position].title)
        showInterstitial()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.article_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                val article = articles[pager.currentItem]
                val shareText = "${article.title}\n\n${article.body}\n\n${article.hint}"
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, shareText)
                startActivity(Intent.createChooser(intent, getString(R.string.share_using)))

                true
            }
            R.id.action_zoom_in -> {
                // At a bound the item returns false and settings stay unchanged.
                if (settings.zoomRatio < MAX_FONT_ZOOM_RATIO) {
                    updateFontSettings(MAX_FONT_ZOOM_RATIO_STEP)
                    true
                } else {
                    false
                }
            }
            R.id.action_zoom_out -> {
                if (settings.zoomRatio > MIN_FONT_ZOOM_RATIO) {
                    updateFontSettings(-MAX_FONT_ZOOM_RATIO_STEP)
                    true
                } else {
                    false
                }
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun updateFontSettings(ratio: Double) {
        settings.zoomRatio += ratio
        settingsService.update(settings)
        forceReloadItems()
    }

    /**
     * Setting the adapter again, even the same instance, makes ViewPager2 create and bind every
     * page anew; setCurrentItem then restores the index kept in position.
     */
    private fun forceReloadItems() {
        pager.apply {
            adapter = pagerAdapter
            setCurrentItem(position, false)
        }
    }
}
