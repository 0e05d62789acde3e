/*
 * Exposes LayoutSpec's fill and wrap specs as instance methods by direct delegation.
 */
package app.ui

class SizeSpecs2 {
    fun fillSpec(): LayoutSpec {
        return LayoutSpec.fillSpec()
    }

    fun wrapSpec(): LayoutSpec {
        return LayoutSpec.wrapSpec()
    }
}
