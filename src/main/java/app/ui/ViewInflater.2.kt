/*
 * Two top-level entry points that forward their arguments unchanged to Target2's layout methods.
 * applyTo is deprecated with an empty message.
 */
package app.ui

@Deprecated("")
fun applyTo(
    target: Target2,
    node: LayoutNode,
    logger: LayoutLogger,
    options: LayoutOptions,
    modifier: String
): LayoutNode? {
    return Target2.applyLayout(target, node, logger, options, modifier)
}

// mask marks the parameters that take their default values
fun applyToWithDefaults(
    target: Target2,
    node: LayoutNode?,
    logger: LayoutLogger?,
    options: LayoutOptions?,
    modifier: String?,
    mask: Int,
    marker: Any?
): LayoutNode? {
    // Passes mask and marker through as given, and hands the nullable parameters to Target2
    // without checking them here.
    return Target2.applyLayoutWithDefaults(target, node, logger, options, modifier, mask, marker)
}
