/*
 * Factory methods that each return a ValueMode. Three come from ValueMode's own factories, and the
 * other four build node or mode objects around their argument.
 */
package app.ui

class ModifierFactory4 {
    fun newEmptyMatcher(): ValueMode = ValueMode.plain()

    fun newFilterMatcher(filter: SeedSource): ValueMode = IntrinsicSizeNode(filter)

    fun newAnyMatcher(): ValueMode = ValueMode.underline()

    fun newWrappedMatcher(spanKey: SpanKey): ValueMode = IntrinsicSizeNode(Wrapper2(spanKey))

    fun newSourceMatcher(source: ModeSource): ValueMode = SourceMode(source)

    fun newStandardMatcher(): ValueMode = ValueMode.standard()

    fun newSpecMatcher(spec: ModeSpec): ValueMode = SpecValueMode(spec)
}
