/*
 * Marker annotations kept only in source, absent from compiled class files.
 */
package app.ui

class TextAnnotations {
    @Retention(AnnotationRetention.SOURCE)
    annotation class Unit

    @Retention(AnnotationRetention.SOURCE)
    annotation class VerticalAlign
}
