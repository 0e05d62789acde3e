/*
 * Java-callable static wrapper that sets a StaticLayout builder's justification mode, a call that
 * needs API 26.
 */
package app.ui

import android.text.StaticLayout
import kotlin.jvm.JvmStatic

object TextLayoutCompat {
    @JvmStatic
    fun setJustificationMode(builder: StaticLayout.Builder, justificationMode: Int) {
        builder.setJustificationMode(justificationMode)
    }
}
