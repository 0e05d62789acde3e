/*
 * Defers an index lookup: each invoke asks the index provider to resolve the progress indicator's
 * focus, rotation and step count, read at call time.
 */
package app.ui

internal class DeferredIntValue(val indexProvider: IndexProvider2, val progress: ProgressIndicator) :
    BaseLambda<Int>(0), ValueProducer<Int> {
    public override fun invoke(): Int {
        return indexProvider.resolve(
            FocusOwner.focusOf(progress),
            ProgressIndicator.rotationOf(progress),
            ProgressIndicator.stepCountOf(progress)
        )
    }
}
