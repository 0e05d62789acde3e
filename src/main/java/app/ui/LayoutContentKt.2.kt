/*
 * Provides list-building helpers for ListScope and a card that pages through items one at a time
 * by horizontal swipe. rememberLayoutState turns the item-loading lambda into a remembered
 * LayoutItemProvider. ContentCard turns the swipe offset into MotionLayout progress and steps a
 * page position when a swipe settles on an outer anchor. ContentRow wraps the current item with a
 * layout id and optional rounded border.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.MotionScene
import androidx.constraintlayout.compose.layoutId

/**
 * Registers one entry per element and resolves each index back to its element, so itemContent gets
 * the value itself; an empty list registers nothing.
 */
fun <T> addItems(
    listScope: ListScope,
    items: List<T>,
    itemContent: @Composable (T) -> Unit,
) {
    listScope.items(items.size) { index ->
        itemContent(items[index])
    }
}

@Composable
fun rememberLayoutState(loadItems: ListScope.() -> Unit): State<LayoutItemProvider> {
    // rememberUpdatedState holds the newest lambda, and derivedStateOf reads it, so the provider
    // is rebuilt only when loadItems changes while the same State object survives recomposition.
    val latestContent = rememberUpdatedState(loadItems)
    return remember { derivedStateOf { LayoutItemProvider(latestContent.value) } }
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalMotionApi::class)
@Composable
fun ContentCard(
    columns: MotionScene,
    fontSize: Int,
    height: Int,
    dateFormat: String = CipherTable.decode("", (PrimarySeed.value() xor 0xffffbd01.toInt()).toShort()),
    headerText: String = NameCipher.decode(
        "",
        (SecondarySeed.value() xor 0xffff8e7a.toInt()).toShort(),
        (SecondarySeed.value() xor 0xffffcd7e.toInt()).toShort(),
    ),
    footerText: String = TextCipher.decode(
        "",
        (PrimarySeed.value() xor 0xffffc29e.toInt()).toShort(),
        (PrimarySeed.value() xor 0xffffe28c.toInt()).toShort(),
    ),
    verticalScrollForContent: Boolean = false,
    loadItems: ListScope.() -> Unit,
) {
    val itemProvider = rememberLayoutState(loadItems)
    // Used as the divisor until onSizeChanged stores the measured width.
    var cardWidth by remember { mutableFloatStateOf(1000f) }
    val centerValue = LabelCipher.decode("", (StateSeed.value() xor 0x7ab0).toShort())
    val swipeState = rememberSwipeableState(centerValue)
    // Progress is the offset as a fraction of the card width, e.g. 250 px on a 1000 px card gives
    // 0.25.
    var offset = swipeState.offset.value / cardWidth
    // Only position is replaced through copy; direction is reassigned on the current object during
    // each composition.
    var swipeInfo by remember { mutableStateOf(SwipeInfo(SwipeDirection.FORWARD, 0, 0, false, false)) }
    var pageIndex by remember { mutableIntStateOf(0) }
    val rightValue = ValueCipher.decode(
        "",
        (AnchorSeed.value() xor 0xffffc35c.toInt()).toShort(),
        (AnchorSeed.value() xor 0xffff866f.toInt()).toShort(),
    )

    // Decodes the value of the left anchor.
    val leftSeed = (OffsetSeed.value() xor 0xffffb708.toInt()).toShort()
    val leftStep = (OffsetSeed.value() xor 0xffffcca7.toInt()).toShort()
    val leftCodes = IntArray("".length)
    val leftReader = CodePointReader("")
    var leftLength = 0
    // Each code point goes through GlyphCodec to an index, has a table entry xored with twice
    // leftSeed plus length times leftStep added, and is mapped back; the table index wraps by
    // modulo.
    while (leftReader.hasNext()) {
        val codePoint = leftReader.nextCodePoint()
        val codec = GlyphCodec.of(codePoint)
        val shifted = codec.toIndex(codePoint)
        leftCodes[leftLength] = codec.fromIndex(
            (CipherTable.table[leftLength % CipherTable.table.size] xor (leftSeed + leftSeed + leftLength * leftStep)) + shifted
        )
        leftLength++
    }
    val leftValue = String(leftCodes, 0, leftLength)

    // The first page can only be swiped forward, the last one only backward.
    val anchors = if (pageIndex == 0) {
        // With a single item pageIndex is 0, so this branch wins and the right anchor stays
        // present.
        mapOf(0f to centerValue, cardWidth to rightValue)
    } else if (pageIndex == itemProvider.value.itemCount - 1) {
        mapOf(-cardWidth to leftValue, 0f to centerValue)
    } else {
        mapOf(-cardWidth to leftValue, 0f to centerValue, cardWidth to rightValue)
    }
    val label = remember { mutableStateOf(headerText) }
    // A negative offset counts as a backward swipe only past the first position; negating it keeps
    // progress positive, e.g. -0.3 becomes 0.3, and switches the transition name to dateFormat.
    if (offset < 0f && swipeInfo.position > 0) {
        swipeInfo.direction = SwipeDirection.BACKWARD
        label.value = dateFormat
        offset *= -1f
    } else {
        swipeInfo.direction = SwipeDirection.FORWARD
        label.value = headerText
    }
    // Page changes are applied only once the swipe has settled, never mid-animation.
    if (!swipeState.isAnimationRunning) {
        if (swipeInfo.direction == SwipeDirection.FORWARD && swipeState.currentValue == rightValue) {
            LaunchedEffect(true) {
                // Forward steps stop at the last index, but the state still snaps back to center.
                if (swipeInfo.position < itemProvider.value.itemCount - 1) {
                    swipeInfo = swipeInfo.copy(position = swipeInfo.position + 1)
                }
                swipeState.snapTo(centerValue)
            }
        } else if (swipeInfo.direction == SwipeDirection.BACKWARD && swipeState.currentValue == leftValue) {
            LaunchedEffect(true) {
                swipeInfo = swipeInfo.copy(position = swipeInfo.position - 1)
                swipeState.snapTo(centerValue)
            }
        }
        // Anchors and the shown item follow pageIndex, so they stay fixed while a drag is in
        // progress.
        pageIndex = swipeInfo.position
    }
    val text = label.value
    val swipeModifier = Modifier
        .fillMaxWidth()
        .background(Color.Transparent)
        .swipeable(
            state = swipeState,
            anchors = anchors,
            orientation = Orientation.Horizontal,
            reverseDirection = true,
            thresholds = { _, _ -> FractionalThreshold(0.5f) },
        )
        .onSizeChanged { cardWidth = it.width.toFloat() }
    // The label picks the transition, and the normalized offset drives its progress.
    MotionLayout(
        motionScene = columns,
        progress = offset,
        transitionName = text,
        modifier = swipeModifier,
    ) {
        // The page index and footerText form the child's layout id, so that id changes with each
        // page.
        ContentRow(pageIndex, footerText, verticalScrollForContent) {
            itemProvider.value.Item(pageIndex, fontSize, height)
        }
    }
}

/**
 * Works like addItems, but also passes on the RowState that itemsWithState supplies for each
 * index.
 */
fun <T> addRows(
    listScope: ListScope,
    items: List<T>,
    itemContent: @Composable (T, State<RowState>) -> Unit,
) {
    listScope.itemsWithState(items.size) { index, state ->
        itemContent(items[index], state)
    }
}

@Composable
fun ContentRow(
    backgroundColor: Int,
    idPrefix: String,
    withElevation: Boolean,
    content: @Composable () -> Unit,
) {
    // The id concatenates prefix and number, e.g. "row" with 3 gives "row3".
    var modifier = Modifier.layoutId(idPrefix + backgroundColor)
    if (withElevation) {
        // Clipping comes before the border so both use the same 20 dp corners; the border is black
        // at alpha 60, and no shadow is drawn.
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .border(2.dp, Color(0, 0, 0, 60), RoundedCornerShape(20.dp))
    }
    Box(modifier = modifier) {
        content()
    }
}
