// Stand-in for ActiveAndroid, which no registry here serves: names the column of a model's field.
package com.activeandroid.annotation

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Column(val name: String)
