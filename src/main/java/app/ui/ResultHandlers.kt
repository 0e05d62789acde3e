/*
 * Holds a clause value with its success handler, an optional failure-handler factory and a default
 * result processor. Each is returned unchanged through the ExtendedStateHolder accessors, so
 * callers read exactly what the constructor received.
 */
package app.ui

class ResultHandlers(
    val value: Any?,
    onSuccess: TriFunction<Any?, in SelectTarget<*>?, Any?, EmptyResult>,
    onFailure: TriFunction<in SelectTarget<*>?, Any?, Any?, out TriFunction<in Throwable?, Any?, in KeyedContext, EmptyResult>>? = null,
) : ExtendedStateHolder {
    /**
     * The unchecked cast only drops the parameter's in-projection so the stored type matches
     * successHandler's return type; generics are erased, so nothing is checked or converted at
     * runtime.
     */
    val onSuccess: TriFunction<Any?, SelectTarget<*>?, Any?, EmptyResult> =
        onSuccess as TriFunction<Any?, SelectTarget<*>?, Any?, EmptyResult>
    /**
     * Stays null when no failure handler is passed, and failureHandler then returns null.
     */
    val onFailure: TriFunction<SelectTarget<*>?, Any?, Any?, TriFunction<Throwable?, Any?, KeyedContext, EmptyResult>>? =
        onFailure as TriFunction<SelectTarget<*>?, Any?, Any?, TriFunction<Throwable?, Any?, KeyedContext, EmptyResult>>?
    val processor: TriFunction<Any?, Any?, Any?, Any?> = ConfigKeys.getDefaultProvider()

    override fun resultProcessor(): TriFunction<Any?, Any?, Any?, Any?> {
        return this.processor
    }

    override fun successHandler(): TriFunction<Any?, SelectTarget<*>?, Any?, EmptyResult> {
        return this.onSuccess
    }

    override fun failureHandler(): TriFunction<SelectTarget<*>?, Any?, Any?, TriFunction<Throwable?, Any?, KeyedContext, EmptyResult>>? {
        return this.onFailure
    }

    override fun clauseValue(): Any? {
        return this.value
    }
}
