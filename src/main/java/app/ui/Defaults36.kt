/*
 * An abstract class that declares no members, constructor parameters or behavior.
 */
package app.ui

abstract class Defaults36
