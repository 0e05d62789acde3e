/*
 * Holds one shared content lambda, created once by LambdaFactory from ContentLambda.
 */
package app.ui

public object ConverterHolder {
  public val content: (UiComposer, Int) -> Unit =
    LambdaFactory.create(-1091980426, false, ContentLambda.instance)
}
