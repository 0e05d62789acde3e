/*
 * Single shared ClosePath instance that declares no members or state of its own.
 */
package app.ui

object EmptyPathHolder : ClosePath
