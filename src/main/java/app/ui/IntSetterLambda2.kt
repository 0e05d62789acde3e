/*
 * A two-argument function that unwraps an IntWrapper2 and writes its Int into a TrimPathDrawable
 * through setValue; any other argument type makes the casts throw.
 */
package app.ui

internal object IntSetterLambda2 : LambdaBase<Unit>(2),
    BinaryFunction2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        this.applyValue(p1 as TrimPathDrawable, (p2 as IntWrapper2).unwrap())
    }

    fun applyValue(value: TrimPathDrawable, marker: Int) {
        value.setValue(marker)
    }
}
