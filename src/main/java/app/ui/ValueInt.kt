/*
 * Inline wrapper over an Int with three named constants. toString joins a decoded prefix, the raw
 * value and a closing parenthesis.
 */
package app.ui

@JvmInline
value class ValueInt(val value: Int) {

    override fun toString(): String = HashUtil.concat(
        StringDecoder4.decode(
            "",
            (PcgRandom.next() xor 0xffffa48c.toInt()).toShort(),
            (PcgRandom.next() xor 0xffff8cac.toInt()).toShort()
        ),
        value,
        ')'
    )

    companion object {
        val Start = ValueInt(0)
        val Center = ValueInt(1)
        val End = ValueInt(2)
    }

}
