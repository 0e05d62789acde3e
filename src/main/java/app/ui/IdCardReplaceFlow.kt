/*
 * Feeds each uiState emission of the activity's view model to an ActivityEventHandler; never
 * returns normally.
 */
package app.ui

import com.weltatro.bus.activities.idcard.IdCardReplaceActivity

suspend fun collectIdCardReplaceState(activity: IdCardReplaceActivity): Nothing =
    IdCardReplaceActivity.getViewModel(activity).uiState.collect(ActivityEventHandler(activity))
