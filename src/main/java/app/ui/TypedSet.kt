/*
 * Joins Set, CollectionView and Marker12 into one type that adds no members.
 */
package app.ui

internal interface TypedSet<E : Any> : Set<E>, CollectionView<E>, Marker12
