/*
 * Collects a holder's status, code and reason into a list. The first argument is ignored, and a
 * null holder throws.
 */
package app.ui

object StatusTripleCollector : LambdaBase(2), BinaryFunction2<Matcher2, StateHolder19, List<*>> {
    override fun invoke(p1: Matcher2?, p2: StateHolder19?): List<*> {
        val holder = p2!!
        val array = arrayOf(holder.state().status, holder.state().code, holder.state().reason)
        return DefaultIds.toStatusList(array)
    }
}
