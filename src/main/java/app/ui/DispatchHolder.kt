/*
 * Wraps a count that MessageHandler5 supplies, and the secondary constructor ignores its argument.
 */
package app.ui

class DispatchHolder() {

    constructor(holder: EmptyHolder32) : this()

    fun count(): Int {
        return MessageHandler5.companion()
    }

}
