/*
 * Process-wide mutable slots for drawing objects, each null until some caller assigns it.
 */
package app.ui

object SharedState2 {
    var state: DrawCommandSink? = null
    var canvasScope: CanvasScope? = null
    var shapeContext: ShapeContext? = null
}
