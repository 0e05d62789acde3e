/*
 * Abstract base with no members, contravariant in T.
 */
package app.ui

abstract class BaseHolder<in T>
