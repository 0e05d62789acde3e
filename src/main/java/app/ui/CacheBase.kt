/*
 * Declares an empty abstract base class with no members or state.
 */
package app.ui

abstract class CacheBase
