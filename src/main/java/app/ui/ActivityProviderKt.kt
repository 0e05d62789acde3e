/*
 * Declares a static local holding an Activity, created with ContextToActivity.
 */
package app.ui

import android.app.Activity

val activityProvider: ProvidableLocal<Activity> = LocalFactory.staticLocalOf(ContextToActivity)
