/*
 * Callable taking Unit that ignores its argument and always calls setEnabled(true) on the stored
 * presenter.
 */
package app.ui

private class BooleanSetterAction(private val presenter: ClipboardPresenter) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        setEnabled(p1)
    }
    fun setEnabled(unit: Unit) {
        presenter.setEnabled(true)
    }
}
