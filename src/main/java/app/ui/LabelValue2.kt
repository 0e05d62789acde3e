package app.ui

internal data class LabelValue2(val text: String)
