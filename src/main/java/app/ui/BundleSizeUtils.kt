/*
 * Static forwarding helpers that store a Size or SizeF in a Bundle under the given key, which may
 * be null.
 */
package app.ui

import android.os.Bundle
import android.util.Size
import android.util.SizeF
import kotlin.jvm.JvmStatic

object BundleSizeUtils {
    @JvmStatic
    fun putSize(b: Bundle, key: String?, value: Size) {
        b.putSize(key, value)
    }

    @JvmStatic
    fun putSizeF(b: Bundle, key: String?, value: SizeF) {
        b.putSizeF(key, value)
    }
}
