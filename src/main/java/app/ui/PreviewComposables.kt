/*
 * Renders a full-width card whose background and border colors follow its selection state, and two
 * previews that show it without and with a top divider. All sizes and colors come from
 * AppThemeTokens, and showDivider changes both the top corner shape and whether a divider row is
 * drawn.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

/**
 * Card showing [text], highlighted when [selected].
 * With [showDivider] the top corners are square and a divider is drawn on top,
 * so the card joins the one above it.
 */
@Composable
fun SelectableCard(selected: Boolean, showDivider: Boolean, text: String) {
    val colors = AppThemeTokens.colors
    val dimensions = AppThemeTokens.dimensions
    val topRadius = if (showDivider) 0.dp else dimensions.cornerRadius
    val bottomRadius = dimensions.cornerRadius
    // Modifier order matters: the outer horizontal padding stays outside the clipped shape,
    // clipping comes before the background so the fill follows the corners, and the inner padding
    // after the border insets the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensions.spacing)
            .clip(RoundedCornerShape(topRadius, topRadius, bottomRadius, bottomRadius))
            .background(cardBackground(colors.card, selected))
            .outlineBorder(dimensions.borderWidth, cardBorder(colors.card, selected))
            .padding(
                start = dimensions.spacing + dimensions.borderWidth,
                end = dimensions.spacing,
                bottom = dimensions.spacing
            )
    ) {
        // The column has no top padding, so the divider lies flush on the card's top edge.
        if (showDivider) {
            HorizontalDivider(thickness = dimensions.dividerThickness, color = colors.card.divider)
        }
        // The text's own top padding supplies the gap below the divider or the top edge.
        AppText(
            text = text,
            modifier = Modifier
                .padding(top = dimensions.spacing)
                .testTag("")
        )
    }
}

@Composable
fun SelectableCardPreview(
    @PreviewParameter(BooleanOptions::class) selected: Boolean
) {
    // The selected value for each preview comes from the BooleanOptions preview parameter
    // provider.
    AppTheme {
        SelectableCard(selected = selected, showDivider = false, text = "")
    }
}

@Composable
fun SelectableCardWithDividerPreview(
    @PreviewParameter(BooleanOptions::class) selected: Boolean
) {
    AppTheme {
        SelectableCard(selected = selected, showDivider = true, text = "")
    }
}
