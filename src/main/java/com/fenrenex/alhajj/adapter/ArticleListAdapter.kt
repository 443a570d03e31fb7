package com.fenrenex.alhajj.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.fenrenex.alhajj.model.Article

/**
 * Fills the given row layout, whose root is a text view, with each article's title.
 */
class ArticleListAdapter(context: Context, resource: Int, articles: List<Article>) :
    ArrayAdapter<Article>(context, resource, articles) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.text = getItem(position)?.title
        return view
    }
}
