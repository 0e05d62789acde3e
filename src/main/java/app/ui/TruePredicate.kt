/*
 * A single shared predicate that accepts every input, including null, and declares an arity of one
 * to LambdaBase.
 */
package app.ui

private object TruePredicate : LambdaBase(1), SingleArgFunction<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean {
        return true
    }
}
