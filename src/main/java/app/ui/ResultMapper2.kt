/*
 * Acts as a singleton function that turns a Duration3 into a SuspendingSource through its convert
 * method.
 */
package app.ui

object ResultMapper2 : Function2<Duration3, ResourceFileSystem, SuspendingSource> {
    override fun invoke(result: Duration3, resourceFileSystem: ResourceFileSystem): SuspendingSource {
        return result.convert()
    }
}
