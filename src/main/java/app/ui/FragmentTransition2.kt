/*
 * Tracks one fragment's pending transition: its target state, its lifecycle impact, and a list of
 * signals whose removal drives completion. start launches every signal against a container, or
 * completes at once when there are none, and a removeOperation that empties the list also
 * completes the transition. complete runs the registered runnables only once, guarded by
 * isComplete, just as start is guarded by isStarted. setCurrentStateFor merges a new request into
 * the current state, and removal takes priority.
 */
package app.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment

open class FragmentTransition2(
    var currentState: TransitionType,
    var impact: LifecycleImpact,
    val fragment: Fragment
) {
    var isStarted = false
        private set
    var isDeferred = false
        private set
    var isComplete = false
        private set
    var retainState = false
    var shouldAnimate = true

    /**
     * Builds a description from decoded text pieces, this object's identity hash in hex, the
     * current state, the impact and the fragment, closed by a brace.
     */
    override fun toString(): String {
        val builder = StringHelper.newBuilderWithTwo(
            CacheUtils.decodeWithOffset( "", (SeededRandom.next() xor 0xfffffe30.toInt()).toShort(), (SeededRandom.next() xor 0xffffadb3.toInt()).toShort()),
            Integer.toHexString(System.identityHashCode(this)),
            ZipEntryVerifier.decryptWithOffset("", (SeedSource.next() xor 0xffffbc0f.toInt()).toShort(), (SeedSource.next() xor 0xfffff550.toInt()).toShort())
        ).append(currentState)
            .append(StringCrypt.decodeWithKey("", (SeedSource.next() xor 0xffff9137.toInt()).toShort()))
            .append(impact)
        // Decodes the encoded literal one code point at a time.
        val key = (Seeds.next() xor 0xffffcd9e.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // Each code point is shifted down by the key XORed with its position, so the offset
            // changes from one index to the next.
            codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (key.toInt() xor index))
            index++
        }
        return builder.append(String(codePoints, 0, index))
            .append(fragment)
            .append('}')
            .toString()
    }

    private val onCompleteRunnables = ArrayList<Runnable>()

    fun addOnCompleteRunnable(runnable: Runnable) {
        onCompleteRunnables.add(runnable)
    }

    private val signals = ArrayList<ViewGroupLifecycle>()
    /**
     * This is the same list object as signals, so a change made through either name shows up in
     * both.
     */
    val operations: MutableList<ViewGroupLifecycle> = signals

    fun addSignal(signal: ViewGroupLifecycle) {
        signals.add(signal)
    }

    /**
     * Completion fires only when this call actually removed the signal and left the list empty.
     * Removing a signal that is not in the list does nothing, even when the list is empty.
     */
    fun removeOperation(signal: ViewGroupLifecycle) {
        if (signals.remove(signal) && signals.isEmpty()) {
            complete()
        }
    }

    /**
     * The deferred flag is cleared on every call, but the runnables run only on the first call.
     */
    open fun complete() {
        isDeferred = false
        if (isComplete) {
            return
        }
        if (FragmentHost.isLoggable(2)) {
            toString()
        }
        isComplete = true
        val it = onCompleteRunnables.iterator()
        while (it.hasNext()) {
            it.next().run()
        }
    }

    open fun markDeferred() {
        isDeferred = true
    }

    /**
     * REMOVING always forces REMOVED and ignores newState. NONE adopts newState unless the
     * fragment is already removed. ADDING only revives a removed fragment, setting it to VISIBLE.
     * For example, a REMOVED state with impact NONE stays REMOVED, while the same state with
     * ADDING becomes VISIBLE with impact ADDING.
     */
    fun setCurrentStateFor(
        newState: TransitionType,
        newImpact: LifecycleImpact
    ) {
        when (newImpact) {

            LifecycleImpact.REMOVING -> {
                if (FragmentHost.isLoggable(2)) {
                    fragment.toString()
                    currentState.toString()
                    impact.toString()
                }
                currentState = TransitionType.REMOVED
                impact = LifecycleImpact.REMOVING
                shouldAnimate = true
            }

            LifecycleImpact.NONE -> if (currentState != TransitionType.REMOVED) {
                if (FragmentHost.isLoggable(2)) {
                    fragment.toString()
                    currentState.toString()
                    newState.toString()
                }
                currentState = newState
            }

            LifecycleImpact.ADDING -> if (currentState == TransitionType.REMOVED) {
                if (FragmentHost.isLoggable(2)) {
                    fragment.toString()
                    impact.toString()
                }
                currentState = TransitionType.VISIBLE
                impact = LifecycleImpact.ADDING
                shouldAnimate = true
            }
        }
    }

    /**
     * A second call only clears isDeferred. With no signals the transition completes immediately,
     * so the completion runnables may run inside start.
     */
    fun start(container: ViewGroup) {
        isDeferred = false
        if (isStarted) {
            return
        }
        isStarted = true
        if (signals.isEmpty()) {
            complete()
        } else {
            // Signals are started from the list that toSnapshot returns for operations, not by
            // iterating signals directly.
            for (signal in CollectionUtils.toSnapshot(
                operations
            )) {
                signal.start(container)
            }
        }
    }
}
