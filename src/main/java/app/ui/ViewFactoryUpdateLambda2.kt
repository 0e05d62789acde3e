/*
 * Reruns the holder's update block against its typed view. The block is read again on every call,
 * so a replaced block takes effect on the next invoke.
 */
package app.ui

import android.view.View
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import kotlin.jvm.internal.Lambda

class ViewFactoryUpdateLambda2(
    @JvmField val holder: ViewFactoryHolder<View>
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        updateView()
    }

    fun updateView() {
        val view: View = holder.typedView
        val updateBlock = holder.updateBlock
        updateBlock.invoke(view)
    }
}
