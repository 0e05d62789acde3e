package app.ui

/**
 * Lambda that ignores its argument and always returns [value].
 */
public class ConstantBooleanLambda(private val value: Boolean) :
    LambdaBase<Boolean>(arity = 1), Function1<Unit, Boolean> {
    override fun invoke(p1: Unit): Boolean {
        return value
    }
}
