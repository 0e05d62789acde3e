/*
 * BaseHolder with a null style, plus a NO_ID constant of 0 and a shared EMPTY instance.
 */
package app.ui

class NoIdState : BaseHolder<BaseStyle>(null) {

    companion object {
        const val NO_ID = 0
        val EMPTY = NoIdState()
    }
}
