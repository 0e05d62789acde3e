/*
 * Empty marker interface typed by an AbstractHolder subtype; declares no members.
 */
package app.ui

interface ItemSource<E : AbstractHolder> {
}
