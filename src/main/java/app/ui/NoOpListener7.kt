/*
 * A listener whose invoke ignores every code, with a CODE constant of 0.
 */
package app.ui

class NoOpListener : IntListener {
    override fun invoke(code: Int) {}
    companion object {
        const val CODE = 0
    }
}
