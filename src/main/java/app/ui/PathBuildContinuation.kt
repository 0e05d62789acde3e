/*
 * Holds the suspended state of the build function: three saved values, a label and the latest
 * result. When resumed, it stores the result and passes itself back into build.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
class PathBuildContinuation(completion: Continuation<PathBuildContinuation>) :
    ContinuationImpl(completion as Continuation<Any?>) {

    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var `L$2`: Any? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label before handing this object back to build.
        label = label or Integer.MIN_VALUE
        return build(null, 0.0f, null, null, this)
    }
}
