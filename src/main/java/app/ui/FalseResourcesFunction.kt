package app.ui

import android.content.res.Resources

object FalseResourcesFunction : Function1<Resources, Boolean> {
    override fun invoke(resources: Resources): Boolean {
        return false
    }
}
