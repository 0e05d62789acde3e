/*
 * Redeclares the BindingHolder operations as abstract overrides, so each implementer must supply
 * every one and return a Modifier.
 */
package app.ui

interface ElementCombiner : BindingHolder {
    override fun combine(bind: Modifier, combiner: IntCombiner): Modifier

    override fun weighted(modifier: Modifier, weight: Float, flag: Boolean): Modifier

    override fun transform(bind: Modifier, block: SingleArgFunction): Modifier

    override fun unwrap(modifier: Modifier): Modifier

    override fun align(modifier: Modifier, alignment: IntegerBinaryAdapter): Modifier
}
