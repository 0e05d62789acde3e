/*
 * seed5() and seed() both return one fixed Int and ignore their arguments.
 */
package app.ui

class SeedSeq {
    companion object {
        @JvmStatic fun seed5(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
