/*
 * Exposes the anchor through getValue and prebuilds seven wrapper values that each pair the same
 * anchor with this set, most also carrying a fixed integer offset.
 */
package app.ui

class AnchorSet(private val anchor: Any) : AnchorBase(anchor) {

    override fun getValue(): Any? = anchor

    val beforeStart: TaggedValue6 = TaggedValue6(anchor, -2, this)
    val atStart: TaggedValue6 = TaggedValue6(anchor, 0, this)
    val startValue: TaggedValue5 = TaggedValue5(anchor, 0, this)

    val lastIndex: TaggedValue6 = TaggedValue6(anchor, -1, this)
    val oneAfter: TaggedValue6 = TaggedValue6(anchor, 1, this)
    val oneAfterIndex: TaggedValue5 = TaggedValue5(anchor, 1, this)
    val afterAll: TaggedValue4 = TaggedValue4(anchor, this)
}
