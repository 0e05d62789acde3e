package app.ui

import android.graphics.Matrix
import android.view.inputmethod.CursorAnchorInfo

/**
 * Keeps the latest text field state and delivers [CursorAnchorInfo] updates to the input session
 * when they are requested.
 */
@Deprecated(
    "Only exists to support the legacy TextInputService APIs. It is not used by any Compose " +
        "code. A copy of this class in foundation is used by the legacy BasicTextField."
)
internal class LegacyTextInputState(
    private val density: PositionCalculator,
    private val inputSession: MatrixCallback
) {
    /**
     * Set when an immediate update was requested and has not been delivered yet.
     */
    private var needsUpdate = false

    /**
     * Whether updates are delivered whenever the input state changes.
     */
    private var pendingUpdate = false

    private var textFieldValue: AnnotatedSpan? = null
    private var offsetMapping: IntMapper2? = null
    private var selection: Event2? = null
    private var layoutInfo: LayoutInfo? = null
    private var textLayoutInfo: LayoutInfo? = null

    private var includeInsertionMarker = false
    private var includeCharBounds = false
    private var includeEditorBounds = false
    private var includeVisibleLineBounds = false

    private val lock = Any()
    private val cursorAnchorInfoBuilder = CursorAnchorInfo.Builder()
    private var onUpdate: (IDecoderView) -> Unit = DateHelper
    private val matrixValues: IDecoderView = IDecoderView()
    private val matrix = Matrix()

    /**
     * Stores the latest input state and delivers an update if one is needed.
     */
    fun setInputState(
        value: AnnotatedSpan?,
        offsetMapping: IntMapper2?,
        selection: Event2?,
        onUpdate: (IDecoderView) -> Unit,
        layoutInfo: LayoutInfo?,
        textLayoutInfo: LayoutInfo?
    ) =
        synchronized(lock) {
            this.textFieldValue = value
            this.offsetMapping = offsetMapping
            this.selection = selection
            this.onUpdate = onUpdate
            this.layoutInfo = layoutInfo
            this.textLayoutInfo = textLayoutInfo

            if (needsUpdate || pendingUpdate) {
                update()
            }
        }

    /**
     * Called when the input method requests cursor anchor info.
     *
     * @param immediate whether an update is requested right away
     * @param pending whether further updates are delivered on later state changes
     */
    fun updateFlags(
        immediate: Boolean,
        pending: Boolean,
        charBounds: Boolean,
        editorBounds: Boolean,
        insertionMarker: Boolean,
        visibleLineBounds: Boolean
    ) =
        synchronized(lock) {
            includeCharBounds = charBounds
            includeEditorBounds = editorBounds
            includeInsertionMarker = insertionMarker
            includeVisibleLineBounds = visibleLineBounds

            if (immediate) {
                needsUpdate = true
                if (textFieldValue != null) {
                    update()
                }
            }
            pendingUpdate = pending
        }

    /**
     * Delivers updated cursor anchor info to the input session.
     */
    private fun update() {
        if (!inputSession.isActive()) {
            return
        }

        onUpdate.invoke(matrixValues)
        density.localToScreen(matrixValues)

        MatrixKt2.setFrom(matrix, matrixValues)

        val cursorAnchorInfo =
            RankedLabelHelper.buildCursorAnchorInfo(
                cursorAnchorInfoBuilder,
                textFieldValue!!,
                offsetMapping!!,
                selection!!,
                matrix,
                layoutInfo!!,
                textLayoutInfo!!,
                includeCharBounds,
                includeEditorBounds,
                includeInsertionMarker,
                includeVisibleLineBounds
            )

        inputSession.updateCursorAnchorInfo(cursorAnchorInfo)
        needsUpdate = false
    }

    fun reset() =
        synchronized(lock) {
            textFieldValue = null
            offsetMapping = null
            selection = null
            onUpdate = FloatSink
            layoutInfo = null
            textLayoutInfo = null
        }
}
