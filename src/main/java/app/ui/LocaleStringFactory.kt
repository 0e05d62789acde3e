/*
 * Builds a converter from LocationMath.DEFAULT and a LocalizedFilter that pairs the given filter
 * with the default Locale.
 */
package app.ui

import java.util.Locale

class LocaleStringFactory {
    fun create(
        locale: ValueFilter,
        defaultLocale: Locale,
    ): ObjectConverter<CalendarDateModel, Any> {
        return DefaultLocaleCreator.create(LocationMath.DEFAULT, LocalizedFilter(locale, defaultLocale))
    }
}
