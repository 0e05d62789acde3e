/*
 * Holds a node's source, key, measure rule, modifiers and child nodes; of its properties, only
 * pairs can be reassigned.
 */
package app.ui

class LayoutNode(
	val source: FunctionHolder5<Any>,
	val key: Any?,
	val action: KeyAction,
	val measure: MeasureRule,
	val holder: ValueHolder23,
	var pairs: List<PageData<Tag, out Any?>>,
	val modifiers: Pipeline,
	val childNodes: List<LayoutNode>
)
