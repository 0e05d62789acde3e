package app.ui

// Forwards a boolean to the writer.
class BoolSink(val sink: BoolWriter) : SingleArgFunction<Boolean, Unit> {
    override fun invoke(p1: Boolean) = sink.write(p1)
}
