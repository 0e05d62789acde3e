package ek

// Predicate that accepts every value.
public object AcceptAll : LambdaBase<Boolean>(1), UnaryFunction<Any?, Boolean> {

    override fun invoke(p1: Any?): Boolean {
        return true
    }
}
