/*
 * Rebuilds a Row from a positional list of stored values by reading fixed indices and running most
 * entries through the target type's VectorConverter. Every converted slot passes the same
 * null/false gate before conversion. The color, length, size and second color slots are mandatory
 * and throw NullPointerException when they come back null; the other slots may stay null. As a
 * LambdaBase of arity 1 that also implements Function1, the object can be passed wherever a
 * function from Any? to Row is expected.
 */
package app.ui

@ScrollState
object RowDecoder : LambdaBase<Row>(1), Function1<@ParameterName(name = "it") Any?, Row> {
    /**
     * Expects it to be a List with at least 14 entries, since indices up to 13 are read; a
     * non-list fails the cast with ClassCastException, and a shorter list fails on indexing.
     */
    override fun invoke(it: Any?): Row {
        val list = it as List<*>
        val key = list[0]
        val converter = Color.VectorConverter
        // Stays null whenever the gate below skips conversion, so a skipped slot is treated the
        // same as a converter that returned null.
        var converterResult: Any? = null
        // A stored false or null restores to null unless the converter is a placeholder.
        val shouldConvert = !((key == false && converter !is PlaceholderConverter) || key == null)

        if (shouldConvert) {
            converterResult = converter.convertFromVector(key)
        }

        // Color is mandatory. For example, list[0] == null leaves converterResult null, and the
        // elvis then throws NullPointerException instead of building a Row.
        val color = converterResult as Color? ?: throw NullPointerException()

        val key2 = list[1]
        val converter2 = Dimensions.VectorConverter
        var converterResult2: Any? = null
        val shouldConvert2 = !((key2 == false && converter2 !is PlaceholderConverter) || key2 == null)

        if (shouldConvert2) {
            converterResult2 = converter2.convertFromVector(key2)
        }
        // Length is mandatory as well, and its unwrapped value becomes the second positional Row
        // argument.
        val leng = converterResult2 as Dimensions? ?: throw NullPointerException()

        val key3 = list[2]
        val converter3 = FontWeight.VectorConverter
        var converterResult3: Any? = null
        val shouldConvert3 = !((key3 == false && converter3 !is PlaceholderConverter) || key3 == null)

        if (shouldConvert3) {
            converterResult3 = converter3.convertFromVector(key3)
        }

        // Weight is optional, so a skipped slot stays null. Style, decorations and frame are plain
        // casts with no converter, and a value of the wrong type throws ClassCastException.
        val weight = converterResult3 as FontWeight?
        val style = list[3] as FontStyle?
        val decorations = list[4] as InsetsTypeFlags?
        val frame = list[6] as String?

        val key4 = list[7]
        val converter4 = Dimensions.VectorConverter
        var converterResult4: Any? = null
        val shouldConvert4 = !((key4 == false && converter4 !is PlaceholderConverter) || key4 == null)

        if (shouldConvert4) {
            converterResult4 = converter4.convertFromVector(key4)
        }
        // Size at index 7 is mandatory, and its unwrapped value fills the size parameter.
        val size = converterResult4 as Dimensions? ?: throw NullPointerException()

        val key5 = list[8]
        val converter5 = Constraints.Companion.VectorConverter
        var converterResult5: Any? = null
        val shouldConvert5 = !((key5 == false && converter5 !is PlaceholderConverter) || key5 == null)

        if (shouldConvert5) {
            converterResult5 = converter5.convertFromVector(key5)
        }
        // Constraints, item list and option list at indices 8 to 10 are optional and are passed to
        // Row as they are, without taking .value.
        val raw = converterResult5 as Constraints?

        val key6 = list[9]
        val converter6 = ItemList.VectorConverter
        var converterResult6: Any? = null
        val shouldConvert6 = !((key6 == false && converter6 !is PlaceholderConverter) || key6 == null)

        if (shouldConvert6) {
            converterResult6 = converter6.convertFromVector(key6)
        }
        val content = converterResult6 as ItemList?

        val key7 = list[10]
        val converter7 = OptionList.VectorConverter
        var converterResult7: Any? = null
        val shouldConvert7 = !((key7 == false && converter7 !is PlaceholderConverter) || key7 == null)

        if (shouldConvert7) {
            converterResult7 = converter7.convertFromVector(key7)
        }
        val fullMatch = converterResult7 as OptionList?

        val key8 = list[11]
        val converter8 = Color.VectorConverter
        var converterResult8: Any? = null
        val shouldConvert8 = !((key8 == false && converter8 !is PlaceholderConverter) || key8 == null)

        if (shouldConvert8) {
            converterResult8 = converter8.convertFromVector(key8)
        }

        // The second color at index 11 is mandatory; the explicit null check below has the same
        // effect as the elvis throw used for the first color.
        val color2 = converterResult8 as Color?
        if (color2 == null)
            throw NullPointerException()

        val key9 = list[12]
        val converter9 = Size2.VectorConverter
        var converterResult9: Any? = null
        val shouldConvert9 = !((key9 == false && converter9 !is PlaceholderConverter) || key9 == null)

        if (shouldConvert9) {
            converterResult9 = converter9.convertFromVector(key9)
        }

        // Size2 at index 12 is optional and is passed through unchanged, possibly null.
        val size2 = converterResult9 as Size2?

        val key10 = list[13]
        val converter10 = Position.VectorConverter
        var converterResult10: Any? = null
        val shouldConvert10 = !((key10 == false && converter10 !is PlaceholderConverter) || key10 == null)

        if (shouldConvert10) {
            converterResult10 = converter10.convertFromVector(key10)
        }

        // Position at index 13 is optional too and is the last slot this decoder reads.
        val position = converterResult10 as Position?

        return Row(
            color.value,
            leng.value,
            weight,
            style,
            decorations,
            frame = frame,
            size = size.value,
            raw = raw,
            content = content,
            fullMatch = fullMatch,
            color2 = color2.value,
            size2 = size2,
            position = position
        )
    }
}
