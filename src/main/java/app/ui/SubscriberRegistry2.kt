/*
 * Keeps the subscriber set in the shared RegistryHost reference and changes it only by building a
 * new collection and swapping it in with compare-and-set, so readers iterate an unchanging set.
 * The bulk methods walk the current set as SyncedListView elements, most of them setting the
 * RegistryHost flag first; setLocked sets that flag directly.
 */
package app.ui

/**
 * Registry of subscribers kept as an immutable set that is replaced by compare-and-set.
 */
internal class SubscriberRegistry2 {

    /**
     * Current set of registered subscribers.
     */
    fun subscribers(): Set<Sequenced> = RegistryHost.reference().value

    /**
     * Adds a subscriber by replacing the set, retrying until the compare-and-set succeeds.
     */
    private fun addSubscriber(receiver: SyncedListView) {
        var accepted: TranslationCollection
        var record: TranslationCollection
        do {
            accepted = RegistryHost.reference().value as TranslationCollection
            // When withSubscriber returns the same instance the set is unchanged and the loop ends
            // with no swap; otherwise a failed compare-and-set means another writer changed the
            // set, so it is read again.
            record = accepted.withSubscriber(receiver)
        } while (accepted !== record && !RegistryHost.reference().compareAndSet(accepted, record))
    }

    private fun removeSubscriber(handle: SyncedListView) {
        var existing: TranslationCollection
        var updated: TranslationCollection
        do {
            existing = RegistryHost.reference().value as TranslationCollection
            // Same pattern as addSubscriber: an unchanged result ends the loop without a swap.
            updated = existing.withoutSubscriber(
                handle
            )
        } while (existing !== updated && !RegistryHost.reference().compareAndSet(existing, updated))
    }

    /**
     * Resets each subscriber that has no outcome or a ready one and applies [level] to it.
     */
    fun setLevelAll(level: Int) {
        RegistryHost.flag().set(true)

        for (handle in RegistryHost.reference().value as Iterable<SyncedListView>) {
            val pending = handle.outcome()
            // Subscribers whose outcome exists but is not ready are skipped and get no prepare,
            // setLevel or flush.
            if (pending == null || pending.isReady) {
                handle.prepare()

                handle.setLevel(level)

                handle.flush()
            }
        }
    }

    fun prepareAll() {
        val prepared = buildList {
            for (handle in RegistryHost.reference().value as Iterable<SyncedListView>) {
                val s = handle.prepare()
                s?.let { add(it) }
            }
        }
    }

    /**
     * Keeps only non-null outcomes, in the set's iteration order.
     */
    fun collectOutcomes() = buildList {
        for (handle in RegistryHost.reference().value as Iterable<SyncedListView>) {
            val s = handle.outcome()
            s?.let { add(s) }
        }
    }

    fun setLocked(locked: Boolean) {
        RegistryHost.flag().set(locked)
    }

    fun snapshot(): Any {
        RegistryHost.flag().set(true)

        // Each subscriber's snapshot entries are appended in turn and flattened into one list.
        val snapshots = buildList {
            for (handle in RegistryHost.reference().value as Iterable<SyncedListView>) {
                val snapshot = handle.snapshot()
                addAll(snapshot)
            }
        }
        return snapshots
    }

    fun dispatchTo(channel: Any?) {
        RegistryHost.flag().set(true)

        for (handle in RegistryHost.reference().value as Iterable<SyncedListView>) {
            handle.prepare()
        }

        // channel must be a List of RecomposeHandler; every runPre finishes before any runPost
        // starts, and all of them run between the prepare pass and the flush pass.
        for (handle in channel as List<RecomposeHandler>) {
            handle.runPre()
        }

        for (handle in channel as List<RecomposeHandler>) {
            handle.runPost()
        }

        for (handle in RegistryHost.reference().value as Iterable<SyncedListView>) {
            handle.flush()
        }
    }

    fun referenceState(): ValueSource5<Set<Sequenced>> {
        return RegistryHost.reference()
    }

    companion object {
        @JvmStatic
        fun subscribe(registry: SubscriberRegistry2, subscriber: SyncedListView) = registry.addSubscriber(subscriber)

        @JvmStatic
        fun unsubscribe(registry: SubscriberRegistry2, subscriber: SyncedListView) = registry.removeSubscriber(subscriber)
    }
}
