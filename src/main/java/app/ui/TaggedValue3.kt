/*
 * An immutable holder of a label, a timestamp and a byte source whose getters all route through a
 * seed-dependent selector switch. The label is parsed into a LabelValue on every read, not stored.
 */
package app.ui

class TaggedValue3(
    @JvmField val label: String?,
    @JvmField val timestamp: Long,
    @JvmField val source: ByteSource2?
) : TaggedValueBase() {

    // Selector-based dispatch; the divisor depends on a runtime seed
    private fun routeValue(selector: Int, vararg args: Any?): Any? {
        // Only remainders 5, 6 and 7 are served here; any other index is passed to super.dispatch.
        val index = selector % (0x866613cd.toInt() xor Constants.seed())
        val result: Any?
        when (index) {
            5 -> result = timestamp
            6 -> {
                val text = label
                // A null label gives null without calling parse.
                result = if (text != null) LabelValue.Companion.parse(text) else null
            }
            7 -> result = source
            else -> return super.dispatch(index, *args)
        }
        return result
    }

    override fun readSource(): ByteSource2? {
        return routeValue(325514) as ByteSource2?
    }

    override fun readTimestamp(): Long {
        return routeValue(192652) as Long
    }

    override fun readLabel(): LabelValue? {
        return routeValue(624448) as LabelValue?
    }

    override fun dispatch(selector: Int, vararg args: Any?): Any? {
        return routeValue(selector, *args)
    }
}
