/*
 * Forwards each PropertyInfo to the owner's predicate and returns its answer.
 */
package app.ui

class PredicateAdapter2(
    val owner: PredicateHolder,
) : LambdaBase<Boolean>(1), SingleArgFunction<PropertyInfo, Boolean> {

    override fun invoke(p1: PropertyInfo): Boolean = owner.predicate().invoke(p1)
}
