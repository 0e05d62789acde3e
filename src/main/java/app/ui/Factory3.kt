package app.ui

/**
 * Returns a new LocaleListProvider, typed as LocaleProvider, on each call.
 */
public object Factory3 {
    fun create(): LocaleProvider = LocaleListProvider()
}
