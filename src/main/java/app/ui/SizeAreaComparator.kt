package app.ui

import android.util.Size
import java.util.Comparator

/** Orders sizes by area, largest first. */
internal class SizeAreaComparator : Comparator<Size> {
    /**
     * Comparing right to left puts larger areas first; equal areas give 0.
     */
    override fun compare(left: Size, right: Size): Int =
        (right.width * right.height).compareTo(left.width * left.height)
}
