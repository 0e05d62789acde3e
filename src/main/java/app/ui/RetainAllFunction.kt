/*
 * Keeps only the list's elements found in collection, returning true if the list changed.
 */
package app.ui

class RetainAllFunction(val collection: Collection<*>) : LambdaBase<Any>(1),
    SingleArgFunction<MutableList<Any?>, Boolean> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg: MutableList<Any?>): Boolean {
        return arg.retainAll(collection as Collection<Any?>)
    }
}
