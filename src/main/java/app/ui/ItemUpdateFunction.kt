package app.ui

/**
 * A one-argument function object that casts its argument to Density and passes it to the held
 * item's update.
 */
class ItemUpdateFunction(@JvmField val item: Item3) : LambdaBase(1), SingleArgFunction {
    override fun invoke(density: Any?) {
        process(density as Density)
    }

    fun process(density: Density) {
        item.update(density)
    }
}
