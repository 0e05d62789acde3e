/*
 * Adapts a Consumer2 to a Kotlin function by passing each Context3 to accept.
 */
package app.ui

internal class SinkAdapter(private final val sink: Consumer2<Context3>) : (Context3) -> Unit {
    public override fun invoke(state: Context3) {
        this.sink.accept(state);
    }
}
