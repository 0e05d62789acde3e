/*
 * Composable that remembers a Boolean state, false at first, and launches a ListCollector6 effect
 * keyed on page that receives that state. It returns the state so callers can read it.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
public fun KeyEventHandler7(
	page: PageProvider,
): State<Boolean> {
	// Remembered so that the effect and the caller share one holder across recompositions.
	val shouldDispatchKeyEventHolder = remember { mutableStateOf(false) }

	// Restarts the effect whenever the page changes.
	val effect = remember(page) {
		ListCollector6(page, shouldDispatchKeyEventHolder, null)
	}
	LaunchedEffect(page, effect)

	return shouldDispatchKeyEventHolder
}
