/*
 * Supplies a new _u1acfu1ad5u1acb on each call, built from the activity's application, the
 * activity and its intent extras, which may be null.
 */
package app.ui

import androidx.activity.ComponentActivity
import app.ui._u1acfu1ad5u1acb

private class ActivityArgsProvider(
    private val activity: ComponentActivity,
) : () -> _u1acfu1ad5u1acb {
    override fun invoke(): _u1acfu1ad5u1acb {
        return _u1acfu1ad5u1acb(activity.application, activity, activity.intent?.extras)
    }
}
