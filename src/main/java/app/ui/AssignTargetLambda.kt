/*
 * Stores each item it receives into the shared holder, replacing any earlier value, and returns
 * UnitValue.
 */
package app.ui

class AssignTargetLambda(val holder: Holder2<Item4>) : LambdaBase(1), SingleArgFunction {
    override fun invoke(obj: Any?): Any? {
        assign(obj as Item4)
        return UnitValue
    }

    fun assign(item: Item4) {
        holder.value = item
    }
}
