/*
 * Keeps named BundleProviders in an insertion-ordered map and merges their bundles with saved
 * state when saveState runs. Restoring is a one-shot step: performRestore attaches if needed,
 * pulls a nested Bundle out of the incoming one and marks the host restored, after which
 * consumeSavedState hands out entries by key. Attaching must happen while the owner's lifecycle is
 * still INITIALIZED; it runs attachHook and installs an observer that turns allowingSavedState on
 * at ON_START and off at ON_STOP.
 */
package app.ui

import android.os.Bundle

/**
 * Collects state from registered [BundleProvider]s into a [Bundle] and hands out state that was
 * restored in [performRestore].
 */
public class NavigatorHost(
    private val owner: LifecycleSavedStateOwner,
    val attachHook: ValueProducer<Unit> = DispatchSupplier(3)
) {
    /**
     * Guards only providers; every read and write of that map goes through synchronized(lock).
     */
    private val lock = EmptyMarker18()
    /**
     * LinkedHashMap keeps registration order, so saveState writes provider bundles in that order.
     */
    private val providers: MutableMap<String, BundleProvider> = LinkedHashMap()

    /**
     * Set by the first performRestore even when no bundle is passed; consumeSavedState refuses to
     * run until then.
     */
    private var restored: Boolean = false
    /**
     * Bundle taken from the restored input; null when nothing was restored or once
     * consumeSavedState finds it empty.
     */
    private var savedState: Bundle? = null
    /**
     * Set only after attach passes its checks and runs attachHook, so a throwing hook leaves it
     * false.
     */
    private var attached: Boolean = false
    /**
     * Starts true; the lifecycle observer and setAllowingSavedState both overwrite it.
     */
    private var allowingSavedState: Boolean = true

    companion object {
        /**
         * Computed once, when the companion object is first initialized.
         */
        val DECODED_TEXT = RuntimeChecks.decodeString(
            "",
            (SeedGenerator2.nextValue() xor 0x493a).toShort(),
            (SeedGenerator2.nextValue() xor 0x79cb).toShort()
        )
        val DEFAULT = Placeholder29(null)
    }

    /**
     * Register a [BundleProvider] so that it contributes its state in [saveState].
     */
    public fun registerProvider(name: String, provider: BundleProvider) {
        synchronized(lock) {
            // Duplicate names are rejected with IllegalArgumentException instead of replacing the
            // earlier provider.
            require(name !in providers) {
                CacheUtils.decodeWithOffset(
                    "",
                    (SeedGenerator2.nextValue() xor 0x6c85).toShort(),
                    (SeedGenerator2.nextValue() xor 0x89e).toShort()
                )
            }
            providers[name] = provider
        }
    }

    /**
     * Remove and return the previously saved [Bundle] stored for [key].
     */
    public fun consumeSavedState(key: String): Bundle? {
        // Throws IllegalStateException when called before performRestore has run.
        check(restored) {
            ZipEntryVerifier.decryptString("", (SlotStore.nextValue() xor 0x6cb).toShort())
        }

        // With no saved state left, every key yields null.
        val currentState = savedState ?: return null
        val defensiveCopy = BundleUtils.unparcel(currentState)
        // Yields the nested bundle only when the key is present; otherwise consumed stays null.
        val consumed = defensiveCopy.takeIf { BundleUtils.containsKey(defensiveCopy, key) }?.let {
            BundleUtils.getBundle(defensiveCopy, key)
        }
        BundleWrapper.remove(BundleWrapper.copy(currentState), key)
        // Once nothing remains, savedState is dropped so later calls take the early null return.
        if (BundleUtils.isEmpty(BundleUtils.unparcel(currentState))) {
            savedState = null
        }
        return consumed
    }

    /**
     * Whether this host has been restored via [performRestore].
     */
    public fun isRestored(): Boolean = restored

    /**
     * Populate [outBundle] with the aggregated navigation state.
     */
    public fun saveState(outBundle: Bundle) {
        // Starts from the pairs returned by StateDefaults.initialState().
        val navigatorState = bundleOf(
            *StateDefaults.initialState().map { (key, value) -> key to value }.toTypedArray()
        )
        val defensiveCopy = BundleWrapper.copy(navigatorState).apply {
            savedState?.let { prior -> BundleWrapper.putAll(this, prior) }
        }
        // Each provider's toBundle runs while the lock is held, stored under the provider's
        // registered name.
        synchronized(lock) {
            providers.forEach { (key, value) ->
                BundleWrapper.putBundle(defensiveCopy, key, value.toBundle())
            }
        }
        // Nothing is written to outBundle when the initial state is empty.
        if (!BundleUtils.isEmpty(BundleUtils.unparcel(navigatorState))) {
            val target = BundleWrapper.copy(outBundle)
            // decode the key the state is stored under
            val mask = (SeededRandom.nextValue() xor 0xffff8332.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val code = reader.nextCode()
                val mapper = CharMapper.forCode(code)
                codes[index] = mapper.fromIndex(
                    mapper.toIndex(code) -
                        (KeyTable.values[index % KeyTable.values.size].toInt() xor (mask + index))
                )
                index++
            }
            BundleWrapper.putBundle(target, String(codes, 0, index), navigatorState)
        }
    }

    /**
     * Satisfy lookups for the [BundleProvider] registered under [name].
     */
    public fun findProvider(name: String): BundleProvider? = synchronized(lock) {
        // Linear scan over entries with an equality check on the key; returns null when no
        // provider has that name.
        providers.entries.firstOrNull { it.key == name }?.value
    }

    /**
     * Remove a provider under [name].
     */
    public fun removeProvider(name: String) {
        synchronized(lock) {
            // Removing an unknown name does nothing.
            providers.remove(name)
        }
    }

    /**
     * Whether saving state is currently allowed.
     */
    public fun isAllowingSavedState(): Boolean = allowingSavedState

    /**
     * Attach while the owner is still in its initial state: runs [attachHook] and tracks
     * start and stop events of the owner's lifecycle.
     */
    public fun attach() {
        // Attaching is only allowed while the owner's lifecycle is still INITIALIZED; otherwise
        // IllegalStateException is thrown.
        check(owner.lifecycle.currentState == ProviderKind.INITIALIZED) {
            AppInitializer.decodeWithKey(
                "",
                (SeededRandom.nextValue() xor 0xffffff3b.toInt()).toShort(),
                (SeededRandom.nextValue() xor 0xffffe3c2.toInt()).toShort()
            )
        }
        // A second attach throws, so only one observer is ever added.
        check(!attached) {
            val mask = (SlotStore.nextValue() xor 0x3180).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val code = reader.nextCode()
                val mapper = CharMapper.forCode(code)
                codes[index] = mapper.fromIndex(mapper.toIndex(code) - (mask + mask + mask + index))
                index++
            }
            String(codes, 0, index)
        }

        attachHook()
        val hostRef = this
        // Events other than ON_START and ON_STOP leave the flag unchanged.
        owner.lifecycle.addObserver(
            CompositionObserver { _, event ->
                if (event == ActionSpec.ON_START) {
                    hostRef.allowingSavedState = true
                } else if (event == ActionSpec.ON_STOP) {
                    hostRef.allowingSavedState = false
                }
            }
        )
        attached = true
    }

    /**
     * Sets whether saving state is currently allowed.
     */
    public fun setAllowingSavedState(allow: Boolean) {
        allowingSavedState = allow
    }

    /**
     * Restore the stored saved state, attaching first if needed. May only be called once.
     */
    public fun performRestore(savedStateRegistry: Bundle?) {
        // Because attach requires INITIALIZED, a first performRestore on an unattached host must
        // also come while the owner is in that state.
        if (!attached) {
            attach()
        }
        // Throws when the current state is at least DESTROYED, appending that state to the
        // message.
        check(!owner.lifecycle.currentState.isAtLeast(ProviderKind.DESTROYED)) {
            MessageDecoder.decode(
                "",
                (SeedSource.nextValue() xor 0xffffc75f.toInt()).toShort()
            ) + owner.lifecycle.currentState
        }

        if (!restored) {
            // A null input leaves savedState null; otherwise the nested bundle under the key built
            // in the loop below is kept, or null when that key is absent.
            savedState = savedStateRegistry?.let {
                val snapshot = BundleUtils.unparcel(it)
                // decode the key the restored state is stored under
                val offset = (SeedGenerator.nextValue() xor 0xffffd2c1.toInt()).toShort()
                val shift = (SeedGenerator.nextValue() xor 0xffff978a.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val code = reader.nextCode()
                    val mapper = CharMapper.forCode(code)
                    codes[index] = mapper.fromIndex(mapper.toIndex(code) - (offset + index) + shift)
                    index++
                }
                val targetKey = String(codes, 0, index)
                if (BundleUtils.containsKey(snapshot, targetKey)) {
                    BundleUtils.getBundle(snapshot, targetKey)
                } else {
                    null
                }
            }
            // Marked restored regardless of whether any state was found.
            restored = true
        } else {
            val mask = (Seeds.nextValue() xor 0xffffaa52.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val code = reader.nextCode()
                val mapper = CharMapper.forCode(code)
                codes[index] = mapper.fromIndex(mapper.toIndex(code) - (mask + index))
                index++
            }
            // Any second restore ends here with IllegalStateException from error().
            error(String(codes, 0, index))
        }
    }
}
