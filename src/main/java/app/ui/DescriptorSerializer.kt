/*
 * Singleton range spec that writes by forwarding the value read for command type 0 to the draw
 * sink.
 */
package app.ui

object DescriptorSerializer : AbstractRangeSpec(0, 1, 1, null) {
    const val ID = 0

    override fun write(source: ValueSource3, spec: Spec<*>, cursor: Cursor, sink: DrawCommandSink) {
        // The cast to DrawCommand? lets a null read through, while a non-command value throws
        // ClassCastException.
        sink.submit(source.read(CommandType(0)) as DrawCommand?)
    }

    override fun name(type: CommandType): String? = when (type) {
        CommandType(0) -> ""
        else -> super.name(type)
    }

    fun commandType(): CommandType = CommandType(0)
}
