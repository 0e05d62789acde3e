/*
 * Disposing removes the callback from the owner's transformations.
 */
package app.ui

class RemovalHandle(val owner: TextFieldState, val callback: SingleArgFunction<*, *>) : Callback9 {
	override fun dispose() {
		TextFieldState.transformationsOf(owner).remove(callback)
	}
}
