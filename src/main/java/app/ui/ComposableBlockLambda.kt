/*
 * Runs a three-argument composable block inside tracing. It opens a trace section and starts a
 * trace event if tracing is active, then signals done. It moves holder from Idle to Active when
 * owner has no current owner, runs block with masked flags, and ends the event.
 */
package app.ui

class ComposableBlockLambda(
    private val done: Callback3<Unit>,
    private val owner: LayoutOptions,
    private val holder: ValueHolder24<Phase>,
    private val block: Function3<CustomPropertyScope, Composer, Int, Unit>,
) : LambdaBase(3), Function3<CustomPropertyScope, Composer, Int, Unit> {

    override fun invoke(cacheScope: CustomPropertyScope, _composer: Composer, flags: Int) {
        // Decode an encrypted literal code point by code point.
        val traceKey = ""
        // The xor result passes through toShort().toInt(), which keeps only its low 16 bits with
        // sign extension, so 0x00018001 becomes -32767.
        val prefix = (Key1.value() xor 0xFFFF9BCF.toInt()).toShort().toInt()
        val chars = IntArray(traceKey.length)
        val cursor = StringCursor(traceKey)
        var ci = 0
        while (cursor.hasNext()) {
            val cp = cursor.nextCodePoint()
            val decoder = CharDecoder.of(cp)
            // The offset is prefix plus the position, so the same code point at two positions
            // gives two different characters.
            val decoded = decoder.rawValue(cp) - (prefix + ci)
            chars[ci] = decoder.toChar(decoded)
            ci++
        }
        Tracer.start(_composer, String(chars, 0, ci))
        if (Tracer.isTraceInProgress()) {
            val keyName = ""
            val keyPrefix = (Key3.value() xor 0xFFFFB8B9.toInt()).toShort().toInt()
            val keyChars = IntArray(keyName.length)
            val keyCursor = StringCursor(keyName)
            var ki = 0
            while (keyCursor.hasNext()) {
                val cp = keyCursor.nextCodePoint()
                val decoder = CharDecoder.of(cp)
                val decoded = decoder.rawValue(cp) + (keyPrefix xor ki)
                keyChars[ki] = decoder.toChar(decoded)
                ki++
            }
            Tracer.traceEventStart(-23317463, flags, -1, String(keyChars, 0, ki))
        }
        done.invoke(Unit)
        // Only an Idle holder is promoted, so a repeat call never resets Active or any other
        // phase.
        if (owner.currentOwner() == null && holder.value == Phase.Idle) {
            holder.value = Phase.Active
        }
        // flags and 0x0E keeps only bits 1 to 3, so 0x1F becomes 0x0E and 7 becomes 6.
        block(cacheScope, _composer, flags and 0x0E)
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEnd()
        }
    }
}
