/*
 * Data record of a value with its label, tag, hint and count, built on ChildNode2 with null.
 */
package app.ui

public data class SavedStateSnapshot(
  val value: Any? = null,
  val label: String,
  val tag: String,
  val hint: String,
  val count: Int,
) : ChildNode2(null)
