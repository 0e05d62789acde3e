/*
 * Declares three ways to get a Typeface: from defaults, from a NamedValue4, or from a name with a
 * Context; each may return null.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface

interface TypefaceFactory {
    fun createDefault(p0: _u1acau1accu861, p1: Int): Typeface?
    fun createNamed(p0: NamedValue4, p1: _u1acau1accu861, p2: Int): Typeface?
    fun createFromName(
        p0: String,
        p1: _u1acau1accu861,
        p2: Int,
        p3: u872u867u861,
        p4: Context
    ): Typeface?
}
