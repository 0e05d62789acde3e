/*
 * Draws press ripples for a node through host views from a shared RippleContainer. drawRipple gets
 * a host view, starts it with the press and styling, and stores it. onDraw then updates that
 * stored view with the current size, color and alpha and draws it onto the native canvas.
 */
package app.ui

import androidx.compose.material.ripple.RippleContainer
import androidx.compose.material.ripple.RippleHostView

internal class RippleIndicationNode(
    interactionSource: ValueProvider3,
    bounded: Boolean,
    radius: Dimension,
    color: Request2,
    rippleAlpha: ValueProducer<AlphaSet>,
) : RippleBaseNode(
    interactionSource = interactionSource,
    bounded = bounded,
    radius = radius,
    color = color,
    rippleAlpha = rippleAlpha
), LayoutChangeListener2 {
    /**
     * Shared [RippleContainer] that hands out the host views for this node's ripples.
     */
    private var rippleContainer: RippleContainer? = null

    /**
     * Each assignment calls requestRedraw, so storing a new host view, or clearing it after a
     * layout change, schedules onDraw. onDraw draws nothing while this is null.
     */
    private var ripple: RippleHostView? = null
        set(value) {
            field = value
            requestRedraw(this)
        }

    /**
     * Looks the container up once through currentLocal and the host view, then reuses the cached
     * container on later calls.
     */
    private fun obtainRippleContainer(): RippleContainer {
        val existing = rippleContainer
        if (existing != null) {
            return existing
        }
        val created = getOrCreateRippleContainer(findRippleContainer(currentLocal(this, localHostView())))
        rippleContainer = created
        return created
    }

    override fun onLayoutChange() {
        ripple = null
    }

    override fun drawRipple(press: LongWrapper2, size: Long, targetRadius: Float) {
        val rippleHostView = obtainRippleContainer().`_᫄᫃`(this)
        rippleHostView.`_᫆_2`(
            press,
            bounded,
            size,
            roundToWhole(targetRadius),
            rippleColor,
            rippleAlpha.invoke().pressedAlpha,
            DelegatedOwner(this)
        )
        ripple = rippleHostView
    }

    override fun removeRipple(press: LongWrapper2) {
        ripple?.`_᫊᫆`()
    }

    override fun onDisposed() {
        rippleContainer?.`_᫗᫃`(this)
    }

    override fun onDraw(scope: RenderScope) {
        val canvas = scope.renderContext.surface
        val ripple = ripple
        if (ripple != null) {
            ripple.`_᫏᫆`(rippleSize, rippleColor, rippleAlpha.invoke().pressedAlpha)
            ripple.draw(nativeCanvasOf(canvas))
        }
    }
}
