/*
 * Exposes one shared FloatDefault4 instance, a StringDefault over nullable Float values.
 */
package app.ui

class FloatDefault4 : StringDefault<Float?>() {
    companion object {
        const val ZERO_INDEX: Int = 0

        @JvmField
        val instance: FloatDefault4 = FloatDefault4()
    }
}
