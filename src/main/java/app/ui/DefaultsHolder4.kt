/*
 * Declares DefaultsHolder4, an empty class with no members or behaviour.
 */
package app.ui

class DefaultsHolder4
