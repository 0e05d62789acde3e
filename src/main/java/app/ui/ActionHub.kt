/*
 * ActionHub sends every public entry point through one integer dispatcher. Each wrapper passes a
 * fixed number and its arguments to dispatch, which takes that number modulo a divisor built from
 * 0x866613cd and DispatchSeed.value() and runs the branch that matches the remainder. One
 * composable branch rebuilds several strings character by character, remembers callbacks and
 * selectors in the composer, and passes entries, style and handlers to HubLayout.show; another
 * only records source information and trace events. dispatchInstance works the same way but
 * returns one of the two stored ContentFunction fields. Branches cast their vararg arguments by
 * position, so callers must pass them in the order each branch reads them.
 */
package app.ui

@Suppress("UNCHECKED_CAST")
object ActionHub {
    @JvmField
    var lambda1: ContentFunction<Composer, Int, Unit2> =
        ComposableLambdas.instance(-26782676, false, ActionHubLambda(21)) as ContentFunction<Composer, Int, Unit2>

    /**
     * The key 495142263 is the same number the rendering branch of dispatch passes to
     * traceEventStart.
     */
    @JvmField
    var lambda2: ContentFunction<Composer, Int, Unit2> =
        ComposableLambdas.instance(495142263, false, ActionHubLambda(22)) as ContentFunction<Composer, Int, Unit2>

    /**
     * Like every wrapper below, this casts whatever the selected branch returns to Unit2, so a
     * branch that returns null or another type throws at the cast.
     */
    @JvmStatic
    fun runEmpty(): Unit2 = dispatch(571307) as Unit2

    // Picks the member selected by the index modulo the runtime key.
    private fun dispatchInstance(i: Int, vararg os: Any?): Any? {
        // The divisor is recomputed on every call from DispatchSeed.value(), so the mapping from i
        // to a field follows the seed's current value; a zero divisor throws ArithmeticException,
        // and a positive i never gives a negative remainder. Only remainders 1 and 2 select a
        // field, and os is never read.
        val content: ContentFunction<Composer, Int, Unit2> = when (i % (0x866613cd.toInt() xor DispatchSeed.value())) {
            1 -> lambda1
            2 -> lambda2
            else -> return null
        }
        return content
    }

    /**
     * The entry travels as os[0], and a branch that reads it casts it back to MenuEntry.
     */
    @JvmStatic
    fun selectEntry(entry: MenuEntry): Unit2 = dispatch(372015, entry) as Unit2

    // Picks the member selected by the index modulo the runtime key.
    @JvmStatic
    fun dispatch(i: Int, vararg os: Any?): Any? {
        // Remainders 5 to 16 are handled; any other remainder returns null directly from the
        // function and never reaches the assignment to o.
        val o: Any? = when (i % (0x866613cd.toInt() xor DispatchSeed.value())) {
            // Remainders 5 to 10 call public wrappers, and each of those dispatches again with its
            // own fixed number, so the branch that finally runs depends on a second remainder.
            5 -> acceptsModifier(os[0] as ElementModifier)
            6 -> composeHeader(os[0] as Composer, os[1] as Int)
            7 -> onEntrySelected(os[0] as MenuEntry)
            8 -> idleAction()
            9 -> emptyAction()
            10 -> composeMenu(os[0] as Composer, os[1] as Int)
            11 -> {
                val composer = os[0] as Composer
                val changed = os[1] as Int
                val cipherSeed = CipherSeed.value()
                // The expression is cipherSeed xor 0x2080 (8320), cut to 16 bits and sign-extended
                // by toShort().toInt(); a seed of 0x2081, for example, gives 1.
                val infoMask = ((8320.inv() and cipherSeed) or (cipherSeed.inv() and 0x2080)).toShort().toInt()
                // The array is sized by the source's char count, but the loop walks code points,
                // so infoLength ends as the number of code points written.
                val infoCodes = IntArray(""
                        .length)
                val infoReader = CodePointReader("")
                var infoLength = 0
                while (infoReader.hasNext()) {
                    val codePoint = infoReader.next()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val code = codec.decode(codePoint)
                    // KeyTable.VALUES is indexed cyclically by position, so a source longer than
                    // the table reuses keys from its start.
                    val key = KeyTable.VALUES[infoLength % KeyTable.VALUES.size].toInt()
                    // (x and x) + (x or x) is x + x, and the carry loop below adds infoLength
                    // through xor and shifted-and until no carry is left, so offset = 2*infoMask +
                    // infoLength; with infoMask 1 at position 3 that is 5.
                    var offset = (infoMask and infoMask) + (infoMask or infoMask)
                    var carry = infoLength
                    while (carry != 0) {
                        val sum = offset xor carry
                        carry = (offset and carry) shl 1
                        offset = sum
                    }
                    // (key or offset) and (key.inv() or offset.inv()) is key xor offset; that
                    // value is added to the decoded code and re-encoded with the codec chosen for
                    // this code point.
                    infoCodes[infoLength] = codec.encode(((key or offset) and (key.inv() or offset.inv())) + code)
                    // This loop adds 1 to infoLength with the same carry technique, for example
                    // turning 3 into 4.
                    var step = 1
                    while (step != 0) {
                        val sum = infoLength xor step
                        step = (infoLength and step) shl 1
                        infoLength = sum
                    }
                }
                ComposeTracing.sourceInformation(composer, String(infoCodes, 0, infoLength))
                // -1 - x is x.inv(), so the first argument reduces to (changed and 3) != 2 and the
                // second to changed and 1; changed 2 gives false and 0, and changed 5 gives true
                // and 1. shouldExecute decides from these whether the body runs.
                if (composer.shouldExecute(-1 - ((-1 - changed) or (-1 - 3)) != 2, 1 and changed)) {
                    if (ComposeTracing.isTraceInProgress()) {
                        // The trace name is built only while a trace is in progress, and the
                        // traceEventEnd at the end of the branch is guarded by the same check.
                        ComposeTracing.traceEventStart(495142263, changed, -1,
                                StringDecoder.decode("",
                                (NoiseSeed.value() xor 0x63b1).toShort(), (NoiseSeed.value() xor 0xe0e).toShort()))
                    }
                    // Per character, 3*imageKey + position is added to the decoded code: base is
                    // (k and k) + (k or k) + k, then (base and n) + (base or n) is base + n, and
                    // the carry loop adds the code.
                    val imageKey = (ShiftSeed.value() xor 0xffffed33.toInt()).toShort().toInt()
                    val imageCodes = IntArray(""
                            .length)
                    val imageReader = CodePointReader("")
                    var imageLength = 0
                    while (imageReader.hasNext()) {
                        val codePoint = imageReader.next()
                        val codec = CharCodec.forCodePoint(codePoint)
                        var code = codec.decode(codePoint)
                        val base = (imageKey and imageKey) + (imageKey or imageKey) + imageKey
                        var value = (base and imageLength) + (base or imageLength)
                        while (code != 0) {
                            val sum = value xor code
                            code = (value and code) shl 1
                            value = sum
                        }
                        imageCodes[imageLength] = codec.encode(value)
                        // (n and 1) + (n or 1) equals n + 1.
                        imageLength = (imageLength and 1) + (imageLength or 1)
                    }
                    // The rebuilt string is the last argument to ResourceLoader.load, and the
                    // result must be a LoadedResource or the cast throws.
                    val resource = ResourceLoader.load(2023513938, composer,
                            composer, String(imageCodes, 0, imageLength)) as LoadedResource
                    val modifier = ElementModifier.DEFAULT
                    val offsetSeed1 = OffsetSeed.value()
                    val offsetSeed2 = OffsetSeed.value()
                    // Both arguments are (seed xor 0xa16).inv() and (seed xor 0x3ac4).inv() cut to
                    // a Short; marker is reused by the marker and remember calls below.
                    val marker = LabelDecoder.decode("",
                            (((-2583).inv() and offsetSeed1) or (offsetSeed1.inv() and 0xa16.inv())).toShort(),
                            (((-15045).inv() and offsetSeed2) or (offsetSeed2.inv() and 0x3ac4.inv())).toShort())
                    ComposeTracing.sourceMarkerStart(composer, -909646305, marker)
                    // The slot is read first, and only when it holds the same object as
                    // defaults.empty() (compared by reference) is a new HubCallback(1) created and
                    // written back; otherwise the stored object is reused.
                    var firstRemembered = composer.rememberedValue()
                    val defaults = Composer.DEFAULTS
                    if (firstRemembered === defaults.empty()) {
                        firstRemembered = HubCallback(1)
                        composer.updateRememberedValue(firstRemembered)
                    }
                    val clickHandler = firstRemembered as ClickHandler
                    ComposeTracing.sourceMarkerEnd(composer)
                    // ItemSpec bundles the loaded resource, the default modifier and the
                    // remembered click handler; true, false, 16 and null are passed as given.
                    val spec = ItemSpec(true, resource, modifier, clickHandler, false, 16,
                            null)
                    // The style merges an adjusted Style.DEFAULT with a background resolved from a
                    // theme value, read through the composer, combined with the palette's primary
                    // colour.
                    val style = Styles.merge(StyleOps.adjust(Style.DEFAULT, 0.0f, 1, null),
                            Backgrounds.resolve(Backgrounds.combine(ThemeValues.read(ThemeKeys.DEFAULT, composer,
                            6), Palette.DEFAULT.primary()), composer, 0))
                    val firstIcon = IconIds.FIRST
                    val shiftSeed1 = ShiftSeed.value()
                    // firstKey and firstShift each equal the complement of the seed xor a 16-bit
                    // constant, cut to a Short and sign-extended.
                    val firstKey = ((shiftSeed1 or 0xfffff44b.toInt()) and (shiftSeed1.inv() or (-2997).inv())).toShort().toInt()
                    val shiftSeed2 = ShiftSeed.value()
                    val firstShift = (((-4731).inv() and shiftSeed2) or (shiftSeed2.inv() and 0x127a.inv())).toShort().toInt()
                    val firstCodes = IntArray("".length)
                    val firstReader = CodePointReader("")
                    var firstLength = 0
                    while (firstReader.hasNext()) {
                        val codePoint = firstReader.next()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val code = codec.decode(codePoint)
                        var offset = firstKey
                        var carry = firstLength
                        while (carry != 0) {
                            val sum = offset xor carry
                            carry = (offset and carry) shl 1
                            offset = sum
                        }
                        // Each character has firstKey + position + firstShift subtracted; at
                        // position 2 with firstKey 10 and firstShift 4, that removes 16.
                        firstCodes[firstLength] = codec.encode(code - offset - firstShift)
                        firstLength = (firstLength and 1) + (firstLength or 1)
                    }
                    val firstLabel = String(firstCodes, 0, firstLength)
                    // The four entries get ids 0 to 3 in order; the trailing ints and null are
                    // passed as given.
                    val firstEntry = MenuEntry(0, firstIcon, firstLabel, false, false, 24,
                            null)
                    val secondIcon = IconIds.SECOND
                    // Each character gets secondKey + position added, and both sums use the (a and
                    // b) + (a or b) form of addition.
                    val secondKey = (DispatchSeed.value() xor 0x7067).toShort().toInt()
                    val secondCodes = IntArray("".length)
                    val secondReader = CodePointReader("")
                    var secondLength = 0
                    while (secondReader.hasNext()) {
                        val codePoint = secondReader.next()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val code = codec.decode(codePoint)
                        val offset = (secondKey and secondLength) + (secondKey or secondLength)
                        secondCodes[secondLength] = codec.encode((offset and code) + (offset or code))
                        secondLength++
                    }
                    val secondLabel = String(secondCodes, 0, secondLength)
                    // The first two entries form the primary list passed to HubLayout.show.
                    val primaryEntries = ListUtil.of(arrayOf(firstEntry,
                            MenuEntry(1, secondIcon, secondLabel, false, false, 24, null)))
                    val thirdIcon = IconIds.THIRD
                    // Each character has 3*thirdKey + position subtracted, with the position added
                    // by the carry loop.
                    val thirdKey = (NoiseSeed.value() xor 0x4b63).toShort().toInt()
                    val thirdCodes = IntArray("".length)
                    val thirdReader = CodePointReader("")
                    var thirdLength = 0
                    while (thirdReader.hasNext()) {
                        val codePoint = thirdReader.next()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val code = codec.decode(codePoint)
                        var offset = thirdKey + thirdKey + thirdKey
                        var carry = thirdLength
                        while (carry != 0) {
                            val sum = offset xor carry
                            carry = (offset and carry) shl 1
                            offset = sum
                        }
                        thirdCodes[thirdLength] = codec.encode(code - offset)
                        var step = 1
                        while (step != 0) {
                            val sum = thirdLength xor step
                            step = (thirdLength and step) shl 1
                            thirdLength = sum
                        }
                    }
                    val thirdLabel = String(thirdCodes, 0, thirdLength)
                    val thirdEntry = MenuEntry(2, thirdIcon, thirdLabel, false, false, 16,
                            null)
                    // The secondary list is filled from a two-slot nullable array: slot 0 holds
                    // the third entry and slot 1 the fourth, whose label comes from NameDecoder.
                    val secondaryArray = arrayOfNulls<MenuEntry>(2)
                    secondaryArray[0] = thirdEntry
                    val fourthIcon = IconIds.FOURTH
                    val saltSeed1 = SaltSeed.value()
                    val saltSeed2 = SaltSeed.value()
                    val fourthLabel = NameDecoder.decode("", (((-11395).inv() and saltSeed1) or (saltSeed1.inv() and 0x2c82.inv())).toShort(),
                            (((-4201).inv() and saltSeed2) or (saltSeed2.inv() and 0x1068.inv())).toShort())
                    secondaryArray[1] = MenuEntry(3, fourthIcon, fourthLabel, false, false, 24, null)
                    val secondaryEntries = ListUtil.of(secondaryArray)
                    // This group holds three slots: the first is read with rememberedValue, the
                    // next two through RememberSupport.startAndRemember with their own keys and
                    // the same marker, and the group is closed by the sourceMarkerEnd after the
                    // fourth slot.
                    ComposeTracing.sourceMarkerStart(composer, -909620743, marker)
                    var secondRemembered = composer.rememberedValue()
                    if (secondRemembered === defaults.empty()) {
                        // Each slot keeps the first object stored in it, so changing these
                        // constructor arguments affects only compositions where the slot is still
                        // empty.
                        secondRemembered = HubSelector(18)
                        composer.updateRememberedValue(secondRemembered)
                    }
                    val firstSelector = secondRemembered as Selector
                    var thirdRemembered = RememberSupport.startAndRemember(-909619623, composer, composer, marker)
                    if (thirdRemembered === defaults.empty()) {
                        thirdRemembered = HubSelector(19)
                        composer.updateRememberedValue(thirdRemembered)
                    }
                    val secondSelector = thirdRemembered as Selector
                    var fourthRemembered = RememberSupport.startAndRemember(-909618535, composer, composer, marker)
                    if (fourthRemembered === defaults.empty()) {
                        fourthRemembered = HubCallback(2)
                        composer.updateRememberedValue(fourthRemembered)
                    }
                    val secondClickHandler = fourthRemembered as ClickHandler
                    ComposeTracing.sourceMarkerEnd(composer)
                    // titleKey is SaltSeed xor 0xffffa63c in 16 bits, and titleShift is the
                    // complement of the seed xor 0x196f; each character becomes code - (titleKey +
                    // position) + titleShift.
                    val titleKey = (SaltSeed.value() xor 0xffffa63c.toInt()).toShort().toInt()
                    val saltSeed3 = SaltSeed.value()
                    val titleShift = ((saltSeed3 or 0xffffe690.toInt()) and (saltSeed3.inv() or (-6512).inv())).toShort().toInt()
                    val titleCodes = IntArray("".length)
                    val titleReader = CodePointReader("")
                    var titleLength = 0
                    while (titleReader.hasNext()) {
                        val codePoint = titleReader.next()
                        val codec = CharCodec.forCodePoint(codePoint)
                        var value = codec.decode(codePoint) - ((titleKey and titleLength) + (titleKey or titleLength))
                        var carry = titleShift
                        while (carry != 0) {
                            val sum = value xor carry
                            carry = (value and carry) shl 1
                            value = sum
                        }
                        titleCodes[titleLength] = codec.encode(value)
                        titleLength++
                    }
                    // The rebuilt title goes first; the two nulls and the ints 1794054 and 768 are
                    // passed as given, after the composer.
                    HubLayout.show(String(titleCodes, 0, titleLength), spec, primaryEntries, secondaryEntries, firstSelector,
                            secondSelector, secondClickHandler, style, null, null, composer, 1794054, 768)
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd()
                    }
                } else {
                    // In the skip path, none of the strings, remembered values or HubLayout.show
                    // are computed on this pass.
                    composer.skipToGroupEnd()
                }
                // Both paths return Unit2.INSTANCE, so the wrapper's cast to Unit2 succeeds.
                Unit2.INSTANCE
            }
            // Returns true for any argument that casts to ElementModifier; a wrong type throws at
            // the cast, and an empty os throws on the index.
            12 -> {
                os[0] as ElementModifier
                true
            }
            // These two branches take no arguments and return Unit2.INSTANCE with no side effects.
            13 -> Unit2.INSTANCE
            14 -> Unit2.INSTANCE
            // The cast acts only as a type check on os[0] before Unit2.INSTANCE is returned.
            15 -> {
                os[0] as MenuEntry
                Unit2.INSTANCE
            }
            // This second composable body traces with -26782676, the key lambda1 was made with,
            // and it records source information and a trace start and end with nothing emitted
            // between them.
            16 -> {
                val composer = os[0] as Composer
                val changed = os[1] as Int
                // Per character, infoKey + position is subtracted.
                val infoKey = (ShiftSeed.value() xor 0xffff8111.toInt()).toShort().toInt()
                val infoCodes = IntArray("".length)
                val infoReader = CodePointReader("")
                var infoLength = 0
                while (infoReader.hasNext()) {
                    val codePoint = infoReader.next()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val code = codec.decode(codePoint)
                    var offset = infoKey
                    var carry = infoLength
                    while (carry != 0) {
                        val sum = offset xor carry
                        carry = (offset and carry) shl 1
                        offset = sum
                    }
                    infoCodes[infoLength] = codec.encode(code - offset)
                    var step = 1
                    while (step != 0) {
                        val sum = infoLength xor step
                        step = (infoLength and step) shl 1
                        infoLength = sum
                    }
                }
                ComposeTracing.sourceInformation(composer, String(infoCodes, 0, infoLength))
                // changed + 3 - (3 or changed) equals changed and 3, because a + b = (a or b) + (a
                // and b); likewise the second argument is changed and 1, matching the rendering
                // branch's test. For changed 7 that gives true and 1.
                if (composer.shouldExecute(changed + 3 - (3 or changed) != 2, changed + 1 - (1 or changed))) {
                    if (ComposeTracing.isTraceInProgress()) {
                        val traceKey = (SaltSeed.value() xor 0xfffff753.toInt()).toShort().toInt()
                        val traceCodes = IntArray(""
                                .length)
                        val traceReader = CodePointReader("")
                        var traceLength = 0
                        while (traceReader.hasNext()) {
                            val codePoint = traceReader.next()
                            val codec = CharCodec.forCodePoint(codePoint)
                            val code = codec.decode(codePoint)
                            // The offset is traceLength xor traceKey, which is then added to the
                            // code.
                            val offset = (traceLength.inv() and traceKey) or (traceKey.inv() and traceLength)
                            traceCodes[traceLength] = codec.encode((offset and code) + (offset or code))
                            traceLength = (traceLength and 1) + (traceLength or 1)
                        }
                        ComposeTracing.traceEventStart(-26782676, changed, -1, String(traceCodes, 0, traceLength))
                    }
                    // The end is guarded separately from the start, so each call depends on
                    // isTraceInProgress at the moment it runs.
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit2.INSTANCE
            }
            else -> return null
        }
        return o
    }

    /**
     * header, menu, composeMenu and composeHeader pass (composer, changed), the order in which the
     * composable branches read os[0] and os[1].
     */
    @JvmStatic
    fun header(composer: Composer, changed: Int): Unit2 = dispatch(637738, composer, changed) as Unit2

    @JvmStatic
    fun runIdle(): Unit2 = dispatch(225870) as Unit2

    /**
     * checkModifier and acceptsModifier cast the result to Boolean, so they work only when the
     * selected branch returns one, as the branch returning true does.
     */
    @JvmStatic
    fun checkModifier(modifier: ElementModifier): Boolean = dispatch(451729, modifier) as Boolean

    @JvmStatic
    fun onEntrySelected(entry: MenuEntry): Unit2 = dispatch(298950, entry) as Unit2

    @JvmStatic
    fun menu(composer: Composer, changed: Int): Unit2 = dispatch(186010, composer, changed) as Unit2

    @JvmStatic
    fun emptyAction(): Unit2 = dispatch(73086) as Unit2

    @JvmStatic
    fun composeMenu(composer: Composer, changed: Int): Unit2 = dispatch(219230, composer, changed) as Unit2

    @JvmStatic
    fun acceptsModifier(modifier: ElementModifier): Boolean = dispatch(524809, modifier) as Boolean

    @JvmStatic
    fun composeHeader(composer: Composer, changed: Int): Unit2 = dispatch(53160, composer, changed) as Unit2

    @JvmStatic
    fun idleAction(): Unit2 = dispatch(86373) as Unit2

    /**
     * firstContent and secondContent cast whatever dispatchInstance returns to ContentFunction;
     * the two stored fields satisfy that cast.
     */
    fun firstContent(): ContentFunction<Composer, Int, Unit2> =
        dispatchInstance(239150) as ContentFunction<Composer, Int, Unit2>

    fun secondContent(): ContentFunction<Composer, Int, Unit2> =
        dispatchInstance(132861) as ContentFunction<Composer, Int, Unit2>

    /**
     * Forwards the index and spreads os into dispatchInstance, which never reads them.
     */
    fun call(i: Int, vararg os: Any?): Any? {
        return dispatchInstance(i, *os)
    }
}
