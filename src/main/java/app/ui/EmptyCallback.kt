/*
 * Implements Callback9 with a call that does nothing when invoked.
 */
package app.ui

class EmptyCallback : Callback9 {

    override fun call() {}
}
