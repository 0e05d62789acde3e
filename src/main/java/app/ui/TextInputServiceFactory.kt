/*
 * Declares an internal class implementing Provider, with no members of its own.
 */
package app.ui

internal class TextInputServiceFactory :
    Provider
