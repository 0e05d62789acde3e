package app.ui

import com.weltatro.bus.activities.transfer.ReceiveIdentityVerifyCodeActivity

public class IdentityVerifyCoroutine(
    activity: ReceiveIdentityVerifyCodeActivity,
    scope: LongValue3
) {

    val scope: LongValue3 = scope
    val activity: ReceiveIdentityVerifyCodeActivity = activity

    // Runs the verify-code block each time the activity reaches the given lifecycle state.
    public suspend fun invoke(state: Request2) {
        LifecycleRepeater.repeatOnLifecycle(activity, ProviderKind.RESUMED, VerifyCodeCoroutine(activity, scope, null))
    }
}
