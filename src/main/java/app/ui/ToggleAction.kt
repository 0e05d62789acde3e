package app.ui

class ToggleAction(
    val checked: MutableValueHolder<Boolean>,
    val engineController: ClipboardPresenter
) : () -> Unit {
    override fun invoke() = toggle()
    fun toggle() {
        checked.value = !checked.value
        engineController.refresh(true)
    }
}
