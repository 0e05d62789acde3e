package app.ui

import kotlin.jvm.internal.Lambda

class KeyedBooleanLambda(
    @JvmField val state: PagerLayout,
    @JvmField val composable: Host
) : Lambda<IconSource?>(2), (Boolean, Int) -> IconSource? {

    override fun invoke(flag: Boolean, suffix: Int): IconSource? {
        // true selects the first page listener and false the second; getOrNull gives null when the
        // list is too short.
        val content = PagerLayout.getPageListener(state).getOrNull(if (flag) 0 else 1)
        if (content != null) {
            // The key joins flag, page count and suffix as text, e.g. true, 3 and 2 give "true32".
            return composable.lookup("" + flag + PagerLayout.getPageCount(state) + suffix, content).getOrNull(0)
        }
        return null
    }
}
