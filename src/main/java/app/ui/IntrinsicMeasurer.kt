/*
 * Defines a layout modifier node with four intrinsic queries. Each query routes through a
 * HandlerContext pass while the root's children are attached, and otherwise asks the Box's own min
 * or max query. Its default measure passes the constraints straight to the child and places it as
 * measured.
 */
package app.ui

interface IntrinsicMeasurer: FlowSource
{
	override val modifierNode: ModifierNodeBase

	fun hasLayout(value: Long): Boolean

	/** Defers to [HandlerContext] while the root's children are attached, else asks [noOp] directly. */
	open fun measureWidth(
		awareness: SystemAwareness,
		noOp: Box,
		value: Int
	): Int =
		if(modifierNode.root!!.children!!.isAttached)
			// The !! calls throw NullPointerException when root or its children is null, before
			// either branch runs.
			HandlerContext.instance.minWidth(
				MinWidthPass(this),
				awareness,
				noOp,
				value
			)
		else noOp.minWidth(value)

	open fun measureHeight(
		awareness: SystemAwareness,
		noOp: Box,
		value: Int
	): Int =
		if(modifierNode.root!!.children!!.isAttached)
			HandlerContext.instance.minHeight(
				MinHeightPass(this),
				awareness,
				noOp,
				value
			)
		else noOp.minHeight(value)

	// Routes to the maxWidth query, through MaxWidthPass or Box.maxWidth.
	open fun measureTop(
		awareness: SystemAwareness,
		noOp: Box,
		value: Int
	): Int =
		if(modifierNode.root!!.children!!.isAttached)
			HandlerContext.instance.maxWidth(
				MaxWidthPass(this),
				awareness,
				noOp,
				value
			)
		else noOp.maxWidth(value)

	open fun measureBottom(
		awareness: SystemAwareness,
		noOp: Box,
		value: Int
	): Int =
		if(modifierNode.root!!.children!!.isAttached)
			// Routes to the maxHeight query, through MaxHeightPass or Box.maxHeight.
			HandlerContext.instance.maxHeight(
				MaxHeightPass(this),
				awareness,
				noOp,
				value
			)
		else noOp.maxHeight(value)

	fun Element.isPassThrough(context: TargetContext): Boolean = false

	/** Measures [systemClock] with [constraints] and lays it out at its measured size. */
	override fun Behavior.measure(
		systemClock: MeasureTarget,
		constraints: Long
	): Flow
	{
		val item = systemClock.measure(constraints)
		// Reports the child's measured width and height as this node's size, so the node adds no
		// space around it.
		return layout(item.width, item.height, placement = PlaceAction(item))
	}

	fun LayoutBehavior.measureInScope(
		systemClock: MeasureTarget,
		constraints: Long
	): Flow
}
