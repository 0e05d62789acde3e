/*
 * Resolves a color resource against the context's theme and packs it into a Long.
 */
package app.ui

import android.content.Context

object ColorResolver {
    fun resolve(ctx: Context, colorResId: Int): Long {
        return ColorPacking.pack(ctx.resources.getColor(colorResId, ctx.theme))
    }
}
