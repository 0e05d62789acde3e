/*
 * Renders one chip as a rounded, colored card below a top gap, with optional header lines, a title
 * and a list of body lines. The fill and start border colors come from containerColor and
 * borderColor, both chosen by hasSkill. The preview wraps the card in AppTheme and takes hasSkill
 * values from BooleanPreviewProvider.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter

@Composable
fun ChipP(
    hasSkill : Boolean,
    itemTitle : String?,
    type : String?,
    title : String,
    ancients : List<String>,
) {

    val colors = AppTheme.colors
    val dimens = AppTheme.dimens

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = dimens.spacingMedium)
    ) {
        // Full-width gap of spacingLarge above the card, inside the outer horizontal padding.
        Spacer(modifier = Modifier.fillMaxWidth().height(dimens.spacingLarge))

        // clip comes before background so the fill follows the rounded corners, and
        // mergeDescendants makes the card's texts one accessibility node.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimens.cornerRadius))
                .background(containerColor(colors.chip, hasSkill))
                .startBorder(dimens.borderWidth, borderColor(colors.chip, hasSkill))
                // the start side also makes room for the border stripe
                .padding(
                    start = dimens.spacingMedium + dimens.borderWidth,
                    top = dimens.spacingSmall,
                    end = dimens.spacingMedium,
                    bottom = dimens.spacingSmall
                )
                .testTag("")
                .semantics(mergeDescendants = true) {}
        ) {
            // The header column, with its bottom padding, is built only when at least one of
            // itemTitle or type is non-null, so an absent header leaves no extra space.
            if (itemTitle != null || type != null) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(bottom = dimens.spacingSmall)
                ) {
                    if (itemTitle != null) {
                        TitleText(itemTitle, Modifier.fillMaxWidth(), TextAlign.Start)
                    }
                    if (type != null) {
                        LabelText(type, Modifier.fillMaxWidth(), TextAlign.Start)
                    }
                }
            }

            TitleText(
                title,
                Modifier.fillMaxWidth().padding(bottom = dimens.spacingSmall),
                TextAlign.Start
            )

            // Each entry after the first is preceded by a separator line, so three entries render
            // entry, separator, entry, separator, entry, and an empty list renders nothing below
            // the title.
            ancients.forEachIndexed { index, ancient ->
                if (index > 0) {
                    BodyText("\f", Modifier.fillMaxWidth(), TextAlign.Start)
                }
                BodyText(ancient, Modifier.fillMaxWidth(), TextAlign.Start)
            }
        }
    }
}

@Composable
fun ChipPreview(@PreviewParameter(provider = BooleanPreviewProvider::class) hasSkill: Boolean) {
    AppTheme {
        // Empty but non-null strings still create the header column, and two entries show one
        // separator.
        ChipP(hasSkill, "", "", "", listOf("", ""))
    }
}
