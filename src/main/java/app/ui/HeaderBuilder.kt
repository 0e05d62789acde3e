/*
 * Collects header name and value pairs in a mutable line list and hands most of the work to
 * HeaderOps, which also turns the builder into a KeyValueList. Date and Instant values are
 * formatted through HeaderDates. The add methods append and the set methods replace existing
 * values. Only put checks the name before it appends.
 */
package app.ui

import java.time.Instant
import java.util.Date

class HeaderBuilder {
    /**
     * HeaderOps reads and edits this list directly; its starting capacity is 20 entries.
     */
    val lines: MutableList<String> = ArrayList(20)

    fun put(name: String, value: String): HeaderBuilder {
        HeaderOps.checkName(name)
        addValue(name, value)
        return this
    }

    fun add(key: String, value: Instant): HeaderBuilder {
        return this.addDate(key, Date.from(value),)

    }


    fun addDate(name: String, value: Date): HeaderBuilder=
        add(name, HeaderDates.format(value))


    fun set(name: String, value: Instant): HeaderBuilder =
        this.setDate(name, Date.from(value),)


    fun setDate(name: String, value: Date): HeaderBuilder =
        replace(name, HeaderDates.format(value))


    // Splits a "name:value" line at the first colon and trims the name.
    fun add(line: String): HeaderBuilder {
        val index = line.indexOf(':')
        // A line without a colon fails with an IllegalArgumentException whose message is a decoded
        // prefix followed by the offending line.
        require(index != -1) {
            val seed = (StringSeed.value() xor 0xffffd62f.toInt()).toShort()
            val encoded = ""
            val codes = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val mapper = GlyphMapper.of(codePoint)
                codes[count] = mapper.fromCode(mapper.toCode(codePoint) - (seed.toInt() xor count))
                count++
            }
            String(codes, 0, count) + line
        }
        // Only the name is trimmed: for "a: b" the name is "a" and the value " b" is passed on
        // unchanged.
        add(line.substring(0, index).trim(), line.substring(index + 1))
        return this
    }
    

    // Accepts lines whose name is empty or that start with a colon.
    fun addLenient(line: String): HeaderBuilder {
        // Searching from index 1 lets a leading colon stay in the name. For example, ":path:/x"
        // gives the name ":path" and the value "/x", while ":x" gives an empty name and "x". The
        // line must not be empty, since line[0] is read when no colon follows index 0.
        val index = line.indexOf(':', 1)
        when {
            index != -1 -> addValue(line.substring(0, index), line.substring(index + 1))
            line[0] == ':' -> addValue("", line.substring(1))
            else -> addValue("", line)
        }

        return this
    }

    fun addAll(headers: KeyValueList): HeaderBuilder =
        HeaderOps.addAll(this, headers)

    fun add(key: String, value: String): HeaderBuilder =
        HeaderOps.addPair(this, key, value)

    fun removeAll(name: String): HeaderBuilder =
        HeaderOps.removeAll(this, name)

    fun get(name: String): String? =
        HeaderOps.get(this, name)

    fun replace(name: String, value: String): HeaderBuilder =
        HeaderOps.replace(
            source = this,
            name,
            value
        )

    fun addValue(name: String, value: String): HeaderBuilder =

        HeaderOps.addValue(
            this,
            name,
            value
        )


    fun build(): KeyValueList =
        HeaderOps.build(this)
}
