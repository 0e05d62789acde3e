/*
 * Renders a message card on a Surface, with an optional action slot and an optional dismiss slot.
 * entryCard turns SnackbarData into those slots: the action label becomes a text button that calls
 * performAction, the dismiss flag becomes a close icon button that calls dismiss, and the message
 * becomes the main content. contentCard then picks a layout. It uses the stacked bottomSheet
 * layout only when clickable is true and an action slot exists, and otherwise uses the single-row
 * custom Layout. Both layouts tint the slots and style the action slot through
 * CompositionLocalProvider.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui._u1ac3u1ac9u1aca
import app.ui._u1ac5u1ac0_
import app.ui._u1ad3u863u1ac9
import app.ui._u1ad9u1ac2_

/**
 * Caps the stacked layout's width; fillMaxWidth after it means the column fills the available
 * width up to this limit.
 */
val MaxWidth = 600.dp
/**
 * Distance from the top edge to the first baseline of the upper block in the stacked layout.
 */
val Margin = 30.dp
/**
 * Start padding used by both layouts.
 */
private val Spacing = (16.dp)
/**
 * End padding, applied only when no footer slot is present.
 */
private val SmallSpace = 8.dp
/**
 * Bottom padding of the stacked column.
 */
private val SpaceSmall = 2.dp
/**
 * Vertical padding around the main content in the single-row layout.
 */
private val SpaceXS    = 6.dp
val Inset = (8.dp)
/**
 * Distance from the last baseline of the upper block to its bottom in the stacked layout.
 */
private val BaselineBottom = 12.dp

/**
 * The trailing lambda is the main content, despite its name onClick; it is forwarded unchanged
 * into whichever layout is chosen.
 */
@Composable
fun contentCard(
    modifier: Modifier = Modifier,
    headerSlot: (@Composable () -> Unit)? = null,
    footerSlot: (@Composable () -> Unit)? = null,
    clickable: Boolean = false,
    border: Shape = SnackbarDefaults.shape,
    containerColor: Color = SnackbarDefaults.color,
    contentColor: Color = SnackbarDefaults.contentColor,
    headerColor: Color = SnackbarDefaults.actionContentColor,
    footerColor: Color = SnackbarDefaults.dismissActionContentColor,
    onClick: @Composable () -> Unit
) {
    Surface(
        modifier = modifier,
        shape = border,
        color = containerColor,
        contentColor = contentColor,
        shadowElevation = ContentCardTokens.Elevation
    ) {
        val textStyle = MaterialTheme.typography.labelLarge
        // Both conditions are required; a clickable card with no action slot still falls back to
        // the single-row layout.
        if (clickable && headerSlot != null) {
            // Arguments are positional, so onClick fills bottomSheet's headerSlot parameter and
            // headerSlot fills its child parameter. The main content is placed on top and the
            // action slot goes in the row below.
            bottomSheet(onClick, headerSlot, footerSlot, textStyle, headerColor, footerColor)
        } else {
            // The label style here reaches only the header slot; the main content keeps the
            // surrounding text style.
            singleRowLayout(onClick, headerSlot, footerSlot, textStyle, headerColor, footerColor)
        }
    }
}

@Composable
fun entryCard(
    entry: SnackbarData,
    modifier: Modifier = Modifier,
    clickable: Boolean = false,
    shape: Shape = SnackbarDefaults.shape,
    containerColor: Color = SnackbarDefaults.color,
    contentColor: Color = SnackbarDefaults.contentColor,
    labelColor: Color = SnackbarDefaults.actionColor,
    headerColor: Color = SnackbarDefaults.actionContentColor,
    footerColor: Color = SnackbarDefaults.dismissActionContentColor
) {
    // A null action label yields no action slot, so the card cannot take the stacked layout even
    // when clickable is true.
    val actionLabel = entry.visuals.actionLabel
    val headerSlot: (@Composable () -> Unit)? = if (actionLabel != null) {
        @Composable {
            TextButton(onClick = { entry.performAction() }) {
                Text(actionLabel, color = labelColor)
            }
        }
    } else null
    // The close icon has a null content description, so the button has no spoken label of its own.
    val footerSlot: (@Composable () -> Unit)? = if (entry.visuals.withDismissAction) {
        @Composable {
            IconButton(onClick = { entry.dismiss() }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    } else null
    // The 12 dp padding is chained onto the caller's modifier before it reaches the Surface, so it
    // surrounds the card's shape.
    contentCard(
        modifier = modifier.padding(12.dp),
        headerSlot = headerSlot,
        footerSlot = footerSlot,
        clickable = clickable,
        border = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        headerColor = headerColor,
        footerColor = footerColor
    ) {
        Text(entry.visuals.message)
    }
}

// Places the first slot above a row holding the styled second slot and the optional third one.
@Composable
private fun bottomSheet(
    headerSlot: @Composable () -> Unit,
    child: @Composable () -> Unit,
    footerSlot: (@Composable () -> Unit)?,
    sheetShape: TextStyle,
    childColor: Color,
    footerColor: Color
) {
    Column(
        modifier = Modifier.widthIn(max = MaxWidth).fillMaxWidth().padding(start = Spacing, bottom = SpaceSmall)
    ) {
        // The end padding keeps the upper block off the right edge, while the baseline padding
        // sets its vertical rhythm independently of font size.
        Box(modifier = Modifier.paddingFromBaseline(top = Margin, bottom = BaselineBottom).padding(end = SmallSpace)) {
            headerSlot()
        }
        // The row is pushed to the end edge, and end padding is added only when no footer occupies
        // that edge.
        Box(modifier = Modifier.align(Alignment.End).padding(end = if (footerSlot != null) 0.dp else SmallSpace)) {
            Row {
                // The child slot gets both the passed colour and text style; the footer below gets
                // only a colour.
                CompositionLocalProvider(
                    LocalContentColor provides childColor,
                    LocalTextStyle provides sheetShape,
                    content = child
                )
                if (footerSlot != null) {
                    CompositionLocalProvider(LocalContentColor provides footerColor, content = footerSlot)
                }
            }
        }
    }
}

// Lays the slots out side by side; the measure policy finds each slot by its layout id.
@Composable
private fun singleRowLayout(
    content: @Composable () -> Unit,
    header: (@Composable () -> Unit)?,
    footer: (@Composable () -> Unit)?,
    headerStyle: TextStyle,
    headerColor: Color,
    footerColor: Color
) {
    // End padding mirrors the stacked layout: 8 dp without a footer and 0 dp with one.
    val layoutModifier = Modifier.padding(start = Spacing, end = if (footer == null) SmallSpace else 0.dp)
    val contentId = _u1ad3u863u1ac9.`ࡡ`("", (_u1ac5u1ac0_.`_᫊`() xor 0xffffc000.toInt()).toShort())
    // Each header code is shifted down by three times this key plus its index. For the character
    // at index 2, the offset is 3·headerKey + 2.
    val headerKey = (_u1ac5u1ac0_.`_᫊`() xor 0xffffa08f.toInt()).toShort()
    val headerCodes = IntArray("".length)
    val headerReader = _u1ac3u1ac9u1aca("")
    var headerLength = 0
    while (headerReader.`_᫃ᫎࡩ`()) {
        val code = headerReader.`_ᫎࡩ_4`()
        val glyph = _u1ad9u1ac2_.`_᫏`(code)
        // The array index advances with headerLength, so entries are filled in reading order.
        headerCodes[headerLength] =
            glyph.`ࡠ_᫄`(glyph.`__᫄_2`(code) - (headerKey + headerKey + headerKey + headerLength))
        headerLength++
    }
    // Only the first headerLength entries become the id.
    val headerId = String(headerCodes, 0, headerLength)
    val footerKey = (_u1ac5u1ac0_.`_᫊`() xor 0xffffba5c.toInt()).toShort()
    // Footer codes use a different offset: index times footerStep, xor footerKey. At index 0 the
    // offset is footerKey alone.
    val footerStep = (_u1ac5u1ac0_.`_᫊`() xor 0xffff95c8.toInt()).toShort()
    val footerCodes = IntArray("".length)
    val footerReader = _u1ac3u1ac9u1aca("")
    var footerLength = 0
    while (footerReader.`_᫃ᫎࡩ`()) {
        val code = footerReader.`_ᫎࡩ_4`()
        val glyph = _u1ad9u1ac2_.`_᫏`(code)
        footerCodes[footerLength] =
            glyph.`ࡠ_᫄`(glyph.`__᫄_2`(code) - ((footerLength * footerStep) xor footerKey.toInt()))
        footerLength++
    }
    val footerId = String(footerCodes, 0, footerLength)
    // remember has no keys, so the policy built on the first composition is reused even if the ids
    // would later be computed differently.
    val measurePolicy = remember { SingleRowMeasurePolicy(headerId, footerId, contentId) }
    Layout(
        content = {
            Box(modifier = Modifier.layoutId(contentId).padding(vertical = SpaceXS)) {
                content()
            }
            if (header != null) {
                Box(modifier = Modifier.layoutId(headerId)) {
                    CompositionLocalProvider(
                        LocalContentColor provides headerColor,
                        LocalTextStyle provides headerStyle,
                        content = header
                    )
                }
            }
            if (footer != null) {
                Box(modifier = Modifier.layoutId(footerId)) {
                    CompositionLocalProvider(LocalContentColor provides footerColor, content = footer)
                }
            }
        },
        modifier = layoutModifier,
        measurePolicy = measurePolicy
    )
}
