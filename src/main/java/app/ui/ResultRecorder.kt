/*
 * Resolves a layout into one reused path wrapper, resetting it, binding a freshly created layout
 * and setting its size on each call.
 */
package app.ui

class ResultRecorder(val provider: ArrangementSpec) : Resolver5 {
    private val job = PathUtilsKt2.newPathWrapper()
    override fun resolve(
        parentScope: LayoutScope,
        info: FloatRange2,
        direction: Direction2,
        density: Density
    ): Job3 {
        job.reset()
        var layout = provider.createLayout(info.getDimensions(), direction, density)
        DrawingUtils.bind(job, layout)
        job.setSize(info.getSize())
        // The same instance is returned each time, so a later resolve overwrites earlier results.
        return job
    }
}
