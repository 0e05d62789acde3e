/*
 * Free helpers that append values to a StringBuilder and return that same builder so calls can be
 * chained, plus buildString overloads that create a builder, run a receiver lambda on it and
 * return the resulting text. Each ...Line variant appends its value and then a single '\n', while
 * appendLine with no value appends only the newline. IgnorableReturnValue lets callers drop the
 * returned builder.
 */
package app.ui

@Deprecated(
    "Use append(value: Any?) instead",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("append(value = obj)"),
)
@IgnorableReturnValue
fun appendObject(builder: StringBuilder, obj: Any?): StringBuilder = builder.append(obj)

@IgnorableReturnValue
fun appendAll(builder: StringBuilder, vararg os: Any?): StringBuilder {
    for (o in os) {
        builder.append(o)
    }
    return builder
}

@IgnorableReturnValue
fun appendLines(builder: StringBuilder, vararg lines: String): StringBuilder {
    for (line in lines) {
        builder.append(line)
    }
    return builder
}

@IgnorableReturnValue
fun appendLine(builder: StringBuilder): StringBuilder = builder.append('\n')

@IgnorableReturnValue
fun appendCharLine(builder: StringBuilder, c: Char): StringBuilder {
    builder.append(c)
    return builder.append('\n')
}

@IgnorableReturnValue
fun appendSequenceLine(builder: StringBuilder, sequence: CharSequence): StringBuilder {
    builder.append(sequence)
    return builder.append('\n')
}

@IgnorableReturnValue
fun appendObjectLine(builder: StringBuilder, o: Any?): StringBuilder {
    builder.append(o)
    return builder.append('\n')
}

@IgnorableReturnValue
fun appendStringLine(builder: StringBuilder, s: String): StringBuilder {
    builder.append(s)
    return builder.append('\n')
}

@IgnorableReturnValue
fun appendBooleanLine(builder: StringBuilder, z: Boolean): StringBuilder {
    builder.append(z)
    return builder.append('\n')
}

@IgnorableReturnValue
fun appendCharArrayLine(builder: StringBuilder, cs: CharArray): StringBuilder {
    builder.append(cs)
    return builder.append('\n')
}

/**
 * Capacity only presizes the buffer; the builder still grows if the action appends more.
 */
inline fun buildString(
    capacity: Int,
    builderAction: StringBuilder.() -> Unit,
): String = StringBuilder(capacity).apply(builderAction).toString()

inline fun buildString(builderAction: StringBuilder.() -> Unit): String = StringBuilder().apply(builderAction).toString()

@Deprecated(
    "Use appendRange instead.",
    level = DeprecationLevel.ERROR,
    replaceWith = ReplaceWith("this.appendRange(str, offset, offset + len)"),
)
@IgnorableReturnValue
fun appendRange(
    builder: StringBuilder,
    str: CharArray,
    offset: Int,
    len: Int,
): StringBuilder = throw NotImplementedError()
