package app.ui

import android.content.Context
import android.graphics.Typeface

@Deprecated("Only used by deprecated APIs in this file, remove with them.")
internal object FontResolver {
    /**
     * Loads the font resource with the given [id].
     */
    fun resolve(context: Context, id: Int): Typeface {
        return context.resources.getFont(id)
    }
}
