/*
 * Applies the holder's update block to the holder's view and only then calls clearUpdate on the
 * holder.
 */
package app.ui

import android.view.View
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import kotlin.jvm.internal.Lambda

class ViewUpdater2(val holder: ViewFactoryHolder<View>) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = update()

    fun update() {
        val view = ViewFactoryHolder.view(holder)
        holder.updateBlock()(view)
        ViewFactoryHolder.clearUpdate(holder)
    }
}
