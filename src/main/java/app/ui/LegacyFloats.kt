package app.ui

@Deprecated("Deprecated")
public fun LegacyFloatValue.legacyFloat(): Float {
    return LegacyFloatValue.toFloatValue(this)
}
