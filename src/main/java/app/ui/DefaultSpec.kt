/*
 * Node type fixed to NodeConstants.DEFAULT_TYPE with no behavior of its own.
 */
package app.ui

internal class DefaultSpec : AbstractNode(NodeConstants.DEFAULT_TYPE)
