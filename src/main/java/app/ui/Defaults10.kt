/*
 * Supplies render options from RenderOptions2.create() each time options() is called.
 */
package app.ui

class Defaults10 {
    fun options(): RenderOptions2 = RenderOptions2.create()
}
