package app.ui

import androidx.lifecycle.repeatOnLifecycle
import com.weltatro.bus.activities.transfer.ReceiveIdentityVerifyCodeActivity
import androidx.lifecycle.Lifecycle.State as ProviderKind
import kotlinx.coroutines.CoroutineScope as Request2

public class IdentityVerifyCoroutine(
    activity: ReceiveIdentityVerifyCodeActivity,
    scope: LongValue3
) {

    val scope: LongValue3 = scope
    val activity: ReceiveIdentityVerifyCodeActivity = activity

    // Runs the verify-code block each time the activity reaches the given lifecycle state.
    public suspend fun invoke(state: Request2) {
        activity.repeatOnLifecycle(ProviderKind.RESUMED, VerifyCodeCoroutine(activity, scope))
    }
}
