/*
 * A stateless singleton that runs whatever no-argument block it is given and returns UnitValue.
 */
package app.ui

object RunBlockLambda : LambdaBase(1), SingleArgFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        // An argument that is not a NoArgFunction fails this cast with a ClassCastException.
        run(obj as NoArgFunction<UnitValue>)
        return UnitValue
    }

    fun run(block: NoArgFunction<UnitValue>) {
        block.invoke()
    }
}
