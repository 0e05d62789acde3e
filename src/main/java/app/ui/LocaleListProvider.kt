/*
 * Exposes the platform's default locales as an immutable list of LocaleTag values, rebuilding it
 * only when the platform returns a different list instance, and parses language tags into Locale
 * objects.
 */
package app.ui

import android.os.LocaleList
import java.util.Locale

class LocaleListProvider : LocaleProvider {
    /**
     * This field and cachedList are read and written only inside synchronized(lock), so the pair
     * always matches.
     */
    private var lastList: LocaleList? = null
    private var cachedList: ImmutableItemList? = null
    private val lock = Constants12()

    override val current: ImmutableItemList
        get() {
            val nativeList = LocaleList.getDefault()
            return synchronized(lock) {
                val existing = cachedList
                // Rebuilt only when the platform hands out a different list instance
                if (existing != null && nativeList === lastList) {
                    existing
                } else {
                    // Copies each platform locale in order, so index i here matches index i of the
                    // native list.
                    val locales = ArrayList<LocaleTag>(nativeList.size())
                    for (i in 0 until nativeList.size()) {
                        val l = LocaleTag(nativeList[i])
                        locales.add(l)
                    }
                    val ll =  ImmutableItemList(locales)
                    lastList = nativeList
                    cachedList = ll
                    ll
                }
            }
        }

    override fun parseLocale(tag: String): Locale {
        val loc = Locale.forLanguageTag(tag)
        // Logs a mismatch when the round-tripped tag equals a decoded string; the parsed locale is
        // returned either way.
        return if (loc.toLanguageTag() == RuntimeChecks.decodeString("", (SlotStore.nextInt() xor 0x30D3).toShort(), (SlotStore.nextInt() xor 0x5411).toShort())) {
            Labels.logMismatch()
            loc
        } else loc
    }
}
