/*
 * Zero-argument function that reads the holder's flag fresh on each invoke.
 */
package app.ui

class BooleanProvider(private val flag: FlagHolder2) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return flag.value
    }
}
