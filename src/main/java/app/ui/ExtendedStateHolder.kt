/*
 * Narrows CallbackHolder's getter, setter and reset callbacks to three-argument functions, keeping
 * id-based handling and current-value access.
 */
package app.ui

@Marker4
interface ExtendedStateHolder: CallbackHolder {
    override fun getterCallback(): Function3<*, *, *, *>

    override fun setterCallback(): Function3<*, *, *, *>

    override fun handle(id: Int, vararg args: Any?): Any?

    override fun resetCallback(): Function3<*, *, *, *>

    override fun currentValue(): Any?
}
