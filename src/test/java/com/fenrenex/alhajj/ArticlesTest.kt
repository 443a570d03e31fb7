/*
 * Robolectric tests of the articles path: the home tile opens the list, a tapped row opens the
 * pager reader at that article, and the reader's menu shares and zooms. Each test starts from home
 * through tile() and follow(), and reads the expected titles, bodies and hints from
 * ArticleService, so the assertions follow the stored data. The zoom tests write the ratio through
 * SettingsService and read it back from the database. The last test inflates the page binding on
 * its own to check when the hint is shown.
 */
package com.fenrenex.alhajj

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.fenrenex.alhajj.activity.ArticleListActivity
import com.fenrenex.alhajj.activity.ArticlePagerActivity
import com.fenrenex.alhajj.databinding.ArticlePagerItemBinding
import com.fenrenex.alhajj.model.Article
import com.fenrenex.alhajj.utils.ArticleService
import com.fenrenex.alhajj.utils.SettingsService
import com.fenrenex.alhajj.widget.ResizableTextView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArticlesTest {
    /**
     * lazy, so the list is read once, on first use in a test.
     */
    private val articles by lazy { ArticleService().listAll() }

    /**
     * Clicks the row-th list item, then starts the activity that the list launched; follow infers
     * ArticlePagerActivity from the return type.
     */
    private fun openReader(row: Int): ArticlePagerActivity {
        val list = follow<ArticleListActivity>(tile(R.id.home_articles))
        shadowOf(list.findViewById<ListView>(R.id.article_list_view)).performItemClick(row)
        return follow(list)
    }

    /** The text view of the page on screen that shows the article's body. */
    private fun pageBody(reader: ArticlePagerActivity): TextView {
        val pager = reader.findViewById<ViewPager2>(R.id.article_pager)
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. The holder for
        // currentItem is the page on screen, and !! fails the test if that page has not been laid
        // out.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        return page.findViewById(R.id.articleBody)
    }

    /**
     * Loads the stored settings, changes only zoomRatio and writes the same row back.
     */
    private fun setZoom(ratio: Double) = SettingsService().update(SettingsService().load().apply { zoomRatio = ratio })

    @Test
    fun articlesTileListsEveryStoredTitle() {
        val list = follow<ArticleListActivity>(tile(R.id.home_articles))
        assertEquals("Articles", title(list))
        val view = list.findViewById<ListView>(R.id.article_list_view)
        // Each row is built by calling the adapter directly with no recycled view, so rows outside
        // the visible area count too.
        val rows = (0 until view.count).map { (view.adapter.getView(it, null, view) as TextView).text.toString() }
        assertEquals(articles.map { it.title }, rows)
    }

    @Test
    fun tappedRowOpensTheReaderThereAndSwipingChangesThePageAndTitle() {
        val reader = openReader(1)
        assertEquals(articles[1].title, title(reader))
        assertEquals(articles[1].body, pageBody(reader).text.toString())
        // Setting currentItem and then settling plays the part of a swipe; the toolbar title must
        // follow the page.
        reader.findViewById<ViewPager2>(R.id.article_pager).currentItem = 3
        settle()
        assertEquals(articles[3].title, title(reader))
        assertEquals(articles[3].body, pageBody(reader).text.toString())
    }

    @Test
    fun shareSendsTitleBodyAndHintAsPlainText() {
        val reader = openReader(0)
        shadowOf(reader).clickMenuItem(R.id.action_share)
        val chooser = shadowOf(reader).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", send.type)
        val article = articles[0]
        // Blank lines separate title, body and hint, e.g. "T\n\nB\n\nH" for title T, body B and
        // hint H.
        assertEquals("${article.title}\n\n${article.body}\n\n${article.hint}", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun zoomChangesTheStoredRatioAndRebuildsThePages() {
        val reader = openReader(2)
        val size = pageBody(reader).textSize
        shadowOf(reader).clickMenuItem(R.id.action_zoom_in)
        settle()
        // From 1.0, one zoom-in step stores 1.1, and the rebuilt page's text must grow by the same
        // factor while the reader stays on article 2. One zoom-out then returns the ratio to 1.0.
        assertEquals(1.1, SettingsService().load().zoomRatio, 1e-9)
        assertEquals(size * 1.1f, pageBody(reader).textSize, 0.01f)
        assertEquals(articles[2].title, title(reader))
        shadowOf(reader).clickMenuItem(R.id.action_zoom_out)
        assertEquals(1.0, SettingsService().load().zoomRatio, 1e-9)
    }

    @Test
    fun zoomLeavesTheRatioAloneAtItsBounds() {
        // At 2.0 a zoom-in and at 0.8 a zoom-out must leave the ratio exactly as it was, hence the
        // delta of 0.0; these are the ends of the range.
        setZoom(2.0)
        shadowOf(openReader(0)).clickMenuItem(R.id.action_zoom_in)
        assertEquals(2.0, SettingsService().load().zoomRatio, 0.0)
        setZoom(0.8)
        shadowOf(openReader(0)).clickMenuItem(R.id.action_zoom_out)
        assertEquals(0.8, SettingsService().load().zoomRatio, 0.0)
    }

    @Test
    fun reloadAppliesTheStoredRatioWithoutCompounding() {
        // Two reloads at ratio 1.5 must give 1.5 times the original size, not 2.25, so reload
        // scales from the base size and not from the current one.
        val view = ResizableTextView(RuntimeEnvironment.getApplication(), null)
        val size = view.textSize
        setZoom(1.5)
        view.reload()
        view.reload()
        assertEquals(size * 1.5f, view.textSize, 0.01f)
    }

    @Test
    fun pageHidesTheHintAndItsDividerOnlyWhenTheHintIsEmpty() {
        val binding = DataBindingUtil.inflate<ArticlePagerItemBinding>(
            LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.article_pager_item, null, false)
        // Child 1 of the body's parent is read as the divider between the hint and the body.
        val divider = (binding.articleBody.parent as ViewGroup).getChildAt(1)
        // A non-empty hint shows the hint view and the divider, and an empty hint hides both; the
        // body stays visible either way. The hint is bound into the view with id articleTitle.
        for ((hint, visibility) in listOf("Rest in the shade." to View.VISIBLE, "" to View.GONE)) {
            binding.model = Article().apply { body = "Body"; this.hint = hint }
            binding.executePendingBindings()
            assertEquals(hint, binding.articleTitle.text.toString())
            assertEquals(visibility, binding.articleTitle.visibility)
            assertEquals("Body", binding.articleBody.text.toString())
            assertEquals(View.VISIBLE, binding.articleBody.visibility)
            assertEquals(visibility, divider.visibility)
        }
    }
}
