/*
 * Callback that takes one argument, casts it to FlowItem and feeds it into a PlayerSession, then
 * updates the session's start, end and range from the clip and span. The item is attached, and the
 * session's layout told, before the enabled check, so a disabled invoker still attaches. What is
 * set when enabled depends on the session mode. Afterwards ClosedRangeHelper.update runs, and a
 * layout node is created only when a source, an input wrapper and an active session all exist.
 */
package app.ui

class ContentInvoker(val session: PlayerSession, val enabled: Boolean, val parentScope: ConfigSource,
                     val clip: IconClipPath, val span: AnnotatedSpan, val ownerRef: IntMapper2) :
    LambdaBase(1), SingleArgFunction<Any?, Unit> {

    override fun invoke(item: Any?) {
        // The cast throws ClassCastException for any argument that is not a FlowItem.
        applyItem(item as FlowItem)
    }

    fun applyItem(item: FlowItem) {
        val sessionRef = session
        val spanRef = span
        val parentRef = parentScope
        val clipRef = clip

        sessionRef.attach(item)
        val layout: TextLayout? = sessionRef.getSource()
        layout?.onAttach(item)
        // A disabled invoker stops here, after attaching but before any clip or range updates.
        if (!enabled) {
            return
        }
        if (sessionRef.getMode() == SessionMode.Primary) {
            // The clip is reset only when the session is pinned and the parent is visible,
            // otherwise cleared; this happens before canSnap reads it for start and end.
            clipRef.apply { if (sessionRef.isPinned() && parentRef.isVisible()) reset() else clear() }
            sessionRef.setStart(ScrollSnapKt.canSnap(clipRef, true))
            sessionRef.setEnd(ScrollSnapKt.canSnap(clipRef, false))
            sessionRef.setRange(LocationMath.of(spanRef.getRange()))
        } else if (sessionRef.getMode() == SessionMode.Secondary) {
            sessionRef.setRange(ScrollSnapKt.canSnap(clipRef, true))
        }
        ClosedRangeHelper.update(sessionRef, spanRef, ownerRef)
        // The source is fetched again after the updates instead of reusing layout.
        val mPath: TextLayout? = sessionRef.getSource()
        if (mPath != null) {
            val bounds: TextInputModifierWrapper? = sessionRef.getInputWrapper()
            if (bounds != null && sessionRef.isActive()) {
                LayoutApi.Layouts.createNode(bounds, spanRef, ownerRef, mPath)
            }
        }
    }

}
