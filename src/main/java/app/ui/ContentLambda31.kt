/*
 * Holds a composition, a content function and a changed mask, and on invoke forwards them with the
 * composer to EntryFactory2.write.
 */
package app.ui

class ContentLambda31(val composition: ValueHolder14<*>,
    val content: BinaryFunction2<Composer, Int, Unit>,
    val changed: Int) : LambdaBase(2), BinaryFunction2<Composer, Int, Unit> {
    /**
     * The incoming changed argument is ignored; the stored mask, with its lowest bit set, goes
     * through FlagUtils2.changedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) = EntryFactory2.write(
        composition,
        content,
        composer,
        FlagUtils2.changedFlags(this@ContentLambda31.changed or 1)
    )
}
