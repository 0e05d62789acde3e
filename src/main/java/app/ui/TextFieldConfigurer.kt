/*
 * Configures a TransitionHolder2 receiver. It sets a decoded label, then runs two HashUtil.derive
 * steps starting from the receiver's canvas, the first keyed by isFocused and the second by
 * isEnabled. It attaches a decoded root name with valueKind to the result of those steps. Last, it
 * attaches producer to the canvas under another decoded name. Each name is rebuilt on every call
 * by shifting code points with keys taken from a source value XORed with a constant.
 */
package app.ui

class TextFieldConfigurer(
    val isFocused: Boolean,
    val isEnabled: Boolean,
    val valueKind: ValueKind2,
    val producer: Function0<Any?>,
) : Function1<TransitionHolder2, Unit> {
    override fun invoke(p1: TransitionHolder2) {
        val receiver = p1
        // Each text below is decoded from an encoded code-point sequence.
        val labelSeed = (SeedSource.value() xor 0x1b17).toShort().toInt()
        val labelStep = (SeedSource.value() xor 0x424f).toShort().toInt()
        // The array is sized by the source's char count, which is never less than its code-point
        // count, so every decoded code point fits.
        val labelCodes = IntArray("".length)
        val labelReader = CodePointReader("")
        var labelLength = 0
        while (labelReader.hasNext()) {
            val codePoint = labelReader.next()
            val codec = CharCodec.of(codePoint)
            // Each code point is shifted down by (index * labelStep) xor labelSeed; at index 3
            // with labelStep 2 and labelSeed 1 the shift is 6 xor 1 = 7.
            labelCodes[labelLength] = codec.encode(codec.decode(codePoint) - ((labelLength * labelStep) xor labelSeed))
            labelLength++
        }
        // The label is set before canvas() is read, so the derive steps start from the canvas
        // obtained after setLabel.
        receiver.setLabel(String(labelCodes, 0, labelLength))
        val label = receiver.canvas()
        val focusSeed = (SeedSource.value() xor 0x3d98).toShort().toInt()
        val focusOffset = (SeedSource.value() xor 0x584a).toShort().toInt()
        val focusCodes = IntArray("".length)
        val focusReader = CodePointReader("")
        var focusLength = 0
        while (focusReader.hasNext()) {
            val codePoint = focusReader.next()
            val codec = CharCodec.of(codePoint)
            // Each code point is shifted down by focusSeed + index - focusOffset; seed 10, offset
            // 4 and index 2 give 8.
            focusCodes[focusLength] = codec.encode(codec.decode(codePoint) - (focusSeed + focusLength) + focusOffset)
            focusLength++
        }
        val focusLabel = String(focusCodes, 0, focusLength)
        // label3 is derived from label2, so the isFocused step always comes before the isEnabled
        // step.
        val label2 = HashUtil.derive(isFocused, label, focusLabel, receiver)
        val enabledSeed = (SaltSource.value() xor 0x2759).toShort().toInt()
        val enabledCodes = IntArray("".length)
        val enabledReader = CodePointReader("")
        var enabledLength = 0
        while (enabledReader.hasNext()) {
            val codePoint = enabledReader.next()
            val codec = CharCodec.of(codePoint)
            // A single key is used here, and the shift grows by one per index: enabledSeed +
            // index.
            enabledCodes[enabledLength] = codec.encode(codec.decode(codePoint) - (enabledSeed + enabledLength))
            enabledLength++
        }
        val enabledLabel = String(enabledCodes, 0, enabledLength)
        val label3 = HashUtil.derive(isEnabled, label2, enabledLabel, receiver)
        val rootSeed = (MaskSource.value() xor 0x4ae5).toShort().toInt()
        val rootCodes = IntArray("".length)
        val rootReader = CodePointReader("")
        var rootLength = 0
        while (rootReader.hasNext()) {
            val codePoint = rootReader.next()
            val codec = CharCodec.of(codePoint)
            // This name adds instead of subtracting: each code point gains rootSeed xor index, so
            // seed 5 at index 1 adds 4.
            rootCodes[rootLength] = codec.encode((rootSeed xor rootLength) + codec.decode(codePoint))
            rootLength++
        }
        // The root name and valueKind go on the result of the derive steps, not on the canvas
        // itself.
        label3.attach(String(rootCodes, 0, rootLength), valueKind)
        // canvas() is read again here, and producer is attached under a name that StringDecoder
        // decodes with one 16-bit key.
        receiver.canvas().attach(
            StringDecoder.decode("", (ShiftSource.value() xor 0xffffc604.toInt()).toShort()),
            producer,
        )
    }
}
