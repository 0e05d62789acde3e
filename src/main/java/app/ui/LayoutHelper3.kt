/*
 * Declares a subclass of DefaultsHelper that adds no members or overrides.
 */
package app.ui

class LayoutHelper3 : DefaultsHelper()
