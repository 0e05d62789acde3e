/*
 * Keeps a process-wide list of snapshot observers and sends snapshot events out to each of them.
 * Adding and removing swap the list under lock(), while the notify functions read the field once
 * and iterate over what they read. applyAndNotify first gathers every observer's pre-create read
 * and write callbacks. It then runs block with the merged pair and reports the created snapshot
 * along with each observer's own callback pair.
 */
package app.ui

/**
 * This is null whenever no observer is registered, which lets the notifiers skip all work with one
 * check.
 */
private var observers: MutableListBuilder2<Listener5>? = null

private fun removeObserver(observer: Listener5) {
    synchronized(lock(), {
        val remaining = observers?.minus(observer)
        // An emptied list is stored as null, which keeps the rule that null means no observers.
        observers = if (remaining != null && !remaining.isEmpty()) {
            remaining
        } else {
            null
        }
    })
}

fun notifyApplied(snapshot: Snapshot2, modified: HashTableSlots<TrackedState>?) {
    val registered = observers
    if (registered != null && !registered.isEmpty()) {
        // A null modified set is passed on to observers as an empty set.
        val changed = modified?.toSet() ?: emptySet()
        var index = 0
        val count = registered.size
        while (index < count) {
            registered[index].onApplied(snapshot, changed)
            index++
        }
    }
}

internal fun notifyCreated(list: MutableListBuilder2<Listener5>, initial: Snapshot2, final: Snapshot2, tokensMap: Map<Listener5, CallbackPair>?) {
    var index = 0
    val count = list.size
    while (index < count) {
        val observer = list.get(index)
        val token = tokensMap?.get(observer)
        // The arguments go final first, then initial, and an observer that returned no pre-create
        // callbacks gets a null token.
        observer.onCreated(final, initial, token)
        index++
    }
}

internal fun notifyPreDispose(snapshot: Snapshot2) {
    val registered = observers
    if (registered != null) {
        var index = 0
        val count = registered.size
        while (index < count) {
            registered[index].onPreDispose(snapshot)
            index++
        }
    }
}

internal inline fun <R : Snapshot2> applyAndNotify(snapshot: Snapshot2, read: ((Any) -> Unit)?, write: ((Any) -> Unit)?, isSerializable: Boolean, block: (((Any) -> Unit)?, ((Any) -> Unit)?) -> R): R {
    val registered = observers
    var tokensMap: Map<Listener5, CallbackPair>? = null
    var effectiveRead = read
    var effectiveWrite = write
    if (registered != null) {
        val (callbacks, preCreateTokens) = registered.collectPreCreate(snapshot, isSerializable, read, write)
        val mergedRead = callbacks.component1()
        val mergedWrite = callbacks.component2()
        effectiveRead = mergedRead
        effectiveWrite = mergedWrite
        tokensMap = preCreateTokens
    }
    // block must run after collectPreCreate, so the snapshot is built with the merged callbacks,
    // and before notifyCreated, which needs its result.
    val result = block.invoke(effectiveRead, effectiveWrite)
    if (registered != null) {
        notifyCreated(registered, snapshot, result, tokensMap)
    }
    return result
}

fun ObserverHost.addObserver(observer: Listener5): DoneCallback {
    synchronized(lock(), {
        val current = observers ?: emptyListOf<Listener5>()
        observers = current.plus(observer)
    })
    return ActionRunnable(observer, 2)
}

/**
 * If both functions are present, the result is a SequenceAction of the two; otherwise it is
 * whichever one is non-null, or null when both are.
 */
private fun ((Any) -> Unit)?.chainFunctions(other: ((Any) -> Unit)?): ((Any) -> Unit)? {
    val first = this
    val chained = if (first != null && other != null) {
        SequenceAction(first, other)
    } else {
        if (first == null) {
            other
        } else {
            first
        }
    }
    return chained
}

internal fun MutableListBuilder2<Listener5>.collectPreCreate(snapshot: Snapshot2, isSerializable: Boolean, read: ((Any) -> Unit)?, write: ((Any) -> Unit)?): Pair4<CallbackPair, Map<Listener5, CallbackPair>?> {
    var tokens: LinkedHashMap<Listener5, CallbackPair>? = null
    var effectiveRead = read
    var effectiveWrite = write
    var index = 0
    val count = size
    while (index < count) {
        val observer = get(index)
        val callbacks = observer.onPreCreate(snapshot, isSerializable)
        if (callbacks != null) {
            effectiveRead = callbacks.component1().chainFunctions(effectiveRead)
            effectiveWrite = callbacks.component2().chainFunctions(effectiveWrite)
            // The map is created only when the first observer returns callbacks, so it stays null
            // if none do. With three observers where only the second answers, it holds one entry.
            tokens = tokens ?: linkedMapOf<Listener5, CallbackPair>()
            tokens.put(observer, callbacks)
        }
        index++
    }
    val callbackPair = CallbackPair(effectiveRead, effectiveWrite)
    return pairOf(callbackPair, tokens)
}
