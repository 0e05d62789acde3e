package app.ui

class ViewVisibility(
    val bridge: SoftwareKeyboardBridge,
) : Visibility {

    override fun hide() {
        bridge.hideKeyboard()
    }

    override fun show() {
        bridge.showKeyboard()
    }

}
