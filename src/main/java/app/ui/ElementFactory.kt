/*
 * Renders a layout box whose modifier chain fills the available space, wraps its content and
 * attaches a requester taken from a holder. Inside the box sits a label that attaches the same
 * requester. The cached lambda forwards to invoke. invoke builds a key string, gets the holder
 * from HolderFactory, then passes label as the box content so that label receives that holder.
 * Both invoke and label bracket their work with optional trace start and end calls, and skip the
 * group when the composer says not to run.
 */
package app.ui

@Suppress("UNCHECKED_CAST")
object ElementFactory {
    /**
     * Wraps invoke in a lambda instance keyed by the same number later passed to
     * ComposeTrace.start, so callers can hold it as a plain two-argument function.
     */
    val lambda: Function2<Composer, Int, Unit> =
        ComposableLambdaInstance(-491190257, false) { composer: Composer, changed: Int ->
            invoke(composer, changed)
        } as Function2<Composer, Int, Unit>

    fun invoke(composer: Composer, changed: Int) {
        ComposeTrace.sourceInfo(composer, TextDecoder.decode("", (SaltSource.state() xor 0x1ce).toShort()))
        // The second argument simplifies to changed and 1, since -1 - x equals x.inv(). The first
        // argument is true unless the low two bits of changed are exactly 2.
        if (composer.shouldRun((changed and 3) != 2, -1 - ((-1 - changed) or (-1 - 1)))) {
            if (ComposeTrace.isTracing()) {
                val mask = (SaltSource.state() xor 0x1d55).toShort()
                val step = (SaltSource.state() xor 0x1814).toShort()
                // Builds the string from its encoded code points
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var length = 0
                while (reader.hasMore()) {
                    val code = reader.nextCode()
                    val codec = CharCodec.forCode(code)
                    // Each code point is shifted down by (length * step) xor mask, where length is
                    // the index of the character being written.
                    codes[length] = codec.encode(codec.decode(code) - ((length * step) xor mask.toInt()))
                    // Increments length by one
                    var carry = 1
                    while (carry != 0) {
                        val sum = length xor carry
                        carry = (length and carry) shl 1
                        length = sum
                    }
                }
                ComposeTrace.start(-491190257, changed, -1, String(codes, 0, length))
            }
            val first = MaskSource.state()
            // This equals first xor 0xffffa0b6.toInt(), which is -24394, by the identity (a or b)
            // and (a.inv() or b.inv()) == a xor b. bias on the next lines uses the same form.
            val base = ((first or 0xffffa0b6.toInt()) and (first.inv() or (-24394).inv())).toShort()
            val second = MaskSource.state()
            val bias = ((second or 0xffff9b23.toInt()) and (second.inv() or (-25821).inv())).toShort()
            // Builds the string from its encoded code points
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            while (reader.hasMore()) {
                val code = reader.nextCode()
                val codec = CharCodec.forCode(code)
                val shifted = codec.decode(code) - (base + length)
                // (x and y) + (x or y) equals x + y, so each code point becomes its decoded value
                // minus (base + index), plus bias.
                codes[length] = codec.encode((shifted and bias.toInt()) + (shifted or bias.toInt()))
                // Increments length by one
                var carry = 1
                while (carry != 0) {
                    val sum = length xor carry
                    carry = (length and carry) shl 1
                    length = sum
                }
            }
            // The result is cast to RequesterHolder, so any other returned type throws
            // ClassCastException here.
            val holder = HolderFactory.call(2023513938, composer, composer, String(codes, 0, length)) as RequesterHolder
            // The modifiers apply in this order: fill, then wrap, then the requester. The content
            // lambda captures holder, so label attaches the same requester as the box.
            LayoutBox.show(
                RequesterModifiers.requesting(
                    SizeModifiers.wrap(SizeModifiers.fill(Modifier3.Companion, 0.0f, 1, null), null, false, 3, null),
                    holder.requester
                ),
                rememberLambdaInstance(
                    -415196736,
                    true,
                    { innerComposer: Composer, innerChanged: Int -> label(holder, innerComposer, innerChanged) },
                    composer,
                    54
                ) as Function2<Composer, Int, Unit>,
                composer,
                48,
                0
            )
            // end is called only when tracing is on, matching the start call guarded by the same
            // check.
            if (ComposeTrace.isTracing()) {
                ComposeTrace.end()
            }
        } else {
            composer.skipGroup()
        }
    }

    /**
     * Content of the box: attaches the holder's requester to a bare modifier and renders a Label
     * with the built string, passing defaults for the remaining parameters.
     */
    fun label(holder: RequesterHolder, composer: Composer, changed: Int) {
        val seed = OffsetSource.state()
        ComposeTrace.sourceInfo(
            composer,
            TextDecoder.decodeShifted("", ((seed or 0xffffe884.toInt()) and (seed.inv() or (-6012).inv())).toShort())
        )
        // changed + 3 - (3 or changed) equals changed and 3, so this test matches invoke's: run
        // unless the low two bits are 2.
        if (composer.shouldRun(changed + 3 - (3 or changed) != 2, 1 and changed)) {
            if (ComposeTrace.isTracing()) {
                ComposeTrace.start(
                    -415196736,
                    changed,
                    -1,
                    LabelDecoder.decode("", (MaskSource.state() xor 0xfffff552.toInt()).toShort())
                )
            }
            val modifier = RequesterModifiers.requesting(Modifier3.Companion, holder.requester)
            val state = SeedSource.state()
            // By the same xor identity, base is state xor 4143.
            val base = ((state or 0x102f) and (state.inv() or 4143.inv())).toShort()
            // Builds the string from its encoded code points
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            while (reader.hasMore()) {
                val code = reader.nextCode()
                val codec = CharCodec.forCode(code)
                val value = codec.decode(code)
                // Keys cycle by index modulo the table size, so a string longer than the table
                // reuses keys from the start.
                val key = TextDecoder.KEY_TABLE[length % TextDecoder.KEY_TABLE.size]
                // offset = base + length
                var offset = base.toInt()
                var addend = length
                while (addend != 0) {
                    val sum = offset xor addend
                    addend = (offset and addend) shl 1
                    offset = sum
                }
                // Each code point is lowered by key xor (base + index).
                codes[length] = codec.encode(value - (key.toInt() xor offset))
                length++
            }
            Label.render(
                String(codes, 0, length), modifier, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068
            )
            if (ComposeTrace.isTracing()) {
                ComposeTrace.end()
            }
        } else {
            composer.skipGroup()
        }
    }
}
