package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection

/** The scaffold that ScreenScaffoldKt.ScreenScaffold stands for: title and back button above the content, or the
 * content alone inside its padding when [showTopBar] is off. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenScaffoldContent(
    showTopBar: Boolean,
    title: String?,
    onBack: () -> Unit,
    contentPadding: PaddingValues,
    content: @Composable (PaddingValues) -> Unit,
) {
    if (!showTopBar) {
        content(contentPadding)
        return
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title.orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                },
            )
        },
    ) { inner ->
        val direction = LocalLayoutDirection.current
        content(
            PaddingValues(
                start = inner.calculateStartPadding(direction) + contentPadding.calculateStartPadding(direction),
                top = inner.calculateTopPadding() + contentPadding.calculateTopPadding(),
                end = inner.calculateEndPadding(direction) + contentPadding.calculateEndPadding(direction),
                bottom = inner.calculateBottomPadding() + contentPadding.calculateBottomPadding(),
            )
        )
    }
}
