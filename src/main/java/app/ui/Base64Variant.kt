/*
 * Describes a variant entirely through its ConsentOptions, and equality, hashing and text form all
 * derive from options(). merge returns a new ResolvedDescriptorHolder and changes neither operand.
 */
package app.ui

abstract class Base64Variant {
    companion object {
        @JvmField val STANDARD: Base64Variant = ResolvedDescriptorHolder(ConsentOptions())

        @JvmField val URL_SAFE: Base64Variant = ResolvedDescriptorHolder(ConsentOptions(enabled = true))
    }

    abstract fun options(): ConsentOptions

    /**
     * Compares options only, so different subclasses holding equal options are equal, and hashCode
     * uses the same value to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other is Base64Variant && other.options() == options()

    override fun hashCode(): Int = options().hashCode()

    override fun toString(): String {
        // Uses equals, so any variant whose options equal STANDARD's gets this fixed text, not
        // only that instance.
        if (this == STANDARD) {
            return decodeString(
                ""
            )
        }
        if (this == URL_SAFE) {
            return buildString {
                appendCodePoints(
                    ""
                )
            }
        }
        // Any other variant prints each option field after its own decoded label.
        val opts = options()
        return buildString {
            append(
                decodeString(
                    ""
                )
            )
            append(opts.style)
            append(
                buildString {
                    appendCodePoints(
                        ""
                    )
                }
            )
            append(opts.shadow)
            append(
                decodeString(
                    ""
                )
            )
            append(opts.focus)
            append(
                buildString {
                    appendCodePoints(
                        ""
                    )
                }
            )
            append(opts.metrics)
            append(
                decrypt(
                    ""
                )
            )
            append(opts.enabled)
        }
    }

    /** 继承当前变体配置，仅按传入配置覆盖非空字段 */
    fun merge(other: Base64Variant): Base64Variant {
        val o = other.options()
        val me = options()
        // enabled is OR-ed, so merging a variant with enabled false into URL_SAFE still yields
        // true; extra maps go to EmptyMapFactory.merge with this variant's map first.
        return ResolvedDescriptorHolder(
            ConsentOptions(
                o.style ?: me.style,
                o.shadow ?: me.shadow,
                o.focus ?: me.focus,
                o.metrics ?: me.metrics,
                o.enabled || me.enabled,
                EmptyMapFactory.merge(me.extra, o.extra),
            )
        )
    }
}
