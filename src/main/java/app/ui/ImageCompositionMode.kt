/*
 * shutterSpeed32 returns the fixed Int -2040133058 for any arguments.
 */
package app.ui

class ImageCompositionMode {
    companion object {
        @JvmStatic fun shutterSpeed32(vararg a: Any?): Int = -2040133058
    }
}
