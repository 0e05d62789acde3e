/*
 * Copies entries from an older store into a Preferences snapshot without overwriting keys the
 * snapshot already has. invoke creates a fresh instance, puts the wrapper in spare and the
 * snapshot in result, and runs invokeSuspend at once. invokeSuspend returns the merged
 * Preferences.
 */
package app.ui

import androidx.datastore.preferences.core.Preferences

@Suppress("UNCHECKED_CAST")
class MigrateEntries(
    completion: Continuation2<MigrateEntries>?
) : StubClass(3, completion as Continuation2<Any?>?), Function3<PrefsWrapper, Preferences, Continuation2<Preferences>, Any?> {
    @JvmField var result: Any? = null
    @JvmField var label = 0
    @JvmField var spare: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        SuspendMarkers.getCOROUTINE_SUSPENDED()
        if (label != 0) throw IllegalStateException(
            TextUnscrambler.unscramble(
                "",
                (ShuffleSeed.value() xor 0x7662).toShort(),
                (ShuffleSeed.value() xor 0x38c5).toShort()
            )
        )
        ResultChecks.throwOnFailure(result)
        val old = spare as PrefsWrapper
        val prefs = this.result as Preferences
        val existing = prefs.asMap().keys.map { it.name }
        // Only entries whose key is absent from the snapshot are kept. For example, old {a=1, b=2}
        // over stored {a} migrates just b.
        val migrated = old.entries().filter { it.key !in existing }
        val newPrefs = prefs.toMutablePreferences()
        // Each value type selects the matching typed key. Values of any other type are skipped,
        // since the when has no else branch.
        migrated.forEach { (key, value) ->
            when (value) {
                is Boolean -> newPrefs[PreferenceKeys.booleanKey(key)] = value
                is Float ->   newPrefs[PreferenceKeys.floatKey(key)] = value
                is Int ->     newPrefs[PreferenceKeys.intKey(key)] = value
                is Long ->    newPrefs[PreferenceKeys.longKey(key)] = value
                is String ->  newPrefs[PreferenceKeys.stringKey(key)] = value
                is Set<*> ->  newPrefs[PreferenceKeys.stringSetKey(key)] = value as Set<String>
            }
        }
        // Returns an immutable copy and leaves the input snapshot unchanged.
        return newPrefs.toPreferences()
    }

    override fun invoke(
        wrapper: PrefsWrapper,
        preferences: Preferences,
        continuation: Continuation2<Preferences>
    ): Any? {
        val s = MigrateEntries(continuation as Continuation2<MigrateEntries>)
        s.spare = wrapper
        s.result = preferences
        return s.invokeSuspend(Unit)
    }
}
