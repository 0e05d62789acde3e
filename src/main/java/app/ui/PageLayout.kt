/*
 * Holds three helpers that return a FrameCallback. The first delegates to the subscriber's
 * resolve, the second returns null when no attachment is found, and the third casts the view to
 * MeasurableView.
 */
package app.ui

internal fun resolveLayout(subscriber: SubscriberState, scope: ResolveScope): FrameCallback? =
    subscriber.resolve(scope)

internal fun attachListener(listener: Attachable, callback: CompositionListener2): FrameCallback? =
    WindowUtilsKt.findAttachment(listener, WindowUtilsKt.currentScope())?.attachListener(callback)

internal fun measureChild(view: Invalidatable?, layout: LayoutCallbacks): FrameCallback {
    return (view as MeasurableView).measure(layout)
}
