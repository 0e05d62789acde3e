package app.ui

import android.graphics.Matrix
import android.view.inputmethod.CursorAnchorInfo

/**
 * Computes [CursorAnchorInfo] objects and sends them through [updateCallback].
 *
 * Functions of this class can be called from non-UI threads, so they synchronize on [lock].
 */
internal class CursorAnchorController(
    private val updateHandler: SingleArgFunction<MatrixOps, Unit>,
    private val updateCallback: InputCallback,
) {
    private var textFieldValue: AnnotatedSpan? = null
    private var layout: IntMapper2? = null
    private var textLayoutCoordinates: Event2? = null
    private var transformedTextFieldContentPosition: FloatRange2? = null
    private var transformedTextFieldBounds: FloatRange2? = null

    /**
     * Set when an immediate update was requested through [setFlags]; cleared once the
     * [CursorAnchorInfo] has been sent.
     */
    private var pendingUpdate = false

    /** Whether every change of the text field state should be sent, as set through [setFlags]. */
    private var dirty = false

    private var isVisualCharacterInfoRequested = false
    private var isEditorBoundsInfoRequested = false
    private var showCharacterBounds = false
    private var showEditorBounds = false

    /** Reusable objects to avoid allocation. */
    private val outMatrix = MatrixOps.identity(null, 1, null)

    private val matrix = Matrix()
    private val infoBuilder = CursorAnchorInfo.Builder()

    private val lock = Any()

    private fun flushUpdate() {
        if (updateCallback.isEnabled &&
            textFieldValue != null &&
            layout != null &&
            textLayoutCoordinates != null &&
            transformedTextFieldContentPosition != null &&
            transformedTextFieldBounds != null
        ) {
            MatrixOps.reset(outMatrix)

            updateHandler.invoke(MatrixOps.wrap(outMatrix))

            // Transform matrix from text layout to editor container coordinate.
            MatrixOps.translate(
                outMatrix,
                -transformedTextFieldBounds!!.top(),
                -transformedTextFieldBounds!!.bottom(),
                0F,
            )
            MatrixOpsKt.set(matrix, outMatrix)

            updateCallback.updateCursorAnchorInfo(
                infoBuilder.buildCursorAnchorInfo(
                    textFieldValue!!,
                    layout!!,
                    textLayoutCoordinates!!,
                    matrix,
                    transformedTextFieldContentPosition!!,
                    transformedTextFieldBounds!!,
                    isVisualCharacterInfoRequested,
                    isEditorBoundsInfoRequested,
                    showCharacterBounds,
                    showEditorBounds,
                ),
            )
            pendingUpdate = false
        }
    }

    /**
     * Set the text field states with the given parameters and update the IME when an update is
     * pending or every change should be reported. See [setFlags].
     *
     * @param textFieldValue the value for the current text field.
     * @param layout the matching text layout for the current text field.
     * @param textLayoutCoordinatesProvider the current text layout coordinates.
     * @param transformedTextFieldContentPosition the position of the text field content.
     * @param transformedTextFieldBounds the bounds the transformation matrix is translated by.
     */
    fun setTextFieldState(
        textFieldValue: AnnotatedSpan,
        layout: IntMapper2,
        textLayoutCoordinatesProvider: Event2,
        transformedTextFieldContentPosition: FloatRange2,
        transformedTextFieldBounds: FloatRange2,
    ) = synchronized(lock) {
        this.textFieldValue = textFieldValue
        this.layout = layout
        this.textLayoutCoordinates = textLayoutCoordinatesProvider
        this.transformedTextFieldContentPosition = transformedTextFieldContentPosition
        this.transformedTextFieldBounds = transformedTextFieldBounds
        if (pendingUpdate || dirty) {
            flushUpdate()
        }
    }

    /**
     * Set the latest IME request.
     *
     * @param immediate send an update now if text field states are known, or as soon as they are.
     * @param monitor send an update on every change of the text field states.
     */
    fun setFlags(
        immediate: Boolean,
        monitor: Boolean,
        isVisualCharacterInfoRequested: Boolean,
        isEditorBoundsInfoRequested: Boolean,
        showCharacterBounds: Boolean,
        showEditorBounds: Boolean,
    ) = synchronized(lock) {
        this.isVisualCharacterInfoRequested = isVisualCharacterInfoRequested
        this.isEditorBoundsInfoRequested = isEditorBoundsInfoRequested
        this.showCharacterBounds = showCharacterBounds
        this.showEditorBounds = showEditorBounds
        if (immediate) {
            pendingUpdate = true
            if (textFieldValue != null) {
                flushUpdate()
            }
        }
        dirty = monitor
    }

    /** Clear the local text field states. */
    fun clearTextFieldState() = synchronized(lock) {
        textFieldValue = null
        layout = null
        textLayoutCoordinates = null
        transformedTextFieldContentPosition = null
        transformedTextFieldBounds = null
    }
}
