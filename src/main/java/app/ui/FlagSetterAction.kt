/*
 * Marks an Item3 by setting its flag to true; the stateless shared INSTANCE serves all callers.
 */
package app.ui

class FlagSetterAction : LambdaBase(arity = 1), SingleArgFunction<Any?, Unit> {
    override fun invoke(p1: Any?) {
        markItem(item = p1 as Item3)
    }

    fun markItem(item: Item3) {
        item.setFlag(flag = true)
    }

    companion object {
        val INSTANCE: FlagSetterAction = FlagSetterAction()
    }
}
