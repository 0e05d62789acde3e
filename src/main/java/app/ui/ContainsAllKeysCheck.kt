/*
 * Decides, for a Preferences snapshot, whether a migration still has work to do. create builds a
 * fresh instance that holds the snapshot in spare, and invokeSuspend compares the stored key names
 * against keys. invoke chains the two, so the caller gets the Boolean back directly.
 */
package app.ui

import androidx.datastore.preferences.core.Preferences

@Suppress("UNCHECKED_CAST")
class ContainsAllKeysCheck(
    @JvmField val keys: Set<String>,
    completion: Continuation2<ContainsAllKeysCheck>?
) : StubClass(2, completion as Continuation2<Any?>?), Function2<Preferences, Continuation2<Boolean>, Any?> {
    /**
     * Any non-zero value makes invokeSuspend throw IllegalStateException instead of running the
     * check.
     */
    @JvmField var label = 0
    @JvmField var spare: Any? = null
    /**
     * Copies keys into a new instance bound to completion and stores value, expected to be a
     * Preferences, in spare for invokeSuspend.
     */
    override fun create(value: Any?, completion: Continuation2<*>?): Continuation2<Unit> {
        val s = ContainsAllKeysCheck(keys, completion as Continuation2<ContainsAllKeysCheck>?)
        s.spare = value
        return s
    }

    override fun invokeSuspend(result: Any?): Any? {
        SuspendMarkers.getCOROUTINE_SUSPENDED()
        if (label != 0) {
            val base = (PaddingSeed.value() xor 0x7972).toShort()
            val offset = (PaddingSeed.value() xor 0x5e18).toShort()
            val chars = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.nextCodePoint()
                val table = GlyphTable.of(codePoint)
                chars[count] = table.fromIndex(table.toIndex(codePoint) - (base + count) + offset)
                count++
            }
            throw IllegalStateException(String(chars, 0, count))
        }
        ResultChecks.throwOnFailure(result)
        val prefs = spare as Preferences
        // Names of every stored key. For example, stored {a, b} with keys {a, c} gives true
        // because c is missing, while keys {a} gives false.
        val raw = prefs.asMap().keys.map { it.name }
        // The "all keys" marker always needs a run; otherwise run only if some requested key is not stored yet
        if (keys === MigrationDefaults.allKeys()) return true
        return keys.any { it !in raw }
    }

    override fun invoke(preferences: Preferences, continuation: Continuation2<Boolean>): Any? =
        (create(preferences, continuation) as ContainsAllKeysCheck).invokeSuspend(Unit)
}
