/*
 * A one-argument function that ignores its argument, clears the held CacheHolder2 and returns
 * UnitValue.INSTANCE.
 */
package app.ui

class ClearLambda(@JvmField val holder: CacheHolder2) : LambdaBase(1), SingleArgFunction {
    override fun invoke(o: Any?): Any? {
        clear(o as ActionHolder4?)
        return UnitValue.INSTANCE
    }
    fun clear(action: ActionHolder4?) {
        CacheHolder2.clear(holder)
    }
}
