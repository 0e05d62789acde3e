/*
 * Declares a class with no members beyond its default constructor.
 */
package app.ui

class EmptyConstructorHolder
