/*
 * Builds CursorAnchorInfo from the editor text and three attached layout contexts, then sends it
 * to the input connection when requested. setRequestFlags decodes the request bits. applyFlags
 * stores the chosen parts, can send one update at once, then starts or cancels a coroutine that
 * resends after each snapshot state change. Every build reuses the same builder, matrix and value
 * array.
 */
package app.ui

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class CursorAnchorPublisher(
    private val editorStore: Host,
    private val mapState: MapStateHolder,
    private val connection: InputListener,
    private val scope: CoroutineScope,
) {
    private val infoBuilder = CursorAnchorInfo.Builder()
    /**
     * Scratch array that the layout context fills on each build before it is copied into matrix.
     */
    private val matrixValues = MatrixOps.floatArray()
    private val matrix = Matrix()

    private var refreshJob: Job? = null

    /**
     * Set only by applyFlags; refreshUpdateJob reads it to start or cancel the collector.
     */
    private var monitor: Boolean = false
    private var includeInsertionMarker: Boolean = false
    private var includeCharacterBounds: Boolean = false
    private var includeEditorBounds: Boolean = false
    private var includeLineBounds: Boolean = false
    private var pendingUpdate: Boolean = false

    private fun refreshUpdateJob() {
        if (monitor) {
            // A running collector is kept, so repeated monitor requests don't start a second one.
            refreshJob?.takeIf { it.isActive }?.let { return }
            refreshJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                // drop(1) skips the value built at subscription, so only rebuilds after a change
                // to state read inside are sent; null builds are skipped.
                snapshotFlow { buildCursorAnchorInfo() }
                    .drop(1)
                    .collect { info ->
                        if (info != null) {
                            connection.updateCursorAnchorInfo(info)
                        }
                    }
            }
        } else {
            refreshJob?.cancel()
            refreshJob = null
        }
    }

    /**
     * Returns null unless all three contexts are attached and a start offset exists.
     */
    private fun buildCursorAnchorInfo(): CursorAnchorInfo? {
        val layoutContext = mapState.textContext()?.takeIf { it.isAttached } ?: return null
        val selectionContext = mapState.selectionContext()?.takeIf { it.isAttached } ?: return null
        val compositionContext = mapState.compositionContext()?.takeIf { it.isAttached } ?: return null
        val startOffset = mapState.rangeEvent() ?: return null
        val annotatedString = editorStore.annotatedText()
        MatrixOps.reset(matrixValues)
        layoutContext.fillMatrix(matrixValues)
        matrix.setMatrix(matrixValues)
        // Shifts the selection layout by where its context's origin lies within the layout
        // context.
        val textSelection = TextLayoutHelper.layout(selectionContext)
            .offsetWith(layoutContext.offsetOf(selectionContext, Offset.Zero))
        val textComposition = TextLayoutHelper.layout(compositionContext)
            .offsetWith(layoutContext.offsetOf(compositionContext, Offset.Zero))
        return with(CursorInfoBuilder) {
            build(
                infoBuilder,
                annotatedString,
                annotatedString.paragraphStyle,
                annotatedString.text,
                startOffset,
                matrix,
                textSelection,
                textComposition,
                includeInsertionMarker,
                includeCharacterBounds,
                includeEditorBounds,
                includeLineBounds
            )
        }
    }

    /**
     * Bits: 1 immediate, 2 monitor; from SDK 33 the filters are 4 editor bounds, 8 character
     * bounds and 0x10 insertion marker, and from SDK 34 0x20 line bounds.
     */
    fun setRequestFlags(flags: Int) {
        var includeLines = false
        var insertionMarker = true
        // CURSOR_UPDATE_IMMEDIATE
        val immediate = (flags and 1) != 0
        // CURSOR_UPDATE_MONITOR
        val monitorUpdates = (flags and 2) != 0
        val sdk = Build.VERSION.SDK_INT
        var characterBounds: Boolean
        var editorBounds: Boolean

        if (sdk >= 33) {
            // CURSOR_UPDATE_FILTER_* bits
            val filterInsertionMarker = (flags and 0x10) != 0
            characterBounds = (flags and 8) != 0
            editorBounds = (flags and 4) != 0
            if (sdk >= 34 && (flags and 0x20) != 0) {
                includeLines = true
            }
            // Example: flags 3 on SDK 34 has no filter bit, so the marker and the character,
            // editor and line bounds are all included.
            if (!filterInsertionMarker && !characterBounds && !editorBounds && !includeLines) {
                // No filter requested: include everything the platform supports
                characterBounds = true
                editorBounds = true
                if (sdk >= 34) {
                    includeLines = true
                }
            } else {
                // With a filter, only the requested parts are included; flags 0x12 gives the
                // marker alone, monitored but not sent at once.
                insertionMarker = filterInsertionMarker
            }
        } else {
            // Below SDK 33 the filter bits are ignored, so only the marker and character bounds
            // are included.
            editorBounds = false
            includeLines = false
            characterBounds = true
        }

        applyFlags(
            immediate,
            monitorUpdates,
            insertionMarker,
            characterBounds,
            editorBounds,
            includeLines
        )
    }

    private fun applyFlags(
        immediate: Boolean,
        monitorUpdates: Boolean,
        insertionMarker: Boolean,
        characterBounds: Boolean,
        editorBounds: Boolean,
        lineBounds: Boolean,
    ) {
        includeInsertionMarker = insertionMarker
        includeCharacterBounds = characterBounds
        includeEditorBounds = editorBounds
        includeLineBounds = lineBounds
        // Sent whether or not monitoring is on; skipped when building returns null.
        if (immediate) {
            pendingUpdate = true
            val info = buildCursorAnchorInfo()
            if (info != null) {
                connection.updateCursorAnchorInfo(info)
            }
        }
        // Must be set before refreshUpdateJob, which reads it.
        monitor = monitorUpdates
        refreshUpdateJob()
    }
}
