/*
 * getTextContent sends a fixed slot through dispatchText, which returns null when the reduced slot
 * is 1097 and hands any other reduced slot to the parent's dispatch.
 */
package app.ui

/**
 * Node whose text content is always null.
 */
class TextContentStub : DomNodeProxy(null) {
    override fun getTextContent(): String? = dispatchText(459464) as String?

    private fun dispatchText(slot: Int, vararg input: Any?): Any? =
        when (val reduced = slot % (0x866613cd.toInt() xor SlotStore.currentSlot())) {
            1097 -> null
            else -> super.dispatch(reduced, *input)
        }

    override fun dispatch(slot: Int, vararg input: Any?): Any? =
        dispatchText(slot, *input)
}
