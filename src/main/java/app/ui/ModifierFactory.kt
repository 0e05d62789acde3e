package app.ui

object ModifierFactory
{
    /**
     * Appends a [SizeModifier2] built from [metrics], placed by [StartPlacement].
     */
    @JvmStatic
    fun Modifier.wrapStart(metrics: TextMetrics): Modifier =
        then(SizeModifier2(metrics,
            if(InspectorSupport.isEnabled()) ModifierStartInspector(metrics) else InspectorSupport.noInspector(),
            StartPlacement))

    /**
     * Appends a [ComposableNode] built from [metrics], placed by [BottomPlacement].
     */
    @JvmStatic
    fun Modifier.wrapBottom(metrics: TextMetrics): Modifier =
        then(ComposableNode(metrics,
            if(InspectorSupport.isEnabled()) BottomModifierInspector(metrics) else InspectorSupport.noInspector(),
            BottomPlacement))

    /**
     * Appends a [SizeModifier2] built from [metrics], placed by [TopPlacement].
     */
    @JvmStatic
    fun Modifier.wrapTop(metrics: TextMetrics): Modifier =
        then(SizeModifier2(metrics,
            if(InspectorSupport.isEnabled()) ModifierTopInspector(metrics) else InspectorSupport.noInspector(),
            TopPlacement))

    /**
     * Appends a [ComposableNode] built from [metrics], placed by [EndPlacement].
     */
    @JvmStatic
    fun Modifier.wrapEnd(metrics: TextMetrics): Modifier =
        then(ComposableNode(metrics,
            if(InspectorSupport.isEnabled()) ModifierEndInspector(metrics) else InspectorSupport.noInspector(),
            EndPlacement))
}
