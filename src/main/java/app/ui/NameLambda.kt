/*
 * Casts the argument to String, rejects null, and wraps it in a Name.
 */
package app.ui

/**
 * Lambda for Function1 subclass.
 */
object NameLambda : LambdaBase<Name>(arity = 1), Function1<Any?, Name> {

    override fun invoke(p1: Any?): Name {
        val value = p1 as String?
        requireNonNull(value)
        return Name(value)
    }

}
