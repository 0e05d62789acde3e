/*
 * seed returns one fixed number, whatever arguments it is given.
 */
package app.ui

class ValueProducer1 {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
