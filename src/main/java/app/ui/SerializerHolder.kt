/*
 * Serializes Boolean values for PathVisitor by routing every public member into one private
 * dispatch method with an integer tag plus its arguments. The remainder of the tag modulo a
 * divisor computed at run time from SlotStore.slot0() picks the branch: read or write a boolean
 * directly, return typeDescriptor, or forward to encodeFlag or decodeFlag. Any other remainder
 * yields null.
 */
package app.ui

object SerializerHolder : PathVisitor<Boolean> {

    /**
     * A remainder with no branch makes dispatch return null, and this non-null cast then throws.
     */
    override val descriptor: SerialDescriptor
        get() = dispatch(237186) as SerialDescriptor

    override fun serialize(encoder: ValueEncoder, value: Boolean) {
        dispatch(58429, encoder, value)
    }

    override fun deserialize(decoder: Decoder3): Boolean =
        dispatch(477648, decoder) as Boolean

    @JvmField
    val typeDescriptor: SerialDescriptor = TypeReference(
        DigestHelper.decode(
            "",
            (ClassStatsLite.seed() xor 0xffffcafe.toInt()).toShort(),
            (ClassStatsLite.seed() xor 0xffffdefc.toInt()).toShort()
        ),
        PackageBridgeBase
    )

    fun encodeFlag(encoder: ValueEncoder, value: Boolean) {
        dispatch(212578, encoder, value)
    }

    fun decodeFlag(decoder: Decoder3): Boolean =
        dispatch(265721, decoder) as Boolean

    // Selects the operation from the remainder of the tag.
    private fun dispatch(tag: Int, vararg args: Any?): Any? {
        val key = tag

        // Kotlin's % keeps the sign of the tag, so these positive tags never give a negative
        // remainder.
        when (key % (SlotStore.slot0() xor 0x866613cd.toInt())) {
            1 -> {
                return (args[0] as Decoder3).decodeBoolean()
            }
            2 -> {
                (args[0] as ValueEncoder).encodeBoolean(args[1] as Boolean)
                return null
            }
            4681 -> {
                return typeDescriptor
            }
            5285 -> {
                encodeFlag(args[0] as ValueEncoder, args[1] as Boolean)
                return null
            }
            5995 -> {
                return decodeFlag(args[0] as Decoder3)
            }
            else -> return null
        }
    }

    override fun dispatchOp(tag: Int, vararg args: Any?): Any? {
        return dispatch(tag, *args)
    }
}
