/*
 * Defines Modifier extensions that each return composed(...) with an inspector-info value and a
 * freshly built factory object. All but wrapWithLayout check isDebugEnabled() on every call and
 * use noInspectorInfo() when it is false. wrapWithLayout skips that check: it passes the placement
 * function as the first argument and wraps the measure function in ResourceLoader4. No state is
 * shared between the wrappers.
 */
package app.ui

// -----------------------------------------------------------------------------
// Public wrappers: compose with debug inspector info when enabled
// -----------------------------------------------------------------------------

fun Modifier.wrapWithLayout(
    placement: SingleArgFunction<LayoutScope, Unit>,
    measure: SingleArgFunction<KeyReaderFactory, TextMetrics>
): Modifier = composed(
    placement,
    ResourceLoader4(measure)
)

/**
 * The debug flag is read when the modifier is built, so changing it affects only modifiers created
 * afterwards.
 */
fun Modifier.wrapWithDrawing(): Modifier = composed(
    if (isDebugEnabled()) DrawingInspectorInfo() else noInspectorInfo(),
    LookupFunction()
)

fun Modifier.wrapWithClip(): Modifier = composed(
    if (isDebugEnabled()) ClipInspectorInfo() else noInspectorInfo(),
    PathCacheLambda()
)

fun Modifier.wrapWithPadding(): Modifier = composed(
    if (isDebugEnabled()) PaddingInspectorInfo() else noInspectorInfo(),
    DecodeLambda()
)

fun Modifier.wrapWithShadow(): Modifier = composed(
    if (isDebugEnabled()) ShadowInspectorInfo() else noInspectorInfo(),
    NodeFactory5()
)

fun Modifier.wrapWithFocus(): Modifier = composed(
    if (isDebugEnabled()) FocusInspectorInfo() else noInspectorInfo(),
    ThreeArgFunction()
)

/**
 * Follows the same pattern; each call creates its own ProcessStep instance, so two calls never
 * share a factory object.
 */
fun Modifier.wrapWithSemantics(): Modifier = composed(
    if (isDebugEnabled()) SemanticsInspectorInfo() else noInspectorInfo(),
    ProcessStep()
)

fun Modifier.wrapWithTitle(): Modifier = composed(
    if (isDebugEnabled()) TitleInspectorInfo() else noInspectorInfo(),
    SnapshotFunction()
)

fun Modifier.wrapWithError(): Modifier = composed(
    if (isDebugEnabled()) ErrorInspectorInfo() else noInspectorInfo(),
    ComposeInvoker()
)

fun Modifier.wrapWithEntry(): Modifier = composed(
    if (isDebugEnabled()) EntryInspectorInfo() else noInspectorInfo(),
    EntryLoader()
)

fun Modifier.wrapWithPage(): Modifier = composed(
    if (isDebugEnabled()) PageInspectorInfo() else noInspectorInfo(),
    LoadPageFunction2()
)

fun Modifier.wrapWithAction(): Modifier = composed(
    if (isDebugEnabled()) ActionInspectorInfo() else noInspectorInfo(),
    ApplyNodeLambda()
)

/**
 * Like the others, the group factory is a new instance per call.
 */
fun Modifier.wrapWithGroup(): Modifier = composed(
    if (isDebugEnabled()) GroupInspectorInfo() else noInspectorInfo(),
    GroupModifierFactory()
)
