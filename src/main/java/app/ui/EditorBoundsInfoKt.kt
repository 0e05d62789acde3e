/*
 * Extension that fills a CursorAnchorInfo builder's editor bounds info, using the same layout
 * bounds for both the editor and handwriting areas.
 */
package app.ui

import android.view.inputmethod.CursorAnchorInfo

object EditorBoundsInfoApi {
    @JvmStatic
    fun CursorAnchorInfo.Builder.setEditorBoundsInfo(info: LayoutInfo): CursorAnchorInfo.Builder {
        val builder = newEditorBoundsInfoBuilder()
            .withEditorBounds(LayoutBounds.bounds(info))
            .withHandwritingBounds(LayoutBounds.bounds(info))
        return withEditorBoundsInfo(buildEditorBoundsInfo(builder))
    }
}
