/*
 * Each invocation builds a new ActivityReporter from the activity, pairing a value derived from it
 * with a fresh ReportCallback.
 */
package app.ui

import androidx.activity.ComponentActivity

internal class ActivityViewModelFactory(
    private val activity: ComponentActivity,
) : () -> ActivityReporter {
    override fun invoke(): ActivityReporter =
        ActivityReporter(ComponentActivity.`_ᫎ`(activity), ReportCallback(activity))
}
