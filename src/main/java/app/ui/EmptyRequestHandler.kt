/*
 * A stateless range spec whose only step prepares the writer with zero, ignoring the arguments,
 * spec and recorder.
 */
package app.ui

internal object EmptyRequestHandler : AbstractRangeSpec() {
    override fun largestSelectionValueOrZero(
        arguments: ArgumentBuffer,
        spec: Spec<*>,
        writer: TableWriter,
        recorder: Recorder
    ) {
        writer.prepare(0)
    }
}
