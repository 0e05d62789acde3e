/*
 * Stateless singleton object with no members.
 */
package app.ui

object Holder3
