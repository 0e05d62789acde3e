/*
 * Adapts a FaceSettingsActivity to a suspend callback taking a Boolean: collect and compare
 * forward to FaceSettingsCollector.collect, passing the suspension marker through and otherwise
 * returning Unit. Identity comes from key(), which builds an ActivityCallback naming the activity,
 * so equals and hashCode both rebuild that key on every call.
 */
package app.ui

import com.weltatro.bus.activities.stepup.face.FaceSettingsActivity

class FaceSettingsHandler2(
    @JvmField val activity: FaceSettingsActivity
) : Handler4, Comparable2 {
    fun collect(flag: Boolean, continuation: Continuation<in Unit>): Any? {
        val result = FaceSettingsCollector.collect(activity, flag, continuation)
        if (result == CoroutineSuspension.coroutineSuspended()) {
            return result
        }
        return Unit
    }

    override fun key(): Marker25<*> {
        val seed = ShortKey.seed()
        // The or/and form equals seed xor the constant, cut to a Short.
        val key = ((seed or 0x4947) and (seed.inv() or 18759.inv())).toShort()
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        // Decodes the referenced function's signature character by character.
        while (cursor.hasNext()) {
            val code = cursor.next()
            val decoder = CharDecoder.of(code)
            chars[index] = decoder.charOf(
                decoder.codeOf(code) - ((key.toInt() or index) and (key.toInt().inv() or index.inv()))
            )
            index++
        }
        val signature = String(chars, 0, index)
        val nameSeed = SeededRandom.seed()
        val name = TextDecoder.decode(
            "",
            ((nameSeed or 0xffffe579.toInt()) and (nameSeed.inv() or (-6791).inv())).toShort()
        )
        return ActivityCallback(2, activity, FaceSettingsActivity::class.java, name, signature, 4)
    }

    override fun equals(other: Any?): Boolean {
        // Any Handler4 that is also Comparable2 counts as equal when its key matches, whatever its
        // class.
        return (other is Handler4) && (other is Comparable2) && Equality.areEqual(
            key(),
            other.key()
        )
    }

    override fun hashCode(): Int {
        return key().hashCode()
    }

    override fun compare(other: Any?, continuation: Continuation<in Unit>): Any? {
        // Throws ClassCastException unless other is a Boolean.
        return collect(other as Boolean, continuation)
    }

    // Routes a member code to the matching member.
    @Suppress("UNCHECKED_CAST")
    override fun dispatch(code: Int, vararg args: Any?): Any? {
        // Codes 1 and 4805 both reach collect; an unmatched code yields null.
        return when (code % (0x866613cd.toInt() xor DispatchKey.seed())) {
            1 -> collect(args[0] as Boolean, args[1] as Continuation<in Unit>)
            642 -> equals(args[0])
            1175 -> hashCode()
            4805 -> collect(args[0] as Boolean, args[1] as Continuation<in Unit>)
            5988 -> key()
            else -> null
        }
    }
}
