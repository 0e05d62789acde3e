package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextToActivity : LambdaBase<Activity?>(1), (ValueProvider6) -> Activity? {
    override fun invoke(p: ValueProvider6): Activity? {
        var context: Context? = p.read(ViewFactory3.contextKey())
        // Unwraps the context chain until an Activity is found; null when there is none.
        while (true) {
            if (context is ContextWrapper) {
                if (context !is Activity) {
                    context = context.baseContext
                    continue
                }
            } else {
                context = null
            }
            return context as Activity?
        }
    }
}
