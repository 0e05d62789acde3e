/*
 * A no-argument function object that always returns true.
 */
package app.ui

internal object TrueProvider2 : Function0<Boolean> {
    public override fun invoke(): Boolean {
        return true;
    }
}
