package com.fenrenex.alhajj.model

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table

@Table(name = "Categories")
class Category : Model() {
    /**
     * The id that the screens pass on and that names the category's image; equal to the row id.
     */
    @Column(name = "id_2")
    var id_2: Long = 0

    @Column(name = "title")
    var title: String? = null
}
