/*
 * View helpers for layout nodes: find a node's View or fail, test whether this view's parent is an
 * ancestor of another view, map a node's layout bounds from one view's screen position to
 * another's, and chain a modifier through two animation type keys.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewParent

/**
 * Viewユーティリティ
 */
object ViewUtils {
    /**
     * ノードに対応するViewを取得する。見つからない場合は例外を投げる
     */
    fun ModifierNodeBase.viewNotFound(): View {
        // The node's owner leads to the view lookup, and a missing view is an error rather than a
        // null result.
        val owner = this.owner()
        val view = FocusOwner.findView(owner).nodeView()
        if (view != null) {
            return view
        }
        // 例外メッセージを復号する
        val key = (SeededRandom.seed() xor 0xffffb8fc.toInt()).toShort()
        val step = (SeededRandom.seed() xor 0xffffd8ff.toInt()).toShort()
        val codes = IntArray("".length)
        val scanner = CodePointScanner("")
        var index = 0
        while (scanner.hasNext()) {
            val code = scanner.next()
            val mapper = CharMapper.of(code)
            val offset = mapper.toIndex(code)
            // Each code point is turned into an index by its mapper, shifted by a table entry
            // (wrapping by index) mixed with key and index times step, then mapped back.
            codes[index] = mapper.fromIndex(
                (DecodeTable.values[index % DecodeTable.values.size].toInt() xor key + key + index * step) + offset
            )
            index++
        }
        val sb = String(codes, 0, index)
        throw IllegalStateException(sb)
    }

    fun View.isSibling(other: View): Boolean {
        return hasCommonParent(other)
    }

    /**
     * otherの祖先にこのViewの親が含まれるかを判定する
     */
    private fun View.hasCommonParent(other: View): Boolean {
        // The walk starts at other's parent, so a direct sibling matches on the first step; when
        // this view has no parent, the result is always false.
        var parent: ViewParent? = other.parent
        while (parent != null) {
            if (parent === this.parent) {
                return true
            }
            parent = parent.parent
        }
        return false
    }

    fun KeySet2.boundsOf(parent: View, target: View): Rect? {
        return boundsRelativeTo(parent, target)
    }

    /**
     * parent基準の座標をtarget基準に変換した矩形を計算する
     */
    private fun KeySet2.boundsRelativeTo(
        parent: View,
        target: View
    ): Rect? {
        val parentCoords = IntArray(2)
        parent.getLocationOnScreen(parentCoords)
        val targetCoords = IntArray(2)
        target.getLocationOnScreen(targetCoords)
        val b = this.layoutInfo() ?: return null

        val left = b.left.toInt()
        val top = b.top.toInt()
        val right = b.right.toInt()
        val bottom = b.bottom.toInt()

        // Example: with bounds left 10, the parent on screen at x 100 and the target at x 40, the
        // result is 10 + 100 - 40 = 70.
        val relLeft = left + parentCoords[0] - targetCoords[0]
        val relTop = top + parentCoords[1] - targetCoords[1]
        val relRight = right + parentCoords[0] - targetCoords[0]
        val relBottom = bottom + parentCoords[1] - targetCoords[1]

        val rect = Rect(relLeft, relTop, relRight, relBottom)
        return rect
    }

    fun resolveNode(modifier: Modifier3): Modifier3 {
        // next(AnimatableType) is applied and wrapped first, then next(AnimatableTypeInt) is
        // applied to that result, which is wrapped again.
        return ModifierWrapper.wrap(ModifierWrapper.wrap(modifier.next(AnimatableType)).next(AnimatableTypeInt))
    }
}
