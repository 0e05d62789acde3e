/*
 * Static helpers for fragment transitions. They pick which fragment's enter-transition callback
 * receives shared-element start or end notifications, prune a name map against the visible views,
 * set visibility in bulk and find a key by its value. Two transition implementations are created
 * once when the object initializes, one directly and one through loadImpl, which may yield null.
 * isSupported reports whether either exists.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import java.util.ArrayList
import java.util.LinkedHashMap

object FragmentTransitionHelper {
    @JvmField
    val PLATFORM_IMPL: TransitionImpl? = AndroidTransitionImpl()

    @JvmField
    val SUPPORT_IMPL: TransitionImpl? = loadImpl()

    @JvmStatic
    fun callSharedElementCallbacks(inFragment: Fragment, outFragment: Fragment, isPop: Boolean, sharedElements: IndexedMap<String, View>, isStart: Boolean) {
        var callback: ResultCallback9?
        if (isPop) {
            callback = outFragment.getEnterTransitionCallback()
        } else {
            callback = inFragment.getEnterTransitionCallback()
        }
        // When the chosen fragment has no callback, nothing is notified.
        if (callback != null) {
            // Two passes over the same entries keep names and views index-aligned, so names[i]
            // labels views[i].
            var views = ArrayList<View>(sharedElements.size)
            for (entry in sharedElements.entries) {
                views.add(entry.value)
            }

            var names = ArrayList<String>(sharedElements.size)
            for (entry in sharedElements.entries) {
                names.add(entry.key)
            }
            if (isStart) {
                callback.onSharedElementStart(names, views, null)
            } else {
                callback.onSharedElementEnd(names, views, null)
            }
        }
    }

    // Instantiates the support implementation reflectively; null when it is not available.
    private fun loadImpl(): TransitionImpl? {
        val name = StringDecoder.decode("", (SeedSource.seed() xor 0xffff8f92.toInt()).toShort())
        try {
            // Any exception from the class check, the constructor lookup, instantiation or the
            // cast lands in the catch, leaving SUPPORT_IMPL null.
            Objects2.checkClass(ClipSource::class.java, name)
            val impl = ClipSource::class.java.getDeclaredConstructor().newInstance() as TransitionImpl
            return impl
        } catch (e: Exception) {
            return null
        }
    }

    @JvmStatic
    fun retainViews(namedViews: IndexedMap<String, String>, visibleViews: IndexedMap<String, View>) {
        // Walks from the last index down so that removeAt never shifts an entry not yet visited;
        // with keys a, b, c and only b visible, index 2 (c) is removed, then index 0 (a).
        for (i in namedViews.size - 1 downTo 0) {
            if (!visibleViews.containsKey(namedViews.keyAt(i))) {
                namedViews.removeAt(i)
            }
        }
    }

    @JvmStatic
    fun setViewVisibility(views: List<View>, visibility: Int) {
        val iterator = views.iterator()
        while (iterator.hasNext()) {
            val view = iterator.next()
            // Every view gets the same value in list order, and an empty list changes nothing.
            view.setVisibility(visibility)
        }
    }

    @JvmStatic
    fun isSupported(): Boolean {
        return PLATFORM_IMPL != null || SUPPORT_IMPL != null
    }

    @JvmStatic
    fun findFirstKey(namedViews: IndexedMap<String, String>, value: String): String? {
        // Gathers every key whose value equals the target, in map order, and passes that key list
        // to ListUtils3.first; for {x→v, y→v} and value v the list passed is [x, y].
        val matches = LinkedHashMap<String, String>()
        for (entry in namedViews.entries) {
            if (Objects2.equals(entry.value, value)) {
                matches.put(entry.key, entry.value)
            }
        }

        val keys = ArrayList<String>(matches.size)
        for (entry in matches.entries) {
            keys.add(entry.key)
        }

        return ListUtils3.first(keys) as String?
    }
}
