/*
 * Marks a list whose elements are constants of the enum E.
 */
package app.ui

interface IndexedEnum<E : Enum<E>> : List<E>
