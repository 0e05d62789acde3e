package app.ui

import java.util.concurrent.ConcurrentHashMap

internal class ResultCache<T>() {

    private val cache = ConcurrentHashMap<List<ClassKey>, Results<PathVisitor<T>>>()

    /**
     * Returns the stored outcome for [deps], running [producer] when none is stored yet;
     * an error thrown by [producer] is stored as a failure.
     */
    fun getOrCompute(
        deps: List<TypeRef>,
        producer: ValueProducer<PathVisitor<T>>
    ): Results<PathVisitor<T>> {
        val key = deps.map { ClassKey(it) }
        return cache.getOrPut(key) {
            try {
                Results(producer.invoke())
            } catch (e: Throwable) {
                Results(createFailure(e))
            }
        }
    }
}
