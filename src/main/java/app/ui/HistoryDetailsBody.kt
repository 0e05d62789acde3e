package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The picked history event's details (HistoryDetailsContentKt.HistoryDetailsContent). */
@Composable
fun HistoryDetailsBody(details: String?, modifier: Modifier) {
    Text(details.orEmpty(), modifier.verticalScroll(rememberScrollState()).padding(16.dp))
}
