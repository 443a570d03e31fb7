// Stand-in for ActiveAndroid, which no registry here serves: opens the app's SQLite database, named
// by the manifest's AA_DB_NAME and AA_DB_VERSION meta-data, and runs assets/migrations/<n>.sql.
package com.activeandroid

import android.content.Context
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

object ActiveAndroid {
    lateinit var database: SQLiteDatabase
        private set

    @JvmStatic
    fun initialize(context: Context) {
        val meta = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        val version = meta.getInt("AA_DB_VERSION")
        val helper = object : SQLiteOpenHelper(context, meta.getString("AA_DB_NAME"), null, version) {
            override fun onCreate(db: SQLiteDatabase) = migrate(db, 0, version)
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = migrate(db, oldVersion, newVersion)

            // Each script's statements end with a semicolon at the end of a line.
            private fun migrate(db: SQLiteDatabase, from: Int, to: Int) {
                for (version in from + 1..to) {
                    val script = context.assets.open("migrations/$version.sql").bufferedReader().use { it.readText() }
                    script.split(Regex(";\\s*\\n")).filter { it.isNotBlank() }.forEach { db.execSQL(it) }
                }
            }
        }
        database = helper.writableDatabase
    }
}
