/*
 * Bundles captured drawer arguments into a two-argument function that, when invoked with a
 * composer, forwards them all to MathUtil.drawer.
 */
package app.ui

class ContentLambda43(val content: BinaryFunction2<u865u870u1acf, Int, Unit>, val key: u872u860, val drawerState: _u1ad7u1ad0, val enabled: Boolean, val trailing: BinaryFunction2<u865u870u1acf, Int, Unit>, val changed: Int, val changed1: Int) : LambdaBase(2), BinaryFunction2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        invoke(p1 as u865u870u1acf, (p2 as Number).toInt())
        return Unit
    }
    /**
     * The flags parameter is ignored; the stored changed value with its lowest bit set is passed
     * through FlagUtils2.updateChangedFlags instead.
     */
    fun invoke(composer: u865u870u1acf, flags: Int) { MathUtil.drawer(content, key, drawerState, enabled, trailing, composer, FlagUtils2.updateChangedFlags(changed or 1), changed1) }
}
