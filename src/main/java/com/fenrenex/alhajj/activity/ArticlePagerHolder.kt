/*
 * Wraps one page's generated binding and shows an article by setting it as the binding's model
 * variable.
 */
package com.fenrenex.alhajj.activity

import androidx.recyclerview.widget.RecyclerView

import com.fenrenex.alhajj.databinding.ArticlePagerItemBinding
import com.fenrenex.alhajj.model.Article

class ArticlePagerHolder(private val binding: ArticlePagerItemBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(article: Article) {
        binding.model = article
    }
}
