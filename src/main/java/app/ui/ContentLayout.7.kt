package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// One row per entry. Each callback is bound to its entry and remembered, so the
// row gets the same lambda until the callback or the entry changes. A missing
// callback is passed to the row as null.
@Composable
fun EntryList(
    entries: List<Entry>,
    onClick: ((Entry) -> Unit)?,
    onLongClick: ((Entry) -> Unit)?,
    onSecondaryClick: ((Entry) -> Unit)?,
    layout: EntryListLayout,
) {
    for (entry in entries) {
        val entryClick: (() -> Unit)? =
            if (onClick == null) null else remember(onClick, entry) { { onClick(entry) } }
        val entryLongClick: (() -> Unit)? =
            if (onLongClick == null) null else remember(onLongClick, entry) { { onLongClick(entry) } }
        val entrySecondaryClick: (() -> Unit)? =
            if (onSecondaryClick == null) null else remember(onSecondaryClick, entry) { { onSecondaryClick(entry) } }

        EntryRow(
            entry = entry,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(layout.itemPadding),
            onClick = entryClick,
            onLongClick = entryLongClick,
            onSecondaryClick = entrySecondaryClick,
        )
    }
}
