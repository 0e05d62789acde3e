/*
 * Builds ValueHolder15 instances: an empty ValueDelegate2, or an InvokeThreeArgAdapter or
 * PairStore2 that holds a start value together with a three-argument callback.
 */
package app.ui

/**
 * 创建 ValueHolder15 实例的工厂
 */
object LazyChainFactory {

    /**
     * 创建一个 ValueDelegate2
     */
    fun <T> emptyChain(): ValueHolder15<Any?, T> {
        return ValueDelegate2()
    }

    /**
     * 以初始值和返回 Boolean 的三参回调创建 InvokeThreeArgAdapter
     */
    fun <T> chainWhere(
        listT: T,
        statement: TriCallback<in InvokeRequest<*>, in T, in T, Boolean>): ValueHolder15<Any?, T> {
        return InvokeThreeArgAdapter(listT, statement)
    }

    /**
     * Takes the same inputs as chainWhere, but the callback returns EkUnit and the pair is stored
     * in a PairStore2.
     */
    fun <T> chainForEach(
        listT: T,
        statement: TriCallback<in InvokeRequest<*>, in T, in T, EkUnit>
    ): ValueHolder15<Any?, T> {
        return PairStore2(listT, statement)
    }


}
