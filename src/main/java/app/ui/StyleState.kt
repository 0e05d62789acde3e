package app.ui

internal data class StyleState(
    val source: Owner<FocusDirection>,
    var first: PropertyCache?,
    var second: PropertyCache?,
    var third: PropertyCache?,
    var node: LayoutNode,
    var spec: LayoutSpec,
    var enabledProvider: ValueProducer<Boolean>,
    var settings: StateProvider
) : AbstractKeyedHolder<FocusOwner2>() {

    override fun applyAnimation(target: AnimationTarget) {
        // The inspector name and property keys are decoded at runtime.
        val nameSeed = (MixSeeds.nextShort().toInt() xor 0x7d1a).toShort()
        val nameCodes = IntArray("".length)
        val nameReader = CodePointReader("")
        var nameLength = 0
        while (nameReader.hasMore()) {
            val code = nameReader.nextCode()
            val codec = GlyphCodec.forCode(code)
            nameCodes[nameLength] =
                codec.toCodePoint(nameSeed + nameSeed + nameSeed + nameLength + codec.fromCodePoint(code))
            nameLength++
        }
        target.setTitle(String(nameCodes, 0, nameLength))
        target.element().setProperty(DigestHelper.decode(
            "",
            (Seeds.nextShort().toInt() xor 0xffff964f.toInt()).toShort(),
            (Seeds.nextShort().toInt() xor 0xffff9764.toInt()).toShort()
        ), source)

        val firstElement = target.element()
        val firstSeed = (OffsetSeeds.nextShort().toInt() xor 0xffff8142.toInt()).toShort()
        val firstShift = (OffsetSeeds.nextShort().toInt() xor 0xffff8b0b.toInt()).toShort()
        val firstCodes = IntArray("".length)
        val firstReader = CodePointReader("")
        var firstLength = 0
        while (firstReader.hasMore()) {
            val code = firstReader.nextCode()
            val codec = GlyphCodec.forCode(code)
            firstCodes[firstLength] =
                codec.toCodePoint(codec.fromCodePoint(code) - (firstSeed + firstLength) - firstShift)
            firstLength++
        }
        firstElement.setProperty(String(firstCodes, 0, firstLength), first)

        target.element().setProperty(StringCipher.reveal(
            "",
            (KeySeeds.nextShort().toInt() xor 0xffff930c.toInt()).toShort()
        ), second)

        val thirdElement = target.element()
        val thirdSeed = (Seeds.nextShort().toInt() xor 0xfffffbe7.toInt()).toShort()
        val thirdCodes = IntArray("".length)
        val thirdReader = CodePointReader("")
        var thirdLength = 0
        while (thirdReader.hasMore()) {
            val code = thirdReader.nextCode()
            val codec = GlyphCodec.forCode(code)
            thirdCodes[thirdLength] =
                codec.toCodePoint(codec.fromCodePoint(code) - (thirdSeed + thirdSeed + thirdSeed + thirdLength))
            thirdLength++
        }
        thirdElement.setProperty(String(thirdCodes, 0, thirdLength), third)

        val nodeElement = target.element()
        val nodeSeed = (FactorSeeds.nextShort().toInt() xor 0xffffd404.toInt()).toShort()
        val nodeFactor = (FactorSeeds.nextShort().toInt() xor 0xffff82a0.toInt()).toShort()
        val nodeCodes = IntArray("".length)
        val nodeReader = CodePointReader("")
        var nodeLength = 0
        while (nodeReader.hasMore()) {
            val code = nodeReader.nextCode()
            val codec = GlyphCodec.forCode(code)
            nodeCodes[nodeLength] =
                codec.toCodePoint(codec.fromCodePoint(code) - ((nodeLength * nodeFactor) xor nodeSeed.toInt()))
            nodeLength++
        }
        nodeElement.setProperty(String(nodeCodes, 0, nodeLength), node)

        val specElement = target.element()
        val specSeed = (ShiftSeeds.nextShort().toInt() xor 0x5329).toShort()
        val specShift = (ShiftSeeds.nextShort().toInt() xor 0x249e).toShort()
        val specCodes = IntArray("".length)
        val specReader = CodePointReader("")
        var specLength = 0
        while (specReader.hasMore()) {
            val code = specReader.nextCode()
            val codec = GlyphCodec.forCode(code)
            specCodes[specLength] =
                codec.toCodePoint(codec.fromCodePoint(code) - (specSeed + specLength) + specShift)
            specLength++
        }
        specElement.setProperty(String(specCodes, 0, specLength), spec)

        val settingsElement = target.element()
        val settingsSeed = (FactorSeeds.nextShort().toInt() xor 0xffff8d33.toInt()).toShort()
        val settingsCodes = IntArray("".length)
        val settingsReader = CodePointReader("")
        var settingsLength = 0
        while (settingsReader.hasMore()) {
            val code = settingsReader.nextCode()
            val codec = GlyphCodec.forCode(code)
            settingsCodes[settingsLength] =
                codec.toCodePoint(codec.fromCodePoint(code) - (settingsSeed + settingsLength))
            settingsLength++
        }
        settingsElement.setProperty(String(settingsCodes, 0, settingsLength), settings)
    }

    override fun writeTo(owner: FocusOwner2) {
        owner.setSource(source)
        owner.setFirst(first)
        owner.setSecond(second)
        owner.setThird(third)
        owner.setNode(node)
        owner.setSpec(spec)
        owner.setEnabledProvider(enabledProvider)
        owner.setSettings(settings)
    }

    override fun create(): FocusOwner2 = FocusOwner2(
        source = source,
        first = first,
        second = second,
        third = third,
        node = node,
        spec = spec,
        enabledProvider = enabledProvider,
        settings = settings
    )
}
