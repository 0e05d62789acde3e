package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

@Composable
fun renderContent(
    isFlipping: Boolean,
    nodes: List<NodeBase>,
    feed: ((NodeVisitor) -> Unit) -> Unit,
    title: String?,
    firstFrame: List<NodeBase>,
    lastFrame: List<NodeBase>,
    item: (NodeBase) -> Unit,
    isGrid: Boolean,
    modifier: Modifier = Modifier,
    backdrop: Color? = null,
) {
    val colors = LocalColors.current
    val responseBuilder = LocalSpacing.current
    val config = blendSpeed.current
    val isLandscape = config.orientation == 2

    val rubberScope = rememberCoroutineScope()
    val sheetState = rememberSheetState(true)
    var showSettings by remember { mutableStateOf(false) }

    // Handed to the caller through feed; drives the sheet's visibility
    val visitHandler: (NodeVisitor) -> Unit = { visitor ->
        showSettings = visitor.isVisible
        rubberScope.launch { sheetState.moveTo(visitor) }
    }

    LaunchedEffect(Unit) {
        feed(visitHandler)
    }

    val opacity = Modifier.Companion

    if (isGrid) {
        val todoIndex = if (isLandscape) {
            2
        } else {
            1
        }

        val innerModifier = Axis1.withFlag(
            Spacing.margin(Decoration.symmetric(opacity), vertical = responseBuilder.paddingDefault()),
            !isFlipping
        )

        formatFlipper(
            nodes + (firstFrame + lastFrame),
            item,
            todoIndex,
            innerModifier
        )
    } else {
        val framedModifier = Spacing.margin(
            Styling.styled(Decoration.symmetric(Backgrounds.fill(opacity, colors.background())), StylePresets.primary),
            vertical = responseBuilder.paddingDefault()
        )
        val listModifier = Axis1.withFlag(framedModifier, !isFlipping)

        NodeList(nodes, item, listModifier)

        if (showSettings) {
            val sheetModifier = Axis1.withFlag(
                Spacing.padded(
                    Decoration.symmetric(opacity),
                    ScreenInsets.bars.restrictTo(InsetSides.bottom).toPadding()
                ),
                !isFlipping
            )
            val blockScope = { visitHandler(NodeVisitor.Hidden) }
            val todo = { visitHandler(NodeVisitor.Expanded) }

            ContentSheet(
                title,
                sheetState,
                firstFrame,
                lastFrame,
                blockScope,
                todo,
                item,
                sheetModifier,
                backdrop
            )
        }
    }
}
