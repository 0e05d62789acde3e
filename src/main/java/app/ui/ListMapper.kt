/*
 * Evaluates each DataBox in a list against one matcher with default options, returning a new list
 * of MatchResults in the same order.
 */
package app.ui

object ListMapper :
    LambdaBase<Any>(2),
    BinaryFunction2<Matcher2, List<DataBox<*>>, Any> {

    override fun invoke(matcher: Matcher2, src: List<DataBox<*>>): Any {
        val dst = ArrayList<Any?>(src.size)
        for (step in src.indices) {
            val result: MatchResult<Any?> = MatchOps.evaluate(src[step], MatchOps.defaultOptions<Any?>(), matcher)
            dst.add(result)
        }
        return dst
    }
}
