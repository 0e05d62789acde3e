/*
 * Finds the Context2 for the current composition by trying three sources in turn: a value provided
 * through LocalActivity, one found from the current view, then the base-context chain of the
 * current Context.
 */
package app.ui

import android.content.Context
import android.content.ContextWrapper

object ContextResolver2 {

    val LocalActivity = ValueProducer2<Context2?>(defaultFactory = NullSupplier)

    /**
     * Inside the scope this binding creates, resolve() returns c before it tries any other lookup.
     */
    fun wrap(c: Context2): ValueHolder14<Context2?> = LocalActivity provides c

    @Composable
    fun resolve(): Context2? {
        var activityContext = LocalActivity.current
        if (activityContext == null) {
            activityContext = ViewActivityFinder.find(PlatformLocals.view().current)
        }
        if (activityContext == null) {
            var context: Context? = PlatformLocals.context().current
            // Unwraps base contexts until a Context2 turns up; anything that is not a ContextWrapper ends the search
            while (true) {
                if (context !is ContextWrapper) {
                    context = null
                    break
                }
                if (context is Context2) {
                    break
                }
                context = context.baseContext
            }
            // The cast cannot fail, because the loop leaves context either null or a Context2.
            activityContext = context as Context2?
        }
        return activityContext
    }
}
