/*
 * Tracks a list of AnimatedState observers and keeps two observable flags, active and dirty, that
 * decide whether Render composes the animation content. invalidateObservers advances every invalid
 * observer to the given time and leaves active set while any observer stays invalid.
 * removeObserver sets dirty instead. Render reads both flags and remembers a shared holder state
 * across recompositions. It hands a remembered ComposerHelper to Composition.Render.
 */
package app.ui

class InvalidationTracker(val label: String) {
    /**
     * Static forwarders that let outside code reach the tracker's private state; note that
     * setActive here writes the dirty flag.
     */
    companion object {
        const val SIZE = 8

        @JvmStatic
        fun setActive(tracker: InvalidationTracker, z: Boolean) {
            tracker.isDirty = z
        }

        @JvmStatic
        fun lastTime(tracker: InvalidationTracker): Long {
            return tracker.lastTime
        }

        @JvmStatic
        fun observers(tracker: InvalidationTracker): ListHolder<AnimatedState<*, *>> {
            return tracker.observers
        }

        @JvmStatic
        fun invalidateAll(tracker: InvalidationTracker, f: Long) {
            tracker.invalidateObservers(f)
        }

        @JvmStatic
        fun setLastTime(tracker: InvalidationTracker, f: Long) {
            tracker.lastTime = f
        }
    }

    /**
     * Starts with a 16-slot array and a size of 0.
     */
    val observers: ListHolder<AnimatedState<*, *>> = ListHolder(arrayOfNulls<AnimatedState<*, *>>(16), 0)
    /**
     * Starts true, so the first Render builds its content before any invalidation pass can clear
     * it.
     */
    val active: Callback3 = FlowBuildersKt3.mutableStateOf(true)
    val dirty: Callback3 = FlowBuildersKt3.mutableStateOf(false)
    /**
     * Holds Long.MIN_VALUE until the companion setLastTime writes a value.
     */
    var lastTime: Long = Long.MIN_VALUE

    private val isActive: Boolean
        get() = active.value as Boolean

    private fun setActive(z: Boolean) {
        active.setValue(z)
    }

    /**
     * Example: with observers A and B, if advance(f) makes A valid but B stays invalid, allValid
     * ends false and active is set true; with no observers the loop never runs and active becomes
     * false.
     */
    private fun invalidateObservers(f: Long) {
        val values: ListHolder<AnimatedState<*, *>> = observers
        val items = values.items
        val size: Int = values.size()
        var allValid = true
        for (idx in 0 until size) {
            val animation = items[idx] as AnimatedState<*, *>
            // Only invalid observers are advanced; validity is checked again afterwards, so an
            // observer that just finished counts as valid.
            if (!animation.isValid()) {
                animation.advance(f)
            }
            if (!animation.isValid()) {
                allValid = false
            }
        }
        setActive(!allValid)
    }

    fun addObserver(animation: AnimatedState<*, *>) {
        observers.add(animation)
    }

    /**
     * Marks dirty so the next Render still runs the content branch even when active is false.
     */
    fun removeObserver(animation: AnimatedState<*, *>) {
        observers.remove(animation)
        isDirty = true
    }

    private var isDirty: Boolean
        get() = dirty.value as Boolean
        set(z) {
            dirty.setValue(z)
        }

    fun label(): String {
        return label
    }

    fun observerList(): List<AnimatedState<*, *>> {
        return observers.asList()
    }

    /**
     * Restart group keyed -318043801; the scope registered at the end reruns Render with the
     * original flags i when state it read changes.
     */
    fun Render(composer: Composer, i: Int) {
        var composer2: Composer = composer
        composer2 = composer2.startRestartGroup(-318043801)
        Tracer.sourceInformation(
            composer2,
            Scaler.visualBounds("", (GroupSeed.seed() xor 0xffffaefe.toInt()).toShort())
        )
        var changedFlags = i
        // When bits 1 and 2 say nothing about this receiver, the composer is asked: 4 means
        // changed, 2 means unchanged.
        if ((i and 6) == 0) {
            val paramState: Int = if (composer2.changed(this)) 4 else 2
            changedFlags = i or paramState
        }
        // The body runs unless the low bits equal 2, meaning nothing changed, and the composer
        // allows skipping; otherwise the whole group is skipped.
        if (composer2.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
            if (Tracer.isTraceInProgress()) {
                Tracer.traceEventStart(
                    -318043801, changedFlags, -1, TypeAdapter.encode(
                        "", (SeedSource3.seed() xor 0x7479).toShort()
                    )
                )
            }
            val s: String = EnvHelpers.decrypt("", (MarkerSeed.seed() xor 0x1e2d).toShort())
            Tracer.sourceInformationMarkerStart(composer2, 748212409, s)
            // Remembered slot: the null-valued state is created on first composition only and
            // reused on later passes.
            var nextSlot: Any? = composer2.nextSlot()
            if (nextSlot === Composer.Companion.Empty) {
                nextSlot = FlowBuildersKt3.mutableStateOf(null)
                composer2.updateValue(nextSlot)
            }
            val holder = nextSlot as Callback3
            Tracer.endReplaceableGroup(composer2)
            // With neither flag set, an empty replaceable group keeps the group structure
            // consistent without drawing anything.
            if (!isActive && !isDirty) {
                composer2.startReplaceableGroup(1721270456)
                composer2.endReplaceableGroup()
            } else {
                composer2.startReplaceableGroup(1719883733)
                // Source information is decoded character by character at runtime
                val key = (BranchSeed.seed() xor 0xffffad0d.toInt()).toShort()
                val offset = (BranchSeed.seed() xor 0xffffabb0.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var count = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val mapper = CharMapper.of(code)
                    codes[count] = mapper.encode(key + count + mapper.decode(code) - offset)
                    count++
                }
                Tracer.sourceInformation(composer2, String(codes, 0, count))
                Tracer.sourceInformationMarkerStart(composer2, 748217856, s)
                val changed: Boolean = composer2.changed(this)
                var nextSlot2: Any? = composer2.nextSlot()
                // ComposerHelper is rebuilt when this tracker changed or on first composition;
                // otherwise the remembered one is reused.
                if (changed || nextSlot2 === Composer.Companion.Empty) {
                    nextSlot2 = ComposerHelper(holder, this, null)
                    composer2.updateValue(nextSlot2)
                }
                val renderValueAnimation: Function2<Composer, Int, Unit> = nextSlot2 as Function2<Composer, Int, Unit>
                Tracer.endReplaceableGroup(composer2)
                // changedFlags and 14 keeps only bits 1 to 3, the state of this receiver, for the
                // callee.
                Composition.Render(
                    this,
                    renderValueAnimation,
                    composer2,
                    changedFlags and 14
                )
                composer2.endReplaceableGroup()
            }
            if (Tracer.isTraceInProgress()) {
                Tracer.traceEventEnd()
            }
        } else {
            composer2.skipToGroupEnd()
        }
        val endRestartGroup = composer2.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(ModifierUpdater(this, i))
        }
    }
}
