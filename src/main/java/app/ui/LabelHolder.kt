/*
 * Carries one immutable string label and is typed as an ExtensionMarker.
 */
package app.ui

class LabelHolder(val label: String) : ExtensionMarker
