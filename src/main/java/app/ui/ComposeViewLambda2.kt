/*
 * Supplies an AndroidComposeView's view state as a no-argument function, querying the view again
 * on every call.
 */
package app.ui

import androidx.compose.ui.platform.AndroidComposeView

class ComposeViewLambda2(val `$this`: AndroidComposeView) :
    LambdaBase<ViewState>(0), Function0<ViewState> {

    override fun `invoke`(): ViewState {
        return AndroidComposeView.viewState(`$this`)
    }
}
