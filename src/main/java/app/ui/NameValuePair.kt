/*
 * Pairs a name with a value on top of LazyStateHolder. Equality and hashing use only the name, so
 * two pairs with the same name but different values compare equal.
 */
package app.ui

class NameValuePair(
    override val name: String,
    override val value: String,
    block: SingleArgFunction<in AnimationTarget, PathSegmentTable>,
) : LazyStateHolder(block),
    Named,
    LabelProvider5 {
    override fun equals(other: Any?): Boolean =
        this === other || (other is NameValuePair && name == other.name)

    override fun hashCode(): Int =
        name.hashCode()

    override fun toString(): String =
        StringBuilderHelper.appendWithSuffix(
            StringBuilder(StringDecoder.decode("", (KeySeed.value() xor 0x17e5).toShort())),
            this.name,
            ')',
        )

    /**
     * Returns the pair itself whatever the arguments are.
     */
    override fun invoke(p1: CookieJar, p2: Any?): Any? = this
}
