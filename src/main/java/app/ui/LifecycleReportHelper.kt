/*
 * Attaches lifecycle reporting to a platform Activity. injectIfNeededIn adds one ReportFragment
 * under a tag and commits it at once. On API 29 and above it also registers the lifecycle
 * callbacks directly. findOrAddFragment looks a ReportFragment up by a tag it builds itself.
 * registerCallbacks adds an observer to whichever lifecycle type the activity exposes.
 */
package app.ui

import android.app.Activity
import android.app.Fragment
import android.app.FragmentManager
import android.os.Build
import androidx.lifecycle.ReportFragment
import kotlin.jvm.JvmStatic

internal class LifecycleReportHelper {
   companion object {
    /**
     * Builds the tag one code point at a time, then fetches the fragment stored under it and casts
     * it to ReportFragment.
     */
    fun findOrAddFragment(activity:Activity):ReportFragment {
      val fragmentManager:FragmentManager=activity.fragmentManager
      val seed = (KeySeed.value() xor 0xffffbb4b.toInt()).toShort()
      val step = (KeySeed.value() xor 0xffffb9cd.toInt()).toShort()
      val codes = IntArray("".length)
      val scanner = CodePointScanner("")
      var i = 0
      while (scanner.hasNext()) {
        val c = scanner.next()
        val codec = GlyphCodec.forCodePoint(c)
        val index = codec.toIndex(c)
        // Each code point's codec index is raised by a key table entry XORed with twice the seed
        // plus the position times step, then mapped back to a code point.
        codes[i] = codec.fromIndex(
          (CipherKey.table[i % CipherKey.table.size] xor (seed + seed + i * step)) + index
        )
        i++
      }
      val fragment:Fragment?=fragmentManager.findFragmentByTag(String(codes, 0, i))
      return fragment as ReportFragment
    }

    @JvmStatic
    public fun init(activity: Activity) {
    }

    @JvmStatic
    public fun injectIfNeededIn(activity: Activity) {
      // The direct registration is added on newer API levels only, and the fragment below is still
      // added on every level.
      if (Build.VERSION.SDK_INT >= 29) {
        // On API 29+, register the lifecycle callbacks directly
        ReportFragment.LifecycleCallbacks.registerIn(activity)
      }
      val manager = activity.getFragmentManager()
      val tag = TagCipher.decode("", (TagSeed.value() xor 0xffffd692.toInt()).toShort())
      // Checking the tag first keeps a second ReportFragment from being added when this runs again
      // for the same activity.
      if (manager.findFragmentByTag(tag) == null) {
        manager.beginTransaction()
            .add(ReportFragment(), tag)
            .commit()
        // Runs the commit right away, so a lookup by this tag made afterwards finds the fragment.
        manager.executePendingTransactions();
      }
    }

    @JvmStatic
    public fun registerCallbacks(activity: Activity, listener: LifecycleEvent) {
      // An activity of neither type, or a LifecycleHost whose lifecycle is not a MutableLifecycle,
      // gets no observer and no error.
      if (activity is LegacyLifecycleOwner) {
        (activity as LegacyLifecycleOwner).getLifecycle().addObserver(listener)
      } else if (activity is LifecycleHost) {
        val lifecycle = (activity as LifecycleHost).getLifecycle()
        if (lifecycle is MutableLifecycle) {
          (lifecycle as MutableLifecycle).addObserver(listener)
        }
      }
    }
  }
}
