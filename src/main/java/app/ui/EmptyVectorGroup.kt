/*
 * A BaseNode built from an empty array and null as its second argument.
 */
package app.ui

class EmptyVectorGroup(
) : BaseNode(emptyArray(), null)
