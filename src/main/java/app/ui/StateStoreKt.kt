/*
 * Builds a ContentSource from a label-token producer wrapped in FocusFlowWrapper and one
 * InputCallbackImpl holding every handler.
 */
package app.ui

/**
 * Only data, binder and onResume are required. Note that sync is passed to InputCallbackImpl
 * before update, the reverse of this function's order.
 */
public fun stateStore(
    data: ValueProducer<Set<LabelToken>>,
    binder: Function2<ClipDataWrapper, Tag, Boolean>,
    onResume: Function1<DragEventWrapper, Unit>,
    onPause: Function1<DragEventWrapper, Unit>? = null,
    onDestroy: Function1<DragEventWrapper, Unit>? = null,
    invalidate: Function1<Offset, Unit>? = null,
    update: Function1<DragEventWrapper, Unit>? = null,
    sync: Function1<DragEventWrapper, Unit>? = null,
    save: Function1<DragEventWrapper, Unit>? = null,
): ContentSource = DragAndDropUtilsKt.createContentSource(
    FocusFlowWrapper(data),
    InputCallbackImpl(onResume, binder, onPause, onDestroy, invalidate, sync, update, save),
)
