/*
 * Holds one composable lambda, built from PageRenderer.value when the object is first initialized.
 */
package app.ui

object LambdaHolder {
    val lambda: Function2<Composer, Int, Unit> = composableLambda(-860995255, false, PageRenderer.value)
}
