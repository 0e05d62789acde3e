/*
 * Returns the JVM name of the given class, or null when the class is null.
 */
package app.ui

fun classNameOf(reflectedClass: ReflectedClass<*>?): String? = reflectedClass?.jvmName
