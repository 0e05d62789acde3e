/*
 * Supplies default style values and builds a six-color record for a source, caching it on that
 * source so each source is read from only once. The composable getters pass the readers either a
 * provider created with 6 or a key with 6. obtainPositioned takes the cached record and replaces
 * its six fields with the caller's values.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Default style values, and the six-color record that is cached on its source.
 */
object BlockFactory {
    
    fun getDefaultWeight(): Float = DEFAULT_WEIGHT
    fun getDefaultScale(): Float = DEFAULT_SCALE
    fun getDefaultPadding(): Density2 = DEFAULT_PADDING

    private val DEFAULT_SCALE: Float = SpacingDefaults2.Dp1
    private val DEFAULT_WEIGHT: Float = ConsentStyle.weight()
    private val DEFAULT_PADDING: Density2 = PaddingKt2.symmetricOf(PathContentRenderer.defaultPath(), FloatDp.constructorValue(0))

    @Composable
    @ReadOnlyComposable
    fun obtainBlock(): SixLongs {
        return obtainRecord(RequestFactory2.provide(6))
    }

    @Composable
    @ReadOnlyComposable
    fun obtainTimestamp(): Color2 {
        return FieldReader.readValue(ConsentStyle.timestampKey(), 6)
    }

    @Composable
    @ReadOnlyComposable
    fun obtainArrangement(): ArrangementSpec {
        return PaintFactory.create(ConsentStyle.arrangementKey(), 6)
    }

    @Composable
    @ReadOnlyComposable
    fun obtainPositioned(
        top: Color2 = Color2.Unspecified,
        left: Color2 = Color2.Unspecified,
        width: Color2 = Color2.Unspecified,
        height: Color2 = Color2.Unspecified,
        radius: Color2 = Color2.Unspecified,
        strokeWidth: Color2 = Color2.Unspecified
    ): SixLongs {
        // The parameters map in order onto arc, path, arc2, background, border and divider; for
        // example, height becomes background.
        return obtainRecord(RequestFactory2.provide(6)).copyReplacing(
            arc = top,
            path = left,
            arc2 = width,
            background = height,
            border = radius,
            divider = strokeWidth
        )
    }

    /**
     * Returns the record already stored on the source if there is one. Otherwise it reads six
     * fields from the source, overrides the alpha of the last three with token values, stores the
     * result with setRecord and returns it, so a second call with the same source returns that
     * same instance.
     */
    fun obtainRecord(source: RecordSource): SixLongs {
        val existing = source.getRecord()
        if (existing != null) return existing

        val record = SixLongs(
            arc = FieldReader.read(source, ComponentTokens2.defaultSpacing()),
            path = FieldReader.read(source, ComponentTokens2.iconPadding()),
            arc2 = FieldReader.read(source, ComponentTokens2.headerHeight()),
            background = FieldReader.read(source, ComponentTokens2.textColor()).copy(alpha = ComponentTokens2.focusColor()),
            border = FieldReader.read(source, ComponentTokens2.pressedColor()).copy(alpha = ComponentTokens2.selectionColor()),
            divider = FieldReader.read(source, ComponentTokens2.sectionHeight()).copy(alpha = ComponentTokens2.linkColor())
        )
        source.setRecord(record)
        return record
    }
}
