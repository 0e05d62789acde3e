/*
 * Returns a list of pageHost.first() then pageHost.second(), ignoring matcher.
 */
package app.ui

object IntPairListFunction2 : LambdaBase<List<Int>>(2), Function2<Matcher2, PageHost, List<Int>> {
    override fun invoke(matcher: Matcher2, pageHost: PageHost): List<Int> =
        listOf(pageHost.first(), pageHost.second())
}
