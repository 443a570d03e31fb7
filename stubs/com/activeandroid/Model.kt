// Stand-in for ActiveAndroid, which no registry here serves: the base of the app's models, read
// from and written to the table of their Table annotation by the fields of their Column annotations.
package com.activeandroid

import android.content.ContentValues
import android.database.Cursor
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import java.lang.reflect.Field

abstract class Model {
    var id: Long? = null
        private set

    fun save() {
        val values = ContentValues()
        for (field in columns(javaClass)) {
            val name = field.getAnnotation(Column::class.java)!!.name
            // Only Boolean, Double, Long and String fields are written or read back in this stub;
            // other field types fail, while ActiveAndroid also stores types such as Integer,
            // Float, enums and related models.
            when (val value = field.get(this)) {
                is Boolean -> values.put(name, value)
                is Double -> values.put(name, value)
                is Long -> values.put(name, value)
                else -> values.put(name, value as String?)
            }
        }
        val table = tableName(javaClass)
        if (id == null) {
            id = ActiveAndroid.database.insertOrThrow(table, null, values)
        } else {
            ActiveAndroid.database.update(table, values, "Id = ?", arrayOf(id.toString()))
        }
    }

    companion object {
        @JvmStatic
        fun tableName(type: Class<*>): String = type.getAnnotation(Table::class.java)!!.name

        private fun columns(type: Class<*>): List<Field> =
            generateSequence<Class<*>>(type) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .filter { it.isAnnotationPresent(Column::class.java) }
                .onEach { it.isAccessible = true }.toList()

        /** A model of the given class, filled from the cursor's current row. */
        @JvmStatic
        fun <T : Model> load(type: Class<T>, cursor: Cursor): T {
            val model = type.getDeclaredConstructor().newInstance()
            model.id = cursor.getLong(cursor.getColumnIndexOrThrow("Id"))
            for (field in columns(type)) {
                val index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column::class.java)!!.name)
                field.set(model, if (cursor.isNull(index)) null else when (field.type) {
                    Long::class.javaPrimitiveType, Long::class.javaObjectType -> cursor.getLong(index)
                    Double::class.javaPrimitiveType, Double::class.javaObjectType -> cursor.getDouble(index)
                    Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> cursor.getInt(index) != 0
                    else -> cursor.getString(index)
                })
            }
            return model
        }
    }
}
