/*
 * Draws a dial-like figure onto a Canvas4 when invoked as a one-argument function. Sizes come from
 * the canvas's dimension resolver, colours come from StringMode.modes, and the centre comes from
 * clock's position. Filled shapes and a border are drawn around that centre, with an arrow running
 * from params.origin() toward a point on the circle at clock.angle(). Each step reads canvas and
 * clock again, and no state is kept between calls.
 */
package app.ui

class ArrowDrawer(
    val clock: ClockView,
    val params: DrawParams,
) : SingleArgFunction {
    override fun invoke(p1: Any?) {
        // Any argument that is not a Canvas4, null included, throws at this cast before anything
        // is drawn.
        draw(p1 as Canvas4)
    }

    fun draw(canvas: Canvas4) {
        // The centre point packs the resolved start and end dimensions of the clock's position
        // into one value.
        val l = PackedFloatsKt2.pack(
            canvas.resolveDimen(LayoutKeys.startOf(ActionDispatcher4.positionOf(clock))),
            canvas.resolveDimen(
                LayoutKeys.endOf(
                    ActionDispatcher4.positionOf(
                        clock
                    )
                )
            )
        )
        val radius = canvas.resolveDimen(PaintKeys.defaults.radius()) / 2f
        val origin = params.origin()

        val l2 = Color2.defaults.toPacked()
        val delegate = StringMode.modes
        val startColor = delegate.startColor()
        DrawScope.drawShape(canvas, l2, radius, l, mode = startColor)
        canvas.save()
        val endColor = delegate.endColor()
        DrawScope.drawShape(
            canvas,
            origin, radius, l,
            mode = endColor
        )

        val strokeWidth = canvas.resolveDimen(PaintKeys.defaults.tipRadius())
        // The arrow tip is the centre plus (cos θ·radius, sin θ·radius). With angle 0 and radius
        // 20 it lies 20 units along the x axis.
        val centerTo = Offset.plus(
            rectOffset = l, PackedFloatsKt2.pack(
                Math.cos(clock.angle()).toFloat() * radius,
                Math.sin(clock.angle()).toFloat() * radius
            )
        )
        DrawScope.drawArrow(
            canvas, origin,
            PackedVec2Ops.toSize(canvas.size()),
            centerTo,
            strokeWidth, mode = delegate.tipColor()
        )

        val height = canvas.resolveDimen(PaintKeys.defaults.tipHeight()) / 2f
        val origin2 = origin
        val center2 = PackedVec2Ops.toSize(canvas.size())
        DrawScope.drawShape(
            canvas, origin2, height, center2
        )
        DrawScope.drawShape(
            canvas, params.lengthOf(true),
            radius, l, mode = delegate.borderColor()
        )
    }

}
