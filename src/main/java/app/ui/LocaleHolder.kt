package app.ui

import java.util.Locale

internal class LocaleHolder {
    fun get(locale: Locale): LocaleCache {
        // Create the shared cache on first use.
        if (LocaleCache.getShared() == null) {
            LocaleCache.setShared(LocaleCache(locale))
        }
        val cache = LocaleCache.getShared()
        return cache as LocaleCache
    }
}
