/*
 * Draws a centered 40dp logo above a centered title in a full-width column padded on its start,
 * top and end, with both merged into one accessibility node. A preview function renders it inside
 * AppTheme with a fixed title.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.ui.RuntimeChecks.Companion.resolveString
import com.weltatro.bus.R

@Composable
fun createPreview(text: String) {
    // Spacing is read from a composition local, so the padding follows whatever the surrounding
    // composition provides.
    val spacing = LocalSpacing.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium)
            .testTag("")
            // Logo and title are read as a single accessibility node.
            .semantics(mergeDescendants = true) {}
    ) {
        Image(
            painter = painterResource(R.drawable.start_page_logo),
            contentDescription = resolveString(""),
            modifier = Modifier.size(40.dp).align(Alignment.CenterHorizontally)
        )
        // The start padding counts toward the width that gets centered, so the visible text sits
        // shifted toward the end by half of spacing.small.
        TitleText(
            text = text,
            modifier = Modifier.padding(start = spacing.small).align(Alignment.CenterHorizontally)
        )
    }
}

@Preview
@Composable
fun renderPreview(@PreviewParameter(PreviewParamsProvider::class) boolean: Boolean) {
    // Wrapping the preview in AppTheme gives it the app's theme.
    AppTheme {
        createPreview(text = "Title")
    }
}
