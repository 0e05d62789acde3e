/*
 * Static entry point that hands its four arguments unchanged to FlagHolder3.forward.
 */
package app.ui

object DefaultsBridge {
    @JvmStatic
    fun forward(
        holder: FlagHolder3,
        flag: Boolean,
        delta: Int,
        args: Any?,
    ) {
        FlagHolder3.forward(holder, flag, delta, args)
    }
}
