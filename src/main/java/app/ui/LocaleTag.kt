package app.ui

import java.util.Locale

class LocaleTag(val locale: Locale) {
    companion object {
        const val SENTINEL = 0
    }

    fun locale(): Locale = locale

    fun language(): String = locale.language

    fun tag(): String = LocaleInfo.tag(locale)

    fun script(): String = locale.script

    fun country(): String = LocaleInfo.country(locale)

    override fun equals(obj: Any?): Boolean =
        obj != null && obj is LocaleTag && (this === obj || Objects2.equal(tag(), obj.tag()))

    override fun hashCode(): Int = tag().hashCode()

    override fun toString(): String = tag()

    constructor(tag: String) : this(LocaleParser.current().parse(tag))
}
