/*
 * A one-argument function object that clears the text of the given TransitionHolder2 by setting it
 * to an empty string.
 */
package app.ui

class TextSetterLambda2 : LambdaBase<Any?>(1), SingleArgFunction<TransitionHolder2, Unit> {
    override fun invoke(p1: TransitionHolder2) {
        p1.setText("")
    }
}
