/*
 * Wraps a Set in UnmodifiableCollection and also implements Set, so the wrapper can go where a Set
 * is required.
 */
package app.ui

class SetView<E>(c: Set<E>) :
    UnmodifiableCollection<E>(c), Set<E>
