/*
 * Singleton holder over KeyedContext, passing null to the HolderBase constructor.
 */
package app.ui

public object EmptyHolder45 : HolderBase<KeyedContext>(null)
