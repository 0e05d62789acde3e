/*
 * A NamedBase created from a name, with null as its second argument.
 */
package app.ui

class NamedTag(s: String) : NamedBase(s, null)
