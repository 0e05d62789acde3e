/*
 * Implements Callback9 with an onFinished that does nothing when it is called.
 */
package app.ui

class NoOpListener2 : Callback9 {
    override fun onFinished() {
    }
}
