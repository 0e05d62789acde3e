package app.ui

class ValueProvider9 internal constructor(
    private val buckets: LazyMapped,
) : Function0<ValueSource2> {
    override fun invoke(): ValueSource2 = ValueSource2(buckets)
}
