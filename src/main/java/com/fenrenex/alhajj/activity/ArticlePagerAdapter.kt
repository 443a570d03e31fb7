/*
 * Supplies one data-bound page per article to a ViewPager2: each page inflates article_pager_item
 * through DataBindingUtil, and the holder sets the article as its binding model.
 */
package com.fenrenex.alhajj.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.fenrenex.alhajj.R
import com.fenrenex.alhajj.databinding.ArticlePagerItemBinding
import com.fenrenex.alhajj.model.Article

class ArticlePagerAdapter(private val articles: List<Article>) : RecyclerView.Adapter<ArticlePagerHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticlePagerHolder {
        val binding: ArticlePagerItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.article_pager_item, parent, false
        )

        return ArticlePagerHolder(binding)
    }

    override fun onBindViewHolder(holder: ArticlePagerHolder, position: Int) {
        // The list is not copied and position indexes it directly, so it must not change without
        // notifying the adapter.
        holder.bind(articles[position])
    }

    override fun getItemCount(): Int {
        return articles.size
    }
}
