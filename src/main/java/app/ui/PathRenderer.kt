/*
 * Converts a PathSpec's move and cubic commands into an android Path scaled to given bounds. Both
 * render and dispatchCall go through a private dispatcher, which picks a branch from the code
 * modulo a runtime key.
 */
package app.ui

import android.graphics.Path
import android.graphics.Rect

class PathRenderer(val source: PathSpec) {

    // Member codes are reduced modulo a runtime key before a branch is chosen.
    private fun dispatch(code: Int, vararg args: Any?): Any? {
        return when (code % (0x866613cd.toInt() xor DispatchKey.value())) {
            1 -> {
                val bounds = args[0] as Rect
                // Per-axis scale: bounds 48 wide over a spec scaleX of 24 gives 2, so a spec x of
                // 6 is drawn at 12.
                val scaleX = bounds.width() / source.scaleX()
                val scaleY = bounds.height() / source.scaleY()
                val path = Path()
                // Commands are appended in list order, and any kind besides move or cubic throws.
                source.paths().forEach { pathCommand ->
                    when (pathCommand) {
                        is MoveCommand ->
                            path.moveTo(pathCommand.x() * scaleX, pathCommand.y() * scaleY)
                        is CubicCommand ->
                            path.cubicTo(
                                pathCommand.x1() * scaleX,  pathCommand.y1() * scaleY,
                                pathCommand.x2() * scaleX,  pathCommand.y2() * scaleY,
                                pathCommand.x3() * scaleX,  pathCommand.y3() * scaleY
                            )
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                path
            }
            else -> null
        }
    }

    /**
     * If the code reaches any branch other than path building, dispatch returns null and this cast
     * throws.
     */
    fun render(bounds: Rect): Path = dispatch(577942, bounds) as Path

    fun dispatchCall(code: Int, vararg args: Any?): Any? = dispatch(code, *args)
}
