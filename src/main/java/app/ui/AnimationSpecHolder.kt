/*
 * Holds a composable lambda that simply calls AnimationSpecs.spec when invoked.
 */
package app.ui

object AnimationSpecHolder {

    val spec: @Composable () -> Unit = @Composable {
        AnimationSpecs.spec()
    }
}
