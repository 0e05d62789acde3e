/*
 * Holds three composable lambdas, each created once through restartableLambda with its own fixed
 * number and then reused.
 */
package app.ui

internal object AnimationSpecs2 {
  public val transitionSpec: Function2<ComposeContext, Int, Unit> =
      restartableLambda(-927355320, false, DrawContentLambda)
  public val sizeSpec: Function3<StateStore, ComposeContext, Int, Unit> =
      restartableLambda(923568898, false, DrawSlotLambda)
  public val colorSpec: Function2<ComposeContext, Int, Unit> =
      restartableLambda(1800698411, false, CallbackInvoker3)
}
