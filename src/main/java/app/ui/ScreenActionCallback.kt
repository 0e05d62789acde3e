package app.ui

import com.weltatro.bus.activities.StartupActivity

/** A click on a request card of the start page: its primary button (kind 0) or its second button (kind 1). */
class ScreenActionCallback(private val activity: StartupActivity, private val kind: Int) : Function1<RequestOptions, Unit> {
    override fun invoke(request: RequestOptions) {
        if (kind == 0) StartupActivity.createRequestStep(activity, request)
        else StartupActivity.createSessionPresenter(activity, request)
    }
}
