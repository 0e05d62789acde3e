/*
 * For each handled value, cancels and waits for the job stored in the holder, then launches a new
 * job for that value in the scope and stores it back in the holder.
 */
package app.ui

class SingleJobHandler<T>(
    @JvmField val holder: Holder2<Job?>,
    @JvmField val scope: CoroutineScope3,
    @JvmField val block: BinaryFunction2
) : Handler4 {

    override suspend fun handle(value: Any) {
        val existingJob = holder.value
        existingJob?.let {
            it.cancel(CancelledException3())
            it.join()
        }
        val newJob = scope.launch(start = LaunchStart.SELECTED, block = LaunchBlock3(block, value, scope, null))
        holder.value = newJob
    }
}
