// Stand-in for ActiveAndroid, which no registry here serves: names a model's table.
package com.activeandroid.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Table(val name: String)
