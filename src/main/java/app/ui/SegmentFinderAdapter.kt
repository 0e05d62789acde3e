/*
 * Adapts a ContentFinder to the Android SegmentFinder. Each of the four boundary queries passes
 * its offset straight to the matching finder method and returns that result unchanged.
 */
package app.ui

import android.text.SegmentFinder

internal class SegmentFinderAdapter(private val finder: ContentFinder) : SegmentFinder()
{
	override fun previousStartBoundary(offset: Int): Int {
		return finder.previousStart(offset)
	}
	
	override fun previousEndBoundary(offset: Int): Int {
		return finder.previousEnd(offset)
	}
	
	override fun nextStartBoundary(offset: Int): Int {
		return finder.nextStart(offset)
	}
	
	override fun nextEndBoundary(offset: Int): Int {
		return finder.nextEnd(offset)
	}
}
