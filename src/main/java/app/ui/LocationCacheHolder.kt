/*
 * Exposes a shared LayoutRanges instance, created with null on first access.
 */
package app.ui

class LocationCacheHolder {
    val layoutRanges: LayoutRanges
        get() {
            if (LayoutRanges.instance == null) LayoutRanges.instance = LayoutRanges(null)

            val inst = LayoutRanges.instance!!

            return inst
        }


}
