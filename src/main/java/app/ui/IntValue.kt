/*
 * Inline value class wrapping one Int; T appears in no member.
 */
package app.ui

@JvmInline
public value class IntValue<T>(
    public val value: Int
)
