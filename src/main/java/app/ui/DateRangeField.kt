/*
 * Builds the title and the start/end headline for a date range picker. RangeTitle picks one of two
 * title strings by display mode, while RangeFields resolves the start and end labels and hands
 * them, with text placeholder and separator slots, to a private row. The row formats both dates
 * with the given DatePickerFormatter and shows a placeholder wherever the formatted text is null.
 * It also replaces its children's semantics with one combined description, announced as a polite
 * live region.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.unit.dp

/**
 * Title and headline composables for a date range picker.
 */
object DateRangeField {

    /** Shows the title for the given display mode; other modes show nothing. */
    @Composable
    fun RangeTitle(
        displayMode: DisplayMode,
        modifier: Modifier = Modifier,
    ) {
        when (displayMode) {
            DisplayMode.Picker -> Text(
                text = getString(Strings(R.string.date_range_picker_title)),
                modifier = modifier,
            )
            DisplayMode.Input -> Text(
                text = getString(Strings(R.string.date_range_input_title)),
                modifier = modifier,
            )
        }
    }

    /** Shows the formatted start and end dates, or their labels while a date is missing. */
    @Composable
    fun RangeFields(
        startEpochMillis: Long?,
        endEpochMillis: Long?,
        displayMode: DisplayMode,
        dateFormatter: DatePickerFormatter,
        modifier: Modifier = Modifier,
    ) {
        // Each label is resolved once and used both as the visible placeholder and as the prefix
        // of the spoken headline, so what is shown and what is announced stay in step.
        val startLabel = getString(Strings(R.string.date_range_picker_start_headline))
        val endLabel = getString(Strings(R.string.date_range_picker_end_headline))
        RangeFieldsRow(
            startEpochMillis = startEpochMillis,
            endEpochMillis = endEpochMillis,
            displayMode = displayMode,
            dateFormatter = dateFormatter,
            modifier = modifier,
            startLabel = startLabel,
            endLabel = endLabel,
            startPlaceholder = { Text(text = startLabel) },
            endPlaceholder = { Text(text = endLabel) },
            separator = { Text(text = "-") },
        )
    }

    /**
     * Callers supply the placeholder and separator content; this function decides when each
     * appears and what the whole row announces.
     */
    @Composable
    private fun RangeFieldsRow(
        startEpochMillis: Long?,
        endEpochMillis: Long?,
        displayMode: DisplayMode,
        dateFormatter: DatePickerFormatter,
        modifier: Modifier,
        startLabel: String,
        endLabel: String,
        startPlaceholder: @Composable () -> Unit,
        endPlaceholder: @Composable () -> Unit,
        separator: @Composable () -> Unit,
    ) {
        // The locale is read once, so the visible text and the spoken descriptions are formatted
        // for the same locale.
        val locale = defaultLocale()
        val startText = dateFormatter.formatDate(startEpochMillis, locale)
        val endText = dateFormatter.formatDate(endEpochMillis, locale)
        // Spoken descriptions fall back to a "nothing selected / entered" text per display mode.
        val startDescription = dateFormatter.formatDate(startEpochMillis, locale, forContentDescription = true)
            ?: when (displayMode) {
                DisplayMode.Picker -> getString(Strings(R.string.date_picker_no_selection_description))
                DisplayMode.Input -> getString(Strings(R.string.date_input_no_input_description))
                else -> ""
            }
        // The end date uses the same fallback, so a range with a start but no end announces the
        // start date followed by the mode's no-selection or no-input text.
        val endDescription = dateFormatter.formatDate(endEpochMillis, locale, forContentDescription = true)
            ?: when (displayMode) {
                DisplayMode.Picker -> getString(Strings(R.string.date_picker_no_selection_description))
                DisplayMode.Input -> getString(Strings(R.string.date_input_no_input_description))
                else -> ""
            }
        val labelSeparator = ""
        val startHeadline = startLabel + labelSeparator + startDescription
        val endHeadline = endLabel + labelSeparator + endDescription

        // clearAndSetSemantics drops the child Texts' own semantics, so a screen reader hears only
        // the combined description instead of each date and the separator separately.
        Row(
            modifier = modifier.clearAndSetSemantics {
                // Polite means a change in the range is announced once current speech finishes,
                // without interrupting it.
                liveRegion = LiveRegionMode.Polite
                contentDescription = "$startHeadline, $endHeadline"
            },
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Start and end are decided independently: with only a start picked, the row shows the
            // start date, the separator and then the end label.
            if (startText != null) {
                Text(text = startText)
            } else {
                startPlaceholder()
            }
            // The separator is always emitted, even when neither date is set, so the row keeps the
            // same layout in every state.
            separator()
            if (endText != null) {
                Text(text = endText)
            } else {
                endPlaceholder()
            }
        }
    }
}
