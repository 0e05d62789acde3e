package app.ui

class LayoutPlacement(
    val modifier: Modifier, val index: Int, val data: WindowFlags, val context: Int,
    val flags: FlagSet, val bits: Int
) : Lambda2<Any?, Any?, Any?>, LambdaBase<Any?>(2) {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return UnitValue
    }

    fun invoke(composer: Composer, index0: Int) {
        ActionDispatcher4.place(
            modifier, index, data, context, flags, composer, FlagUtils2.or(bits or 1)
        )
    }
}
