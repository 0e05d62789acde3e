/*
 * Creates a handle from owner when constructed and returns it to owner when forgotten or
 * abandoned; remembering does nothing.
 */
package app.ui

class EffectHandle(
    val owner: StateProducer,
) : ConsentListener {

    val handle: ScopeHandle = owner.createHandle()

    override fun onRemembered() = Unit

    override fun onForgotten() {
        owner.release(handle)
    }

    override fun onAbandoned() {
        owner.release(handle)
    }
}
