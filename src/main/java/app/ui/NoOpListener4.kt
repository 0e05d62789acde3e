/*
 * Callback9 whose onDestroy does nothing.
 */
package app.ui

class NoOpListener4 : Callback9 {
    override fun onDestroy() {}
}
