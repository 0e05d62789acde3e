/*
 * Carries a page provider and a visibility flag into an AnimationController. createController
 * builds a controller from both values, and update pushes them into an existing one, invalidating
 * its node only when visibility flips, then commits. configure sets a label on the target and
 * binds both values on its canvas under keys rebuilt code point by code point, and toString joins
 * decoded text with the two values.
 */
package app.ui

// Element that hands a page provider and a visibility flag to its controller.
internal data class PageVisibility(
    val pages: PageProvider,
    val visible: Boolean,
) : AbstractKeyedHolder<AnimationController>() {

    override fun createController(): AnimationController =
        AnimationController(pages, visible)

    override fun update(controller: AnimationController) {
        controller.pages = pages
        // This check must run before visible is overwritten below, or a flip would go unnoticed; a
        // change of pages alone never invalidates the node.
        if (controller.visible != visible) {
            invalidateNode(controller)
        }
        controller.visible = visible
        controller.commit()
    }

    override fun configure(target: AnimationTarget) {
        val nameSeed = (KeySeed.value() xor 0xfffff1d9.toInt()).toShort()
        val nameCodes = IntArray("".length)
        val nameReader = CodePointReader("")
        var nameLength = 0
        while (nameReader.hasNext()) {
            val c = nameReader.next()
            val mapper = CharMapper.of(c)
            val code = mapper.toCode(c)
            // Each code point becomes a code through its CharMapper, is offset by the key-table
            // entry at its position modulo the table size mixed with the seed and position, and is
            // mapped back; with four keys, position 5 uses keys[1].
            nameCodes[nameLength] = mapper.fromCode(
                (KeyTable.keys[nameLength % KeyTable.keys.size] xor (nameSeed + nameSeed + nameLength)) + code
            )
            nameLength++
        }
        target.label = String(nameCodes, 0, nameLength)

        val pagesProperties = target.canvas
        val pagesKeySeed = (KeyMask.value() xor 0x7bb7).toShort()
        val pagesKeyStep = (KeyMask.value() xor 0x1c73).toShort()
        val pagesKeyCodes = IntArray("".length)
        val pagesKeyReader = CodePointReader("")
        var pagesKeyLength = 0
        while (pagesKeyReader.hasNext()) {
            val c = pagesKeyReader.next()
            val mapper = CharMapper.of(c)
            // Unlike the label, these keys subtract the table-derived offset and scale the
            // position by a separate step value.
            pagesKeyCodes[pagesKeyLength] = mapper.fromCode(
                mapper.toCode(c) -
                    (KeyTable.keys[pagesKeyLength % KeyTable.keys.size] xor (pagesKeyLength * pagesKeyStep + pagesKeySeed))
            )
            pagesKeyLength++
        }
        pagesProperties.bind(String(pagesKeyCodes, 0, pagesKeyLength), pages)

        val visibleProperties = target.canvas
        val visibleKeySeed = (KeySeed.value() xor 0xfffff461.toInt()).toShort()
        val visibleKeyCodes = IntArray("".length)
        val visibleKeyReader = CodePointReader("")
        var visibleKeyLength = 0
        while (visibleKeyReader.hasNext()) {
            val c = visibleKeyReader.next()
            val mapper = CharMapper.of(c)
            // No key table is used here: the offset is three times the seed plus the position.
            visibleKeyCodes[visibleKeyLength] = mapper.fromCode(
                visibleKeySeed + visibleKeySeed + visibleKeySeed + visibleKeyLength + mapper.toCode(c)
            )
            visibleKeyLength++
        }
        visibleProperties.bind(String(visibleKeyCodes, 0, visibleKeyLength), visible)
    }

    /**
     * Output is a decoded prefix, pages, a decoded separator, visible, then a closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(
            StringDecoder.decode(
                "",
                (TextSeed.value() xor 0xffffaeb1.toInt()).toShort(),
                (TextSeed.value() xor 0xffffe8a9.toInt()).toShort(),
            )
        ).append(pages)
            .append(
                TextDecoder.decode(
                    "",
                    (TextMask.value() xor 0xffff8699.toInt()).toShort(),
                    (TextMask.value() xor 0xffffeaa3.toInt()).toShort(),
                )
            )
            .append(visible)
            .append(')')
            .toString()
}
