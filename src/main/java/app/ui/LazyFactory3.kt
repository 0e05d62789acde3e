/*
 * Wraps an Int producer in LazyInteger, and the name defaults to a string decoded with
 * seed-derived keys.
 */
package app.ui

object LazyFactory3 {

    fun create(
        name: String = ValueDecoder.decode(
            "",
            (SeedHolder.seedValue() xor -28373).toShort(),
            (SeedHolder.seedValue() xor -29436).toShort()
        ),
        producer: ValueProducer<Int>
    ): Lazy<Int> = LazyInteger(producer, name)
}
