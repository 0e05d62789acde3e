/*
 * Holds an action and a transform and hands them to a ToggleStateHolder: create builds a fresh
 * holder from the current values, and bind copies them onto an existing one. inspect and toString
 * report the same two values under labels built at run time from seeded keys. hashCode mixes only
 * these two fields, so it agrees with the equality the data class derives from them.
 */
package app.ui

import kotlin.coroutines.Continuation

data class ActorConfig(
    var action: UnfoldPattern<BoundingBox, Continuation<Unit>, Any?>,
    var transform: KeyDecorator<Coordinate, QueryRestrictedServerSocket>,
) : AbstractKeyedHolder<ToggleStateHolder>() {

    /**
     * Each call builds a new holder and caches nothing, so every node starts from the values this
     * config has at that moment.
     */
    override fun create() = ToggleStateHolder(action = action, transform = transform)

    /**
     * Overwrites both properties on a reused node so that it reflects this config's latest action
     * and transform.
     */
    override fun bind(node: ToggleStateHolder) {
        node.action = action
        node.transform = transform
    }

    override fun inspect(info: InspectionInfo) {
        // The key folds the seed with a constant and truncates it to 16 bits; the loop below
        // subtracts three times this key plus the position from each code point, then turns the
        // result back into a character through the codec chosen for that code point.
        val nameKey = (InspectorNameSeed.value() xor 0xffffd8d5.toInt()).toShort()
        // The array is sized by the literal's char length, which is never less than its code-point
        // count, so the loop cannot overrun it; only the first nameLength slots go into the
        // string.
        val nameChars = IntArray("".length)
        val nameReader = CodePointIterator("")
        var nameLength = 0
        while (nameReader.hasNext()) {
            val codePoint = nameReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            nameChars[nameLength] = codec.fromValue(codec.toValue(codePoint) - (nameKey + nameKey + nameKey + nameLength))
            nameLength++
        }
        info.setName(String(nameChars, 0, nameLength))

        val actionProperties = info.properties()
        // Here the offset for position i is (i * step) xor base, both 16-bit values from the same
        // seed, so it varies per character rather than growing by one.
        val actionKeyBase = (LabelSeed.value() xor 0x4e20).toShort()
        val actionKeyStep = (LabelSeed.value() xor 0x5aa1).toShort()
        val actionChars = IntArray("".length)
        val actionReader = CodePointIterator("")
        var actionLength = 0
        while (actionReader.hasNext()) {
            val codePoint = actionReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            actionChars[actionLength] =
                codec.fromValue(codec.toValue(codePoint) - ((actionLength * actionKeyStep) xor actionKeyBase.toInt()))
            actionLength++
        }
        actionProperties.put(String(actionChars, 0, actionLength), action)

        val transformProperties = info.properties()
        // The transform label subtracts base plus position and then adds a separate offset, both
        // drawn from another seed.
        val transformKeyBase = (PropertyNameSeed.value() xor 0xffff8460.toInt()).toShort()
        val transformKeyOffset = (PropertyNameSeed.value() xor 0xffffa177.toInt()).toShort()
        val transformChars = IntArray("".length)
        val transformReader = CodePointIterator("")
        var transformLength = 0
        while (transformReader.hasNext()) {
            val codePoint = transformReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            transformChars[transformLength] =
                codec.fromValue(codec.toValue(codePoint) - (transformKeyBase + transformLength) + transformKeyOffset)
            transformLength++
        }
        transformProperties.put(String(transformChars, 0, transformLength), transform)
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + transform.hashCode()
        return result
    }

    override fun toString(): String {
        val prefixKey = (ToStringSeed.value() xor 0xffffa3e8.toInt()).toShort()
        val prefixChars = IntArray("".length)
        val prefixReader = CodePointIterator("")
        var prefixLength = 0
        while (prefixReader.hasNext()) {
            val codePoint = prefixReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            prefixChars[prefixLength] = codec.fromValue(codec.toValue(codePoint) - (prefixKey + prefixLength))
            prefixLength++
        }
        val prefix = String(prefixChars, 0, prefixLength)
        // The result reads as prefix, action, a separator from a one-key decoder, transform, then
        // a closing parenthesis.
        return StringBuilder(prefix).append(action)
            .append(SingleKeyDecoder.decode("", (SeparatorSeed.value() xor 0x6160).toShort()))
            .append(transform).append(')').toString()
    }
}
