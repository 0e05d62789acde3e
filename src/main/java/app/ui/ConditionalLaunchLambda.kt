/*
 * Starts OwnerResumeCoroutine in the given scope only when settings.isReady() holds. It returns
 * whether it launched, and true means the coroutine was started, not that it finished.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConditionalLaunchLambda(
    @JvmField val settings: PageHost,
    @JvmField val scope: CoroutineScope
) : Lambda<Boolean>(0), () -> Boolean {

    override fun invoke(): Boolean {
        if (!settings.isReady()) {
            return false
        }
        scope.launch(block = OwnerResumeCoroutine(settings, null))
        return true
    }
}
