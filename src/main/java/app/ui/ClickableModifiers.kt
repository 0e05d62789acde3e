/*
 * Wraps a Modifier with either a click element or an indication-only element; both start disabled
 * unless enabled is passed.
 */
package app.ui

import androidx.compose.ui.Modifier

fun Modifier.clickable(indication: Defaults25, enabled: Boolean = false, onClick: ClickHandler? = null): Modifier =
    then(ClickableElement(indication, enabled, onClick))

fun Modifier.clickableIndication(indication: Defaults25, enabled: Boolean = false): Modifier =
    then(IndicationElement(indication, enabled))
