/*
 * Names four integer stages, from 0 for idle to 3 for done.
 */
package app.ui

object RenderStage {
    const val IDLE = 0
    const val MEASURING = 1
    const val LAYING_OUT = 2
    const val DONE = 3
}
