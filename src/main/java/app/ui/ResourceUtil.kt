/*
 * Static helper that wraps a CursorSource with StringCursor.of and then closes that cursor.
 */
package app.ui

object ResourceUtil {

    @JvmStatic
    fun bind(target: CursorSource) {
        StringCursor.of(target).close()
    }
}
