/*
 * Lists every article from articleService in a ListView and opens ArticlePagerActivity at the
 * tapped row's index, passed as the "position" extra.
 */
package com.fenrenex.alhajj.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import com.fenrenex.alhajj.R
import com.fenrenex.alhajj.adapter.ArticleListAdapter
import com.fenrenex.alhajj.model.Article

class ArticleListActivity : CommonActivity(), AdapterView.OnItemClickListener {
    private lateinit var articleList: ArrayList<Article>
    private lateinit var listAdapter: ArticleListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article_list)

        // The pager calls listAll again and uses only the index, so both lists must come back in
        // the same order for the tapped article to open.
        articleList = java.util.ArrayList(articleService.listAll())

        setToolbarTitle(getString(R.string.articles))
        listAdapter = ArticleListAdapter(this, R.layout.article_list, articleList)

        findViewById<ListView>(R.id.article_list_view).adapter = listAdapter
        findViewById<ListView>(R.id.article_list_view).onItemClickListener = this
    }

    override fun onItemClick(parent: AdapterView<*>?, v: View, position: Int, id: Long) {
        val intent = Intent(this, ArticlePagerActivity::class.java)
        // This key must match the one ArticlePagerActivity reads; there a missing key falls back
        // to 0.
        intent.putExtra("position", position)
        startActivity(intent)
    }
}
