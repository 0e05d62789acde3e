/*
 * seed returns one fixed Int on every call and ignores its arguments.
 */
package app.ui

class AnnotationKeySeed {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
