/*
 * Declares an abstract class with no members, meant only to be extended.
 */
package app.ui

abstract class SyntheticBase
