package app.ui

import android.text.SegmentFinder

object SegmentFinderFactory {

    const val NONE = 0

    /**
     * Wraps a [PreferencesSpec] as an Android [SegmentFinder].
     *
     * @param segmentFinder the custom segment finder to wrap
     * @return an Android [SegmentFinder] backed by [segmentFinder]
     */
    internal fun toAndroidSegmentFinder(segmentFinder: PreferencesSpec): SegmentFinder =
        SegmentFinderAdapter(segmentFinder)
}
