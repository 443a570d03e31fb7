/*
 * An ActiveAndroid model of the Articles table, whose title, body and hint columns may each be
 * null.
 */
package com.fenrenex.alhajj.model

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table

@Table(name = "Articles")
class Article : Model() {
    @Column(name = "title")
    var title: String? = null

    @Column(name = "body")
    var body: String? = null

    @Column(name = "hint")
    var hint: String? = null
}
