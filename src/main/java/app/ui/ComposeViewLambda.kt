/*
 * Wraps an AndroidComposeView in a one-argument function that creates a new ViewInputAdapter for
 * each CoroutineScope3 it receives, bound to the view and its shared layout.
 */
package app.ui

import androidx.compose.ui.platform.AndroidComposeView

internal class ComposeViewLambda(@JvmField val view: AndroidComposeView) : LambdaBase<ViewInputAdapter>(1), SingleArgFunction<CoroutineScope3, ViewInputAdapter> {

    override fun invoke(scope: CoroutineScope3): ViewInputAdapter {
        return ViewInputAdapter(this.view, this.view.sharedLayout(), scope)
    }
}
