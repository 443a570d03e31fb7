/*
 * Loads all stored Article rows with one ActiveAndroid select query.
 */
package com.fenrenex.alhajj.utils

import com.activeandroid.query.Select
import com.fenrenex.alhajj.model.Article

class ArticleService {

    fun listAll(): List<Article> {
        return Select().from(Article::class.java).execute()
    }
}
