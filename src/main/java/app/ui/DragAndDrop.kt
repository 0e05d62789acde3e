/*
 * Declares Modifier extensions that attach a drag-and-drop source, each delegating to a helper
 * with the receiver modifier passed first. The deprecated form runs a suspend block on a
 * ContentTransferable; the others take a callback building the TransferPayload from an Offset,
 * optionally with a drawn decoration.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import kotlin.ReplaceWith

@Deprecated(
    message = "Replaced by overload with a callback for obtain a transfer data,start detection is performed by Compose itself",
    replaceWith = ReplaceWith("Modifier.dragAndDropSource(transferData)")
)
fun Modifier.dragAndDropSource(
    drawDecoration: DecorationScope.() -> Unit,
    block: suspend ContentTransferable.() -> Unit,
): Modifier = DragSourceModifiers.dragAndDropSource(this, drawDecoration, block)

fun Modifier.dragAndDropSource(
    transferData: (Offset) -> TransferPayload,
): Modifier = ComposeFlowKt.dragAndDropSource(this, transferData)

fun Modifier.dragAndDropSource(
    drawDecoration: DecorationScope.() -> Unit,
    transferData: (Offset) -> TransferPayload,
): Modifier = ComposeFlowKt.dragAndDropSourceWithStart(this, drawDecoration, transferData)
