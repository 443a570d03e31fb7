/*
 * Reads and saves the stored Settings record through ActiveAndroid.
 */
package com.fenrenex.alhajj.utils

import com.activeandroid.query.Select
import com.fenrenex.alhajj.model.Settings

class SettingsService {
    fun load(): Settings {
        // Only the first stored Settings row is read.
        return Select().from(Settings::class.java).executeSingle()
    }

    fun update(settings: Settings) {
        settings.save()
    }

}
