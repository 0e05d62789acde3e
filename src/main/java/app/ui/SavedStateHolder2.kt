/*
 * Keeps restored bundle state for a set of handles and writes their current state back when saved.
 * performRestore consumes a bundle from registryOwner once, merges it into restoredState and
 * forces the lazy view model. consumeRestoredState then hands out and removes one key at a time.
 * saveState writes the restored entries that remain, plus each handle's non-empty state, then
 * clears restored so the next performRestore consumes again.
 */
package app.ui

import android.os.Bundle

class SavedStateHolder4(
    private val registryOwner: NavigatorWrapper,
    owner: _u1ac3u1ad6u1acb,
) : BundleProvider {
    private var restored = false
    private var restoredState: Bundle? = null

    private val bundleHolder: HandlesViewModel by lazy {
        HandlesSupport.viewModelFor(owner)
    }

    override fun saveState(): Bundle {
        // The bundle starts from an empty initial map.
        val initial: Map<String, Any?> = EmptyMaps.empty()
        // The bundle's starting pairs come from the initial map, so with no entries it starts
        // empty.
        val pairs: Array<Pair4<String, Any?>> = if (initial.isEmpty()) {
            emptyArray()
        } else {
            val list = ArrayList<Pair4<String, Any?>>(initial.size)
            for (entry in initial.entries) {
                list.add(Pairs.of(entry.key, entry.value))
            }
            list.toTypedArray()
        }
        val bundle = ArgumentHolder(*pairs)
        val writer = BundleWriter(bundle)
        // Restored entries that no caller has consumed yet are kept, so they survive another save.
        restoredState?.let { writer.putAll(it) }
        for ((key, handle) in bundleHolder.handles) {
            val state = handle.provider().saveState()
            // Handles whose provider saved an empty bundle are left out of the result.
            if (!BundleReader(state).isEmpty()) {
                writer.putBundle(key, state)
            }
        }

        // Lets the next performRestore consume from registryOwner again.
        restored = false
        return bundle
    }

    /**
     * Merges the state consumed from [registryOwner] into [restoredState], once until the next save.
     */
    fun performRestore() {
        if (!restored) {
            // This local shadows the field, so the field is reached through this.restoredState
            // below.
            val restoredState = registryOwner.consume(
                StringMask.decode("", (ShiftSeed.value() xor 0xffffa654.toInt()).toShort())
            )
            val initial: Map<String, Any?> = EmptyMaps.empty()
            val pairs: Array<Pair4<String, Any?>> = if (initial.isEmpty()) {
                emptyArray()
            } else {
                val list = ArrayList<Pair4<String, Any?>>(initial.size)
                for (entry in initial.entries) {
                    list.add(Pairs.of(entry.key, entry.value))
                }
                list.toTypedArray()
            }
            val bundle = ArgumentHolder(*pairs)
            val writer = BundleWriter(bundle)

            this.restoredState?.let { writer.putAll(it) }
            // Consumed entries are written after the ones already held.
            if (restoredState != null) {
                writer.putAll(restoredState)
            }
            this.restoredState = bundle
            restored = true

            // Creates the lazily held view model.
            bundleHolder
        }
    }

    fun consumeRestoredState(key: String): Bundle? {
        performRestore()
        val bundle = restoredState ?: return null
        // Returns null when the key is absent, including after an earlier call has removed it.
        if (!BundleReader(bundle).contains(key)) {
            return null
        }
        var result = BundleReader(bundle).getBundleOrNull(key)
        // When the key holds no bundle, an empty bundle is returned instead of null.
        if (result == null) {
            val initial: Map<String, Any?> = EmptyMaps.empty()
            val pairs: Array<Pair4<String, Any?>> = if (initial.isEmpty()) {
                emptyArray()
            } else {
                val list = ArrayList<Pair4<String, Any?>>(initial.size)
                for (entry in initial.entries) {
                    list.add(Pairs.of(entry.key, entry.value))
                }
                list.toTypedArray()
            }
            result = ArgumentHolder(*pairs)
            BundleWriter(result)
        }
        BundleWriter(bundle).remove(key)
        // Once every key is consumed, the held state is dropped, so saveState has nothing left to
        // copy.
        if (BundleReader(bundle).isEmpty()) {
            restoredState = null
        }
        return result
    }
}
