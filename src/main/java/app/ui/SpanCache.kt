/*
 * Memoizes spans so that repeated lookups with an equal key return the same object: one
 * LinkClickSpan per click box, and one URLSpan per Name or per Signature2 box. Weak keys let an
 * entry disappear once nothing else references its key.
 */
package app.ui

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import java.util.WeakHashMap

class SpanCache {
    private val nameSpans: WeakHashMap<Name, URLSpan> = WeakHashMap()
    private val linkSpans: WeakHashMap<DataBox<Signature2>, URLSpan> = WeakHashMap()
    private val clickSpans: WeakHashMap<DataBox<BaseScope>, LinkClickSpan> = WeakHashMap()

    fun getClickableSpan(clickHandler: DataBox<BaseScope>): ClickableSpan {
        // On a miss the new span is stored before it is returned, so the second call with the same
        // key hits the map.
        return clickSpans[clickHandler] ?: LinkClickSpan(clickHandler.value).also {
            clickSpans[clickHandler] = it
        }
    }

    fun getUrlSpan(name: Name): URLSpan {
        return nameSpans[name] ?: URLSpan(name.url).also {
            nameSpans[name] = it
        }
    }

    fun getLinkSpan(annotation: DataBox<Signature2>): URLSpan {
        return linkSpans[annotation] ?: URLSpan(annotation.value.url).also {
            linkSpans[annotation] = it
        }
    }
}
