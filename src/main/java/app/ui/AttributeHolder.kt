/*
 * Writes two string-keyed value maps into a JsonContainer: attributes go straight into child nodes
 * of the target, while overrides go into one separate node that is found or created under a
 * computed key. applyValues turns each value into a node by its type, and applyTo uses it for both
 * maps. The observe helpers return property delegates that take this holder as their owner.
 */
package app.ui

abstract class AttributeHolder {
    val attributes: MutableMap<String, Any> = mutableMapOf()
    val overrides: MutableMap<String, Any> = mutableMapOf()

    /**
     * Each key gets its node from target.child(key); a value that is not a String, FloatDp or
     * Number adds no node.
     */
    private fun applyValues(target: JsonContainer, map: Map<String, Any>) {
        map.forEach { (key, value) ->
            target.child(key).apply {
                when (value) {
                    is String -> {
                        // The text node spans index 0 to size minus one, so "abc" gets start 0 and
                        // end 2.
                        val chars = value.toCharArray()
                        val node = TextNode2(chars)
                        node.setStart(0L)
                        node.setEnd(chars.size - 1L)
                        addNode(node)
                    }
                    is FloatDp -> addNode(FloatValue(value.rawValue))
                    is Number -> addNode(FloatValue(value.toFloat()))
                }
            }
        }
    }

    fun applyTo(target: JsonContainer) {
        applyValues(target, attributes)

        // Decode the key under which the overrides are stored
        val seed = (SeedSource.seedValue() xor 0xffffe45b.toInt()).toShort()
        val codes = IntArray("".length)
        val scanner = StringScanner("")
        var index = 0
        // Each scanned code point goes through its own CharMapper with the seed plus its position
        // added, so one character can map to different codes at different positions; codes is
        // sized to the source length, which bounds index.
        while (scanner.hasNext()) {
            val code = scanner.next()
            val mapper = CharMapper.forCodePoint(code)
            codes[index] = mapper.fromValue(seed + index + mapper.toValue(code))
            index++
        }
        val decodedTarget = String(codes, 0, index)
        var carrier = target.findNode(decodedTarget)
        // The override node is created only when the lookup finds none, so later applyTo calls
        // write overrides into the same carrier.
        if (carrier == null) {
            carrier = AttributeSet2(CharArray(0))
            target.putNode(decodedTarget, carrier)
        }
        applyValues(carrier, overrides)
    }

    fun <T> observe(initialValue: T, key: String? = null): ObservableProperty<T> =
        ObservableState(initialValue, this, key)

    fun <E : Named2> observeNamed(
        initialValue: E,
        transform: String? = null
    ): ObservableProperty<E> = NameMapper(initialValue, transform, this)

}
