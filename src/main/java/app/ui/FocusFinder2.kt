package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import java.util.Collections

internal class FocusFinder2 {
	private val tempRect = Rect()

	// Orders the focusables; a view with a valid forward id is followed by its user-set next view.
	private val rootFinder: ZOrderComparator = ZOrderComparator { root, view ->
		if (isValidId(view.nextFocusForwardId)) {
			FocusFinder.findNext(view, root, View.FOCUS_FORWARD)
		} else {
			null
		}
	}
	private val reverseMap = ListFactory<View>()

	/**
	 * Picks the next view among [existingPool] relative to the focused rectangle of [focusCandidate].
	 */
	private fun findNextFocusInRect(
		foundParent: ViewGroup,
		focusCandidate: View?,
		direction: Int,
		existingPool: ListFactory<View>
	): View? {
		val preferredRect = tempRect
		focusCandidate!!.getFocusedRect(preferredRect)
		foundParent.offsetDescendantRectToMyCoords(focusCandidate, preferredRect)
		return findNextInList(existingPool, foundParent, focusCandidate, direction)
	}

	private fun noOp() {}

	/**
	 * Returns the innermost ancestor of [invisible] below [foundParent] that blocks touchscreen focus,
	 * or [foundParent] when there is none.
	 */
	private fun findFocusRoot(
		foundParent: ViewGroup,
		invisible: View?
	): ViewGroup {
		if ((invisible == null) || (invisible == foundParent)) {
			return foundParent
		}
		var currentRoot: ViewGroup? = null
		run {
			var p: ViewParent? = invisible.parent
			while (p is ViewGroup) {
				if (p == foundParent) {
					return if (currentRoot != null) currentRoot!! else foundParent
				}

				val vgParent: ViewGroup = p
				if (vgParent.touchscreenBlocksFocus &&
					invisible.context.packageManager
						.hasSystemFeature(StringDecoderB.decrypt("", (KeySource.value() xor 0xffffe8c6.toInt()).toShort()))
				) {
					currentRoot = vgParent
				}
				p = vgParent.parent
			}
		}
		return foundParent
	}

	/**
	 * Walks the sequence of next views from [seed] and returns the first focusable one.
	 * A second pointer moving at half speed stops the walk when the sequence loops.
	 */
	private fun findNextFocusable(
		sFilter: ViewGroup,
		seed: View?,
		descriptor: Int
	): View? {
		var hare: View? = FocusFinder.findNext(seed, sFilter, descriptor)
		var startSearch = true
		var tortoise: View? = hare
		while (hare != null) {
			if (hare.isFocusable && hare.visibility == View.VISIBLE &&
				(!hare.isInTouchMode || hare.isFocusableInTouchMode)
			) {
				return hare
			}
			hare = FocusFinder.findNext(hare, sFilter, descriptor)
			if (!startSearch) {
				tortoise = if (tortoise != null) {
					FocusFinder.findNext(tortoise, sFilter, descriptor)
				} else {
					null
				}
				if (tortoise === hare) {
					return null
				}
			}
			startSearch = !startSearch
		}
		return null
	}

	private fun nextFocusable(
		focused: View?,
		focusables: BaseList<View>,
		count: Int,
		outLooped: BooleanArray
	): View? {
		if (count < 2) {
			return null
		}
		val position = focusables.indexOf(focused)
		if (position >= 0) {
			val next = position + 1
			if (next < count) {
				return focusables[next]
			}
		}
		outLooped[0] = true
		return focusables[0]
	}

	/**
	 * Sorts [focusables] and returns the neighbour of [focused] in the given direction,
	 * or the last focusable when there is none.
	 */
	private fun findNextInList(
		focusables: ListFactory<View>,
		root: ViewGroup?,
		focused: View?,
		direction: Int
	): View? {
		try {
			rootFinder.prepare(focusables, root!!)
			Collections.sort(focusables.asMutableList(), rootFinder)
		} finally {
			rootFinder.clear()
		}
		val count = focusables.size
		var next: View? = null
		if (count < 2) {
			return null
		}
		// set when the search wrapped around the end of the list
		val looped = BooleanArray(1)
		when (direction) {
			View.FOCUS_FORWARD -> next = nextFocusable(focused, focusables, count, looped)
			View.FOCUS_BACKWARD -> next = previousFocusable(focused, focusables, count, looped)
		}
		return next ?: focusables[count - 1]
	}

	private fun isValidId(id: Int): Boolean {
		return id != 0 && id != View.NO_ID
	}

	private fun previousFocusable(
		focused: View?,
		focusables: BaseList<View>,
		count: Int,
		outLooped: BooleanArray
	): View? {
		if (count < 2) {
			return null
		}
		if (focused != null) {
			val position = focusables.lastIndexOf(focused)
			if (position > 0) {
				return focusables[position - 1]
			}
		}
		outLooped[0] = true
		return focusables[count - 1]
	}

	fun findNextFocusableOf(
		touched: ViewGroup,
		anchor: View?,
		correspond: Int
	): View? {
		val sFilter = findFocusRoot(touched, anchor)
		val sDescendant =
			findNextFocusable(sFilter, anchor, correspond)
		return sDescendant ?: run {
			val list = reverseMap
			try {
				list.clear()
				FocusFinder.addFocusables(sFilter, list, correspond)
				if (!list.isEmpty()) findNextFocusInRect(sFilter, anchor, correspond, list) else sDescendant
			} finally {
				list.clear()
			}
		}
	}

	companion object {
		private val find: ThreadLocalState = ThreadLocalState()
	}
}
