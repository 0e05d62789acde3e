/*
 * Declares the calls a text input session receives, from start, stop and restart to updates of
 * selection, state and layout. It is marked deprecated in favour of PlatformTextInputModifierNode.
 */
package app.ui

@Deprecated("Use PlatformTextInputModifierNode instead.")
internal interface TextInputConnectionHandler {
    fun startInput()
    fun stopInput()
    fun updateSelection(text: AnnotatedSpan, selection: AnnotatedSpan)
    /**
     * Like onFocus and onLayout, this has an empty default body, so implementations need not
     * override it; the other five methods must be implemented.
     */
    fun onStart(
        text: AnnotatedSpan,
        mapper: IntMapper2,
        event: Event2,
        callback: SingleArgFunction<in MatrixOps, Unit>,
        layoutInfo: LayoutRegion,
        layoutInfo2: LayoutRegion
    ) {
    }
    fun restartInput()
    fun onFocus() {
    }
    fun updateInputState(
        text: AnnotatedSpan,
        params: InputTypeParams,
        callback: SingleArgFunction<in List<out Element6>, Unit>,
        imeCallback: SingleArgFunction<in ImeFlagsChecker, Unit>
    )
    fun onLayout(layoutInfo: LayoutRegion) {
    }
}
