/*
 * Groups top-level helpers under the JVM class name ErrorHelpers. reportError and buildError never
 * return normally: buildError decodes an embedded message and throws it as an
 * IllegalStateException. createLayer chains a LayerElement built from its four arguments onto the
 * receiver Modifier.
 */
@file:JvmName("ErrorHelpers")

package app.ui

const val ERROR_LEVEL = 2

fun reportError(): Nothing {
    return buildError()
}

fun Modifier.createLayer(mode: Mode, metrics: LayerMetrics, enabled: Boolean, style: LayerStyle): Modifier {
    return then(LayerElement(mode, metrics, enabled, style))
}

fun buildError(): Nothing {
    // Decode the embedded error message.
    val first = (MessageSeed.value() xor 0xffffc595.toInt()).toShort()
    val second = (MessageSeed.value() xor 0xffffba95.toInt()).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val mapper = CharMapper.forCodePoint(codePoint)
        // Both keys add into the shift along with the position.
        codes[count] = mapper.charAt(first + count + mapper.indexOf(codePoint) + second)
        count++
    }
    val message = String(codes, 0, count)
    throw IllegalStateException(message)
}
