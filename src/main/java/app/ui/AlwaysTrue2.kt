package app.ui

/**
 * Predicate that returns `true` for every [Input].
 */
public object AlwaysTrue2 : LambdaBase<Boolean>(1), SingleArgFunction<Input, Boolean> {
    public override fun invoke(input: Input): Boolean = true
}
