package app.ui

public object LongConsumer3 : (PackedOffset) -> Unit {
    // The offset is deliberately ignored.
    public override fun invoke(offset: PackedOffset) {
    }
}
