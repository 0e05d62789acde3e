/*
 * Declares an empty class whose only constructor is the implicit no-argument one.
 */
package app.ui

class DefaultConstructorHolder
