/*
 * Runs one resolve pass for a HostItem. resolve gets a result from the EventLayoutBuilder and
 * collects names for its properties through the shared NameCollector. It queues those names on the
 * GestureTracker and lets the tracker finish the pass. The pending flag blocks nested resolve
 * calls, and release does nothing while it is set. The tracker is built once, from the item's
 * slots, when the resolver is constructed.
 */
package app.ui

class PolymorphicResolver(private val item: HostItem) {
    private val gestureTracker = GestureTracker(item.slots())
    private val layoutBuilder = EventLayoutBuilder()
    private val nameCollector = NameCollector()
    /**
     * True only while resolve runs. The finally block resets it even when resolution throws.
     */
    private var pending = false

    fun release() {
        // Does nothing while resolve is running. Otherwise it clears resolved layouts first and
        // then dispatches the queued gestures.
        if (!pending) {
            layoutBuilder.clearResolved()
            gestureTracker.dispatchPending()
        }
    }

    fun item(): HostItem {
        return item
    }

    fun flushGestures() {
        gestureTracker.releaseAll()
    }

    fun resolve(typeRequest: TypeRequest, longTransform: LongTransform?, dispatchAll: Boolean = true): Int {
        if (this.pending) {
            // A nested call reports both flags false and leaves the running pass untouched.
            return ResolveResult.of(false, false)
        }
        try {
            this.pending = true
            val result = this.layoutBuilder.addAndResolve(typeRequest, longTransform)
            // Once any property resolves as nullable or optional, only readable properties get their names collected.
            var isPolymorphic = true
            val size = result.properties().size()
            var i = 0
            while (true) {
                if (i >= size) {
                    break
                }
                val propertyInfo = result.properties()[i] as PropertyInfo
                if (propertyInfo.isNullableResolved() || propertyInfo.isOptionalResolved()) {
                    isPolymorphic = false
                    break
                }
                i++
            }
            val count = result.properties().size()
            for (j in 0 until count) {
                val propertyInfo = result.properties()[j] as PropertyInfo
                if (isPolymorphic || propertyInfo.isReadable()) {
                    this.item.collectNames(
                        propertyInfo.nameKey(),
                        this.nameCollector,
                        propertyInfo.nameSuffix()
                    )
                    // One collector is reused for every property, so it is cleared after each
                    // hand-off. If a property collects no names, nothing is queued for it.
                    if (!this.nameCollector.isEmpty()) {
                        this.gestureTracker.addPending(
                            propertyInfo.declaringKey(),
                            this.nameCollector,
                            propertyInfo.isReadable()
                        )
                        this.nameCollector.clear()
                    }
                }
            }
            // dispatchAll is passed to the tracker unchanged, and its answer becomes the first
            // flag of the returned value.
            val complete = gestureTracker.finishResolve(result, dispatchAll)
            if (!result.isEmptyResult()) {
                val total = result.properties().size()
                for (k in 0 until total) {
                    val propertyInfo = result.properties()[k] as PropertyInfo
                    // The second flag becomes true at the first property that is both moved and
                    // required. An empty result skips this scan and always reports false.
                    if (propertyInfo.isMoved() && propertyInfo.isRequiredResolved()) {
                        return ResolveResult.of(complete, true)
                    }
                }
            }
            return ResolveResult.of(complete, false)
        } finally {
            this.pending = false
        }
    }

}
