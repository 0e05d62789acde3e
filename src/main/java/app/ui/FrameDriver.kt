/*
 * Frame-driven state holder that records frame times and forwards time and pointer events to a
 * modifier attached at construction. On start it registers callbacks, but only once that modifier
 * reports ready.
 */
package app.ui

class FrameDriver(var drawCallback: SingleArgFunction<ContentPosition, Unit>, var updateCallback: suspend (SizedNodeSpec) -> Unit, var layoutCallback: SingleArgFunction<Offset, Marker25>) : BaseState(), DelegatedOwner {
    private var callbacks: Callbacks? = null
    var frameTime: Long = FocusRequesterValue.currentNanos()
    val pointer: ModifierHolder = attachModifier(dragSourceModifier(RemoveBinder(this)))

    override fun updateTime(time: Long) {
        frameTime = time
        pointer.updateTime(time)
    }

    override fun cancel() {
        // Does nothing unless start has already registered callbacks.
        callbacks?.let { cancelCallbacks(it) }
    }

    override fun start() {
        if (pointer.isReady()) {
            callbacks = attachModifier(ContentRegistry.register(FlowWrapper2(this)))
        }
    }

    override fun onPointer(context: FlowItem) {
        pointer.onPointer(context)
    }
}
