/*
 * Base node holding kind, value and tag, with clickable and visible defaulting to true.
 */
package app.ui

open class NodeBase(val kind: Int, val value: Any?, val tag: String, val clickable: Boolean = true, val visible: Boolean = true)
