/*
 * Defines five text composables that share one pattern: each reads the current theme from
 * LocalAppTheme and draws a Material3 Text in the default font family, changing only size, weight
 * and color. Title is 20sp bold, Subtitle 16sp bold, and Body 16sp normal weight. Secondary is
 * also 16sp normal weight but uses the secondary text color, and Small is 14sp. A preview wraps
 * all five in AppTheme on a rounded, bordered card whose colors depend on the darkTheme flag from
 * the preview parameter provider.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.sp

/**
 * Passing null for textAlign lets Text fall back to the alignment in its default style.
 */
@Composable
fun TitleText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    // The color is read during composition, so it follows whatever theme an enclosing AppTheme
    // provides.
    val theme = LocalAppTheme.current
    Text(
        text = text,
        modifier = modifier,
        fontSize = 20.sp,
        fontFamily = FontFamily.Default,
        color = theme.colors.textPrimary,
        fontWeight = FontWeight.Bold,
        textAlign = textAlign,
    )
}

@Composable
fun SubtitleText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    val theme = LocalAppTheme.current
    Text(
        text = text,
        modifier = modifier,
        fontSize = 16.sp,
        fontFamily = FontFamily.Default,
        color = theme.colors.textPrimary,
        fontWeight = FontWeight.Bold,
        textAlign = textAlign,
    )
}

@Composable
fun BodyText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    val theme = LocalAppTheme.current
    Text(
        text = text,
        modifier = modifier,
        fontSize = 16.sp,
        fontFamily = FontFamily.Default,
        color = theme.colors.textPrimary,
        textAlign = textAlign,
    )
}

@Composable
fun SecondaryText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    val theme = LocalAppTheme.current
    Text(
        text = text,
        modifier = modifier,
        fontSize = 16.sp,
        fontFamily = FontFamily.Default,
        color = theme.colors.textSecondary,
        textAlign = textAlign,
    )
}

@Composable
fun SmallText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    val theme = LocalAppTheme.current
    Text(
        text = text,
        modifier = modifier,
        fontSize = 14.sp,
        fontFamily = FontFamily.Default,
        color = theme.colors.textPrimary,
        textAlign = textAlign,
    )
}

@Composable
@Preview
fun previewParam(@PreviewParameter(provider = PreviewParamsProvider::class) darkTheme: Boolean) {
    AppTheme {
        val theme = LocalAppTheme.current
        val dimens = LocalAppDimens.current
        // Modifier order matters here: the first padding makes an outer margin, clip comes before
        // background so the fill is rounded, and the last padding insets the content inside the
        // border.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.spacing)
                .clip(RoundedCornerShape(dimens.cornerRadius))
                .background(backgroundColor(theme.colors, darkTheme))
                .accentBorder(dimens.borderWidth, borderColor(theme.colors, darkTheme))
                // the start edge also leaves room for the border width
                .padding(
                    start = dimens.borderWidth + dimens.spacing,
                    top = dimens.spacing,
                    end = dimens.spacing,
                    bottom = dimens.spacing,
                )
        ) {
            // Each call passes an empty string, so every style adds its line height to the card
            // but shows no glyphs.
            SmallText("")
            BodyText("")
            SecondaryText("")
            SubtitleText("")
            TitleText("")
        }
    }
}
