/*
 * Wraps each input value in a new ChannelSource that shares this factory's conversion, input,
 * mapping and transform functions.
 */
package app.ui

class ItemFactory3(
    val convert: (Float) -> Float,
    val inputSource: () -> Float,
    val outputMapper: ResultMapper<Float>,
    val transformer: (Any?) -> Any?,
) : (Any?) -> ChannelSource<Any?> {
    override fun invoke(u: Any?): ChannelSource<Any?> {
        val w = ChannelSource<Any?>(u, convert, inputSource, outputMapper, transformer)
        return w
    }
}
