/*
 * Callback that, when run, attaches the second Owner to the first.
 */
package app.ui

class Linker(val first: Owner, val second: Owner) : Callback9 {
    override fun run() {
        first.attach(second)
    }
}
