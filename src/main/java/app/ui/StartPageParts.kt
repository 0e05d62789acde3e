@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/** The start page's body: ContentLayout.contentPanel's content, laid out by ContentLayout.wrapLayout. */
@Composable
fun ContentPanelBody(
    modifier: Modifier,
    config: EntryListLayout,
    largeFont: Boolean,
    expanded: Boolean,
    options: List<NodeBase>,
    feed: ((NodeVisitor) -> Unit) -> Unit,
    optionsTitle: String,
    sheetFirst: List<NodeBase>,
    sheetLast: List<NodeBase>,
    onOption: (NodeBase) -> Unit,
    backdrop: Color?,
    anySelected: Boolean,
    isTablet: Boolean,
    title: String,
    entries: List<RequestOptions>,
    onEntry: (RequestOptions) -> Unit,
    onEntryLong: (RequestOptions) -> Unit,
    onEntryMore: (RequestOptions) -> Unit,
) {
    val colors = LocalColors.current
    val landscape = LocalConfiguration.current.orientation == 2
    ContentLayout.wrapLayout(
        modifier, config, expanded, largeFont, options, feed, optionsTitle, sheetFirst, sheetLast, onOption,
        backdrop ?: Color.Unspecified, landscape || isTablet, anySelected, title, entries, onEntry, onEntryLong,
        onEntryMore, Brush.verticalGradient(listOf(colors.background(), Color.White)), currentComposer, 0,
    )
}

/** The title under the logo, dimmed while an entry is selected. */
@Composable
fun StartPageTitle(scope: ColumnScope, busy: Boolean, text: String) {
    Text(
        text = text,
        modifier = with(scope) { Modifier.align(Alignment.CenterHorizontally) }
            .padding(vertical = LocalSpacing.current.small)
            .alpha(if (busy) 0.5f else 1f),
    )
}

/** The request entries as they enter and leave with their animated visibility. */
@Composable
fun ItemList(
    items: List<RequestOptions>,
    expanded: Boolean,
    config: EntryListLayout,
    onClick: (RequestOptions) -> Unit,
    onLongClick: (RequestOptions) -> Unit,
    onSecondaryClick: (RequestOptions) -> Unit,
    scope: AnimatedVisibilityScope,
) {
    ColumnContentBody(
        items, config.entryMinWidth.value, false, with(scope) { Modifier.animateEnterExit() }, 1,
        if (expanded) config.maxItemsInEachRow else 1, onClick, onLongClick, onSecondaryClick,
    )
}

/** The request entries in as many columns of at least [minWidth] dp as fit, within the given range. */
@Composable
fun ColumnContentBody(
    items: List<RequestOptions>,
    minWidth: Float,
    half: Boolean,
    modifier: Modifier = Modifier,
    minColumns: Int,
    maxColumns: Int,
    onClick: (RequestOptions) -> Unit,
    onLongClick: (RequestOptions) -> Unit,
    onSecondaryClick: (RequestOptions) -> Unit,
) {
    val config = ConfigSource.current
    BoxWithConstraints(modifier.fillMaxWidth()) {
        ContentLayout.footerBar(
            minWidth.dp, minColumns, maxColumns, half, items, onClick, onLongClick, onSecondaryClick, config, this,
        )
    }
}

/** Lays its children out in [columns] columns of equal width, row after row ([reverse]: last child first). */
object ArrangeHelper {
    @Composable
    fun place(columns: Int, modifier: Modifier, reverse: Boolean, content: @Composable () -> Unit) {
        Layout(content, modifier) { measurables, constraints ->
            val count = columns.coerceAtLeast(1)
            val cellWidth = constraints.maxWidth / count
            val ordered = if (reverse) measurables.reversed() else measurables
            val placeables = ordered.map { it.measure(Constraints.fixedWidth(cellWidth)) }
            val rows = placeables.chunked(count)
            val height = rows.sumOf { row -> row.maxOf { it.height } }
            layout(constraints.maxWidth, height.coerceIn(constraints.minHeight, constraints.maxHeight)) {
                var y = 0
                for (row in rows) {
                    row.forEachIndexed { column, placeable -> placeable.placeRelative(column * cellWidth, y) }
                    y += row.maxOf { it.height }
                }
            }
        }
    }
}

/** The footer's cells: one row per request entry. */
@Composable
fun FooterItems(
    entries: List<RequestOptions>,
    onClick: (RequestOptions) -> Unit,
    onLongClick: (RequestOptions) -> Unit,
    onSecondaryClick: (RequestOptions) -> Unit,
    config: EntryListLayout,
) {
    EntryList(entries, onClick, onLongClick, onSecondaryClick, config)
}

/** A request entry: its label; a click, a long click, and a "More" button when a secondary action is given. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EntryRow(
    entry: RequestOptions,
    modifier: Modifier,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    onSecondaryClick: (() -> Unit)?,
) {
    Row(
        modifier.combinedClickable(enabled = onClick != null, onLongClick = onLongClick, onClick = { onClick?.invoke() }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(entry.label, Modifier.weight(1f))
        if (onSecondaryClick != null) {
            TextButton(onClick = onSecondaryClick) { Text("More") }
        }
    }
}

/** The options (the visible ones) in [columns] columns. */
@Composable
fun formatFlipper(nodes: List<NodeBase>, item: (NodeBase) -> Unit, columns: Int, modifier: Modifier) {
    ArrangeHelper.place(columns, modifier, false) {
        for (node in nodes) {
            if (node.visible) NodeRow(node, item)
        }
    }
}

/** The options (the visible ones), one under the other. */
@Composable
fun NodeList(nodes: List<NodeBase>, item: (NodeBase) -> Unit, modifier: Modifier) {
    Column(modifier) {
        for (node in nodes) {
            if (node.visible) NodeRow(node, item)
        }
    }
}

@Composable
private fun NodeRow(node: NodeBase, item: (NodeBase) -> Unit) {
    Text(
        text = node.value?.toString() ?: node.tag,
        modifier = Modifier.fillMaxWidth().clickable(enabled = node.clickable) { item(node) }.padding(12.dp),
    )
}

/** The settings sheet: its title, then the first and the last group of options. Its handle asks to expand it. */
@Composable
fun ContentSheet(
    title: String?,
    state: SheetState,
    first: List<NodeBase>,
    last: List<NodeBase>,
    onHide: () -> Unit,
    onExpand: () -> Unit,
    item: (NodeBase) -> Unit,
    modifier: Modifier,
    backdrop: Color?,
) {
    ModalBottomSheet(
        onDismissRequest = onHide,
        modifier = modifier,
        sheetState = state,
        containerColor = if (backdrop != null && backdrop.isSpecified) backdrop else BottomSheetDefaults.ContainerColor,
        dragHandle = { BottomSheetDefaults.DragHandle(Modifier.clickable(onClick = onExpand)) },
    ) {
        if (title != null) Text(title, Modifier.padding(16.dp))
        NodeList(first, item, Modifier.fillMaxWidth())
        HorizontalDivider()
        NodeList(last, item, Modifier.fillMaxWidth())
    }
}

/** Shows or hides the sheet as the visitor asks. */
suspend fun SheetState.moveTo(visitor: NodeVisitor) {
    if (visitor.isVisible) show() else hide()
}

/** Items in rows of [count] (at most [maxItemsInEachRow]) cells, each its header, body and footer. */
@Composable
fun layoutItems(
    items: List<Any?>,
    maxItemsInEachRow: Int,
    flag: Boolean,
    modifier: Modifier,
    count: Int,
    header: @Composable (Any?) -> Unit,
    body: @Composable (Any?) -> Unit,
    footer: @Composable (Any?) -> Unit,
) {
    val perRow = count.coerceAtMost(maxItemsInEachRow).coerceAtLeast(1)
    ArrangeHelper.place(perRow, modifier, flag) {
        for (item in items) {
            Column {
                header(item)
                body(item)
                footer(item)
            }
        }
    }
}

/** The logo's backdrop gradient; the logo takes part in hover interactions. */
fun Modifier.drawGradient(backdrop: Brush, interactionSource: MutableInteractionSource): Modifier =
    background(backdrop).hoverable(interactionSource)
