/*
 * Stores the text zoom ratio in the Settings table; a new instance starts at 1.0.
 */
package com.fenrenex.alhajj.model

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table

@Table(name = "Settings")
class Settings : Model() {
    @Column(name = "zoomRatio")
    var zoomRatio: Double = 1.0
}
