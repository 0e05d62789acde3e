package app.ui

class FloatToggleState(
    val value: Float,
    val enabled: Boolean
) : AbstractKeyedHolder<FlagFloatModifier>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val state = other as? FloatToggleState ?: return false
        return value == state.value && enabled == state.enabled
    }

    override fun hashCode(): Int = value.hashCode() * 31 + enabled.hashCode()

    override fun applyTo(target: AnimationTarget) {
        val name = ZipEntryVerifier.decryptString("", (RandomSource2.next() xor 0x5924).toShort())
        target.setLabel(name)
        target.setValue(value)
        target.element().put(name, value)
        val properties = target.element()
        val enabledKey = (KeySource.next() xor 0xffff833e.toInt()).toShort()
        // Decode the protected property key code point by code point
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val mapper = CharMapper.forCode(code)
            codes[count] = mapper.encode(mapper.decode(code) - (enabledKey + enabledKey + enabledKey + count))
            count++
        }
        properties.put(String(codes, 0, count), enabled)
    }

    public override fun createModifier(): FlagFloatModifier = FlagFloatModifier(value, enabled)

    public override fun updateModifier(requiresApi: FlagFloatModifier) {
        requiresApi.setValue(value)
        requiresApi.setEnabled(enabled)
    }
}
