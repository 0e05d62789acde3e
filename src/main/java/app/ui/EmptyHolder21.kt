/*
 * Empty class with no fields, members or behaviour.
 */
package app.ui

class EmptyHolder21
