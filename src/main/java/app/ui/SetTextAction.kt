/*
 * Reusable two-argument callback that sets the given string as the text of a TrimPathDrawable.
 */
package app.ui

internal object SetTextAction : Function2<TrimPathDrawable, String, Unit> {
    override fun invoke(a: TrimPathDrawable, b: String) {
        a.setText(b)
    }
}
