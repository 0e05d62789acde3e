/*
 * Adapts two function values into a Saver; save passes its Matcher2 receiver as the saver's first
 * argument.
 */
package app.ui

internal class SaverImpl(
    @JvmField val saver: (Matcher2, Any?) -> Any?,
    @JvmField val restorer: (Any?) -> Any?
) : Saver<Any?, Any?> {

    override fun restore(value: Any?): Any? {
        return restorer(value)
    }

    override fun Matcher2.save(value: Any?): Any? {
        return saver(this, value)
    }
}
