/*
 * Holds four composable content lambdas. Each is created once, when the object initialises, by
 * passing a fixed key and its lambda singleton to ComposableLambdas.instance, then cast to a
 * (ComposeContext, Int) function. The fields are public and mutable, and each getter returns its
 * field's current value.
 */
package app.ui

@Suppress("UNCHECKED_CAST")
object FunctionHolder7 {
    @JvmField
    var contentOne: (ComposeContext, Int) -> Unit =
        ComposableLambdas.instance(1519764251, false, ContentOneLambda) as (ComposeContext, Int) -> Unit

    @JvmField
    var contentTwo: (ComposeContext, Int) -> Unit =
        ComposableLambdas.instance(836907051, false, ContentTwoLambda) as (ComposeContext, Int) -> Unit

    @JvmField
    var contentThree: (ComposeContext, Int) -> Unit =
        ComposableLambdas.instance(-297736342, false, ContentThreeLambda) as (ComposeContext, Int) -> Unit

    @JvmField
    var contentFour: (ComposeContext, Int) -> Unit =
        ComposableLambdas.instance(1545895435, false, ContentFourLambda) as (ComposeContext, Int) -> Unit

    fun getContentFour(): (ComposeContext, Int) -> Unit = contentFour

    fun getContentTwo(): (ComposeContext, Int) -> Unit = contentTwo

    fun getContentThree(): (ComposeContext, Int) -> Unit = contentThree

    fun getContentOne(): (ComposeContext, Int) -> Unit = contentOne
}
