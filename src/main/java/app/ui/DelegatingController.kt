/*
 * Wraps one Overlay: showWithCallbacks clears two callbacks, and every other call passes through
 * unchanged.
 */
package app.ui

/**
 * An [Overlay] that forwards calls to [secondary], except [showWithCallbacks], which goes to
 * [primary] with its second and fourth callbacks dropped.
 */
internal class DelegatingController(controller: Overlay) : Overlay {
    /**
     * Both primary and secondary hold the same controller, so every call ends up at one Overlay.
     */
    private val primary: Overlay = controller
    private val secondary: Overlay = controller

    override fun showWithCallbacks(
        layoutCoordinates: FloatRange2,
        textFieldValue: (() -> Unit)?,
        offsetMapping: (() -> Unit)?,
        textLayoutResult: (() -> Unit)?,
        imeOptions: (() -> Unit)?,
        onValueChange: (() -> Unit)?,
    ) {
        // Only textFieldValue and textLayoutResult become null; layoutCoordinates, offsetMapping,
        // imeOptions and onValueChange pass through as given.
        primary.showWithCallbacks(
            layoutCoordinates = layoutCoordinates,
            textFieldValue = null,
            offsetMapping = offsetMapping,
            textLayoutResult = null,
            imeOptions = imeOptions,
            onValueChange = onValueChange,
        )
    }

    override fun show(
        layoutCoordinates: FloatRange2,
        textFieldValue: (() -> Unit)?,
        offsetMapping: (() -> Unit)?,
        textLayoutResult: (() -> Unit)?,
        imeOptions: (() -> Unit)?,
    ) {
        // show forwards all five arguments unchanged, including the callbacks that
        // showWithCallbacks drops.
        secondary.show(
            layoutCoordinates = layoutCoordinates,
            textFieldValue = textFieldValue,
            offsetMapping = offsetMapping,
            textLayoutResult = textLayoutResult,
            imeOptions = imeOptions,
        )
    }

    /**
     * hide and anchor return whatever the wrapped overlay returns.
     */
    override fun hide() = secondary.hide()

    override fun anchor(): Anchor? = secondary.anchor()
}
