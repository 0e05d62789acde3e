/*
 * Builds a dropdown box that measures its anchor within the window's visible frame and limits the
 * menu's height to fit. DropdownMenuBox remembers holders for the anchor coordinates, anchor
 * width, menu max height, a packed size and an ExpandRequester, wraps them in a
 * DropdownBoxScopeImpl, and passes that scope to its content inside one box layout node. The box's
 * onPositioned callback, AnchorPositionedCallback, writes the coordinate, width and height
 * holders. While the box is expanded, ViewChangeListener keeps ViewChangeCallback subscribed to
 * the view so the height can be recomputed. The state accessor functions only forward to
 * getValue/setValue or intValue/setIntValue, and availableMenuHeight holds the sizing arithmetic.
 */
package app.ui

import android.content.res.Configuration
import android.graphics.Rect
import android.view.View

val DefaultPadding: Float = DpUnits.fromInt(16)

/**
 * A null coordinates value gives the zero rectangle rather than failing. Otherwise the rectangle
 * starts at the node's window position and has the node's size converted to floats, so a 200x48
 * node at window offset (32, 400) gives a rectangle from (32, 400) to (232, 448).
 */
fun boundsOf(coordinates: PlacementCoordinates?): BoundsRect {
    if (coordinates == null) {
        return BoundsRect.constants.zero()
    }
    return RectFactory.fromOffsetAndSize(
        CoordinateUtils.windowPosition(coordinates),
        SizeUtils.toFloatSize(coordinates.getSize_YbymL2g()),
    )
}

/**
 * Fills a fresh Rect with the part of the window not covered by system decorations such as the
 * status bar or the soft keyboard, then converts it to a BoundsRect in the same window coordinates
 * that boundsOf uses.
 */
fun visibleDisplayBounds(view: View): BoundsRect {
    val rect = Rect()
    view.getWindowVisibleDisplayFrame(rect)
    return RectConversions.fromAndroidRect(rect)
}

fun anchorCoordinates(state: ValueState<PlacementCoordinates?>): PlacementCoordinates? {
    return state.getValue()
}

fun setAnchorCoordinates(state: ValueState<PlacementCoordinates?>, coordinates: PlacementCoordinates?) {
    state.setValue(coordinates)
}

/**
 * The width and max-height accessors take any IntValueState, so callers must pass the holder that
 * matches the value they mean.
 */
fun anchorWidth(state: IntValueState): Int {
    return state.intValue()
}

fun setAnchorWidth(state: IntValueState, value: Int) {
    state.setIntValue(value)
}

fun menuMaxHeight(state: IntValueState): Int {
    return state.intValue()
}

fun setMenuMaxHeight(state: IntValueState, value: Int) {
    state.setIntValue(value)
}

/**
 * Returns 0 when there is no anchor, before any margin arithmetic runs. The margin is subtracted
 * from both window edges first. Example with window top 0, bottom 1000 and margin 16: usable span
 * is 16..984; an anchor at 300..350 gives max(300-16, 984-350) = 634. An anchor whose top is below
 * 1000 gives 984-16 = 968 instead.
 */
fun availableMenuHeight(windowBounds: BoundsRect, anchorBounds: BoundsRect?, margin: Int): Int {
    if (anchorBounds == null) {
        return 0
    }
    val windowTop = windowBounds.top()
    val marginPx = margin.toFloat()
    val top = windowTop + marginPx
    val bottom = windowBounds.bottom() - marginPx
    // Space on the larger side of the anchor while it overlaps the window, otherwise the whole window.
    return Math.max(
        if (!(anchorBounds.top() > windowBounds.bottom()) && !(anchorBounds.bottom() < windowBounds.top())) {
            // Measures the room above the anchor and below the anchor, each bounded by a
            // margin-adjusted edge, and keeps the larger side.
            Rounding.roundToInt(Math.max(anchorBounds.top() - top, bottom - anchorBounds.bottom()))
        } else {
            // The outer Math.max clamps this to 0 when the margins exceed the window, for example
            // a 20px-tall window with a 16px margin gives 4-16 = -12, which becomes 0.
            Rounding.roundToInt(bottom - top)
        },
        0,
    )
}

/**
 * Adds pointer input handled by ExpandPointerHandler, which receives the label and onExpand, to
 * the given modifier. It then adds ExpandSemantics on top, carrying the expanded state, the three
 * state labels, onExpand and the optional input controller. The outer semantics wrapper therefore
 * sees the pointer-handled modifier.
 */
fun expandableModifier(
    modifier: UiModifier,
    expanded: Boolean,
    onExpand: () -> Unit,
    label: String,
    expandedLabel: String,
    collapsedLabel: String,
    toggleLabel: String,
    controller: InputController?,
): UiModifier {
    return SemanticsModifiers.semanticsDefault(
        PointerModifiers.pointerInput(modifier, onExpand, ExpandPointerHandler(label, onExpand, null)),
        false,
        ExpandSemantics(label, expanded, expandedLabel, collapsedLabel, toggleLabel, onExpand, controller),
        1,
        null,
    )
}

/**
 * In the change mask, each parameter has a 3-bit slot. A value of 4 in a slot means the argument
 * differs from the last composition, and 2 means it is the same. A caller's non-zero slot is
 * trusted as given. A set bit in the defaults mask marks an argument as defaulted; its slot is
 * filled with 6 and no comparison is made.
 */
fun DropdownMenuBox(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: UiModifier,
    content: (DropdownBoxScope, ComposeContext, Int) -> Unit,
    composer: ComposeContext,
    changed: Int,
    defaults: Int,
) {
    var appliedModifier = modifier
    val restartComposer = composer.startRestartGroup(2067579792)
    // Decodes the group's source information.
    val infoSeed = (PrimarySeed.value() xor 0x2172).toShort().toInt()
    val infoStep = (PrimarySeed.value() xor 0x3d3e).toShort().toInt()
    val infoChars = IntArray("".length)
    val infoReader = CodePointReader("")
    var infoLength = 0
    while (infoReader.hasNext()) {
        val codePoint = infoReader.next()
        val codec = CharCodec.forCodePoint(codePoint)
        infoChars[infoLength] = codec.encode((infoLength * infoStep xor infoSeed) + codec.decode(codePoint))
        infoLength++
    }
    ComposerSupport.sourceInformation(restartComposer, String(infoChars, 0, infoLength))
    // Change flags: bits 1-3 expanded, 4-6 onExpandedChange, 7-9 modifier, 10-12 content.
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (restartComposer.changedBoolean(expanded)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onExpandedChange)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changed(modifier)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(content)) 2048 else 1024)
    }
    // 0x493 tests bit 0 and the "same" bit of all four slots. The body is skipped only when all
    // four arguments are unchanged, no forced bit is set and the composer allows skipping. If, for
    // example, expanded changed, its slot holds 4, bit 1 is clear, the masked value is no longer
    // 1170 and the body runs.
    if ((dirty and 0x493) == 1170 && restartComposer.isSkipping()) {
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            // A defaulted modifier is replaced by the empty modifier here. This replaced value,
            // not the argument, is what the restart lambda at the end captures.
            appliedModifier = UiModifier.empty
        }
        if (ComposerSupport.isTraceInProgress()) {
            ComposerSupport.traceEventStart(
                2067579792, dirty, -1,
                TraceInfoDecoder.decode(
                    "",
                    (TraceSeed.value() xor 0x46a8).toShort(), (TraceSeed.value() xor 0x3f0d).toShort(),
                ),
            )
        }
        // Builds the marker text shared by every composition-local read below: configuration,
        // view, density and the input controller.
        val localSeed = (MarkerSeed.value() xor 0xffffea9a.toInt()).toShort().toInt()
        val localChars = IntArray("".length)
        val localReader = CodePointReader("")
        var localLength = 0
        while (localReader.hasNext()) {
            val codePoint = localReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            localChars[localLength] = codec.encode(localSeed + localLength + codec.decode(codePoint))
            localLength++
        }
        val localMarker = String(localChars, 0, localLength)
        val configuration = ComposeInlines.readConfiguration(
            2023513938, restartComposer, restartComposer,
            localMarker,
        ) as Configuration
        val viewLocal: ProvidedLocal<View> = ViewLocals.localView()
        ComposerSupport.sourceMarkerStart(restartComposer, 2023513938, localMarker)
        val currentView = restartComposer.consume(viewLocal)
        ComposerSupport.sourceMarkerEnd(restartComposer)
        val view = currentView as View
        val density = ComposeInlines.readDensity(2023513938, restartComposer, restartComposer, localMarker) as ScreenDensity
        // Converts the menu's vertical margin to whole pixels for the current density. That pixel
        // value is the margin passed to both view callbacks.
        val verticalMargin = density.roundToPx(MenuDimensions.verticalMargin())
        // Builds the marker text shared by the remember blocks that follow.
        val rememberSeed = (OffsetSeed.value() xor 0xffff95ca.toInt()).toShort().toInt()
        val rememberChars = IntArray("".length)
        val rememberReader = CodePointReader("")
        var rememberLength = 0
        while (rememberReader.hasNext()) {
            val codePoint = rememberReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            rememberChars[rememberLength] =
                codec.encode(codec.decode(codePoint) - (rememberSeed + rememberSeed + rememberSeed + rememberLength))
            rememberLength++
        }
        val rememberMarker = String(rememberChars, 0, rememberLength)
        ComposerSupport.sourceMarkerStart(restartComposer, 426259219, rememberMarker)
        // The remembered values are read back in the order the calls are made. Each block compares
        // against the empty sentinel to detect first use and stores a fresh holder only then.
        // Reordering these blocks, or skipping one of them on some passes, would pair holders with
        // the wrong slots.
        var coordinatesValue = restartComposer.rememberedValue()
        val emptyHolder = ComposeContext.emptyHolder
        if (coordinatesValue === emptyHolder.empty()) {
            coordinatesValue = StateFactory.valueStateOf(null, null, 2, null)
            restartComposer.updateRememberedValue(coordinatesValue)
        }
        val coordinatesState = coordinatesValue as ValueState<PlacementCoordinates?>
        var widthValue = RememberInlines.rememberedValueMarked(426261663, restartComposer, restartComposer, rememberMarker)
        if (widthValue === emptyHolder.empty()) {
            widthValue = IntStateFactory.intStateOf(0)
            restartComposer.updateRememberedValue(widthValue)
        }
        val widthState = widthValue as IntValueState
        var heightValue = RememberInlines.rememberedValueMarked(426263551, restartComposer, restartComposer, rememberMarker)
        if (heightValue === emptyHolder.empty()) {
            heightValue = IntStateFactory.intStateOf(0)
            restartComposer.updateRememberedValue(heightValue)
        }
        val heightState = heightValue as IntValueState
        var requesterValue = RememberInlines.rememberedValueMarked(426265467, restartComposer, restartComposer, rememberMarker)
        if (requesterValue === emptyHolder.empty()) {
            requesterValue = ExpandRequester()
            restartComposer.updateRememberedValue(requesterValue)
        }
        val requester = requesterValue as ExpandRequester
        ComposerSupport.sourceMarkerEnd(restartComposer)
        val controllerLocal: ProvidedLocal<InputController> = InputLocals.localInputController()
        ComposerSupport.sourceMarkerStart(restartComposer, 2023513938, localMarker)
        val currentController = restartComposer.consume(controllerLocal)
        ComposerSupport.sourceMarkerEnd(restartComposer)
        val controller = currentController as InputController?
        val stringRegistry = MenuString.registry
        // The labels are looked up on every pass. They reach the scope only when the scope itself
        // is rebuilt below.
        val menuLabel = StringLookup.getString(MenuString.of(MenuStringIds.menuLabel), restartComposer, 0)
        val expandedLabel = StringLookup.getString(MenuString.of(MenuStringIds.expandedLabel), restartComposer, 0)
        val collapsedLabel = StringLookup.getString(MenuString.of(MenuStringIds.collapsedLabel), restartComposer, 0)
        ComposerSupport.sourceMarkerStart(restartComposer, 426275644, rememberMarker)
        var sizeValue = restartComposer.rememberedValue()
        if (sizeValue === emptyHolder.empty()) {
            // The size holder starts at the packed zero size boxed as an object, and it is handed
            // to the scope as shared mutable state.
            sizeValue = StateFactory.valueStateOf(PackedSize.box(PackedSize.constants.zero()), null, 2, null)
            restartComposer.updateRememberedValue(sizeValue)
        }
        val sizeState = sizeValue as ValueState<PackedSize>
        ComposerSupport.sourceMarkerEnd(restartComposer)
        ComposerSupport.sourceMarkerStart(restartComposer, 426280608, rememberMarker)
        val expandedFlag = dirty and 0xe
        val onChangeFlag = dirty and 0x70
        // A flag value of 32 or 4 means the caller reported, or the comparison found, a changed
        // onExpandedChange or expanded. Any one of these five conditions, including a changed
        // configuration, view or density, forces a new scope. Otherwise the remembered scope
        // object is reused across passes.
        val scopeInvalid = (onChangeFlag == 32) or (expandedFlag == 4) or restartComposer.changed(configuration) or
            restartComposer.changed(view) or restartComposer.changed(density)
        var scopeValue = restartComposer.rememberedValue()
        if (scopeInvalid || scopeValue === emptyHolder.empty()) {
            scopeValue = DropdownBoxScopeImpl(
                requester, expanded, menuLabel, expandedLabel, collapsedLabel, controller, sizeState,
                onExpandedChange, widthState, heightState,
            )
            restartComposer.updateRememberedValue(scopeValue)
        }
        val scope = scopeValue as DropdownBoxScopeImpl
        ComposerSupport.sourceMarkerEnd(restartComposer)
        ComposerSupport.sourceMarkerStart(restartComposer, 426351047, rememberMarker)
        // The positioning callback is rebuilt only when the view instance or the pixel margin
        // changes. The holders it writes were remembered once above, so they stay the same
        // objects.
        val positionedInvalid = restartComposer.changedInstance(view) or restartComposer.changedInt(verticalMargin)
        var positionedValue = restartComposer.rememberedValue()
        if (positionedInvalid || positionedValue === emptyHolder.empty()) {
            positionedValue = AnchorPositionedCallback(view, verticalMargin, coordinatesState, widthState, heightState)
            restartComposer.updateRememberedValue(positionedValue)
        }
        val onPositioned = positionedValue as (PlacementCoordinates) -> Unit
        ComposerSupport.sourceMarkerEnd(restartComposer)
        // Attaching the callback to the box's own modifier means the box's placement, not the
        // content's, is what fills the anchor coordinate and size holders.
        val positionedModifier = PositionModifiers.onPositioned(appliedModifier, onPositioned)
        ComposerSupport.sourceMarkerStart(
            restartComposer, 733328855,
            LayoutInfoDecoder.decode(
                "",
                (LayoutSeed.value() xor 0xffffb68a.toInt()).toShort(), (LayoutSeed.value() xor 0xffffb1bc.toInt()).toShort(),
            ),
        )
        val policy: BoxMeasurePolicy = ComposeInlines.rememberBoxPolicy(
            -1323940314, restartComposer, BoxAlignments.defaultAlignment,
            PolicyInfoDecoder.decode(
                "",
                (PrimarySeed.value() xor 0x5e5e).toShort(), (PrimarySeed.value() xor 0x602b).toShort(),
            ),
            false,
        )
        val keyHash = CompositionHelpers.currentKeyHash(restartComposer, 0)
        val localMap: LocalValueMap = restartComposer.currentLocalMap()
        val materializedModifier = ModifierMaterializer.materialize(restartComposer, positionedModifier)
        val nodeFactory: UiNodeFactory = UiNode.nodeFactory
        val nodeConstructor: () -> UiNode = nodeFactory.constructorFn()
        val layoutSeed = (PrimarySeed.value() xor 0x412b).toShort().toInt()
        val layoutChars = IntArray("".length)
        val layoutReader = CodePointReader("")
        var layoutLength = 0
        while (layoutReader.hasNext()) {
            val codePoint = layoutReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            layoutChars[layoutLength] = codec.encode(codec.decode(codePoint) - (layoutSeed + layoutLength))
            layoutLength++
        }
        ComposerSupport.sourceMarkerStart(restartComposer, -692256719, String(layoutChars, 0, layoutLength))
        // Stops through CompositionHelpers.invalidApplier when the composer has no applier, before
        // any node is created.
        if (restartComposer.applier() == null) {
            CompositionHelpers.invalidApplier()
        }
        restartComposer.startReusableNode()
        // On the first insertion a node is built from the factory's constructor. On later passes
        // the existing node at this position is reused.
        if (restartComposer.isInserting()) {
            restartComposer.createNode(nodeConstructor)
        } else {
            restartComposer.useNode()
        }
        val updater: ComposeContext = NodeUpdater.of(restartComposer)
        val keyHashApplier: KeyHashApplier = ComposeInlines.applyNodeDefaults(nodeFactory, updater, policy, updater, localMap)
        // The key hash is written only on insertion or when it differs from the value stored with
        // the node, so an unchanged node is not rewritten.
        if (updater.isInserting() || !ValueEquality.equalsInt(updater.rememberedValue(), keyHash)) {
            ComposeInlines.applyKeyHash(keyHashApplier, keyHash, updater, keyHash)
        }
        NodeUpdater.set(updater, materializedModifier, nodeFactory.setModifierFn())
        val boxSeed = (MarkerSeed.value() xor 0xfffffe8a.toInt()).toShort().toInt()
        val boxChars = IntArray("".length)
        val boxReader = CodePointReader("")
        var boxLength = 0
        while (boxReader.hasNext()) {
            val codePoint = boxReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            boxChars[boxLength] = codec.encode((boxSeed xor boxLength) + codec.decode(codePoint))
            boxLength++
        }
        ComposerSupport.sourceMarkerStart(restartComposer, -2146769399, String(boxChars, 0, boxLength))
        val boxScope = BoxContentScope.instance
        ComposerSupport.sourceMarkerStart(
            restartComposer, -615130921,
            ContentInfoDecoder.decode(
                "",
                (PrimarySeed.value() xor 0x10f1).toShort(),
            ),
        )
        // Shifting right by 6 and masking with 0x70 moves content's slot, bits 10-12, into the
        // second slot of the content call, which belongs to its own composer-independent parameter
        // after the scope. For example, 0x400 becomes 0x10, "unchanged".
        content.invoke(scope, restartComposer, dirty shr 6 and 0x70)
        ComposerSupport.sourceMarkerEnd(restartComposer)
        ComposerSupport.sourceMarkerEnd(restartComposer)
        // Ends the node, then closes the markers opened above, innermost first, so each start has
        // its matching end.
        restartComposer.endNode()
        ComposerSupport.sourceMarkerEnd(restartComposer)
        ComposerSupport.sourceMarkerEnd(restartComposer)
        ComposerSupport.sourceMarkerEnd(restartComposer)
        // The conditional block sits in its own replace group. This lets its slots appear or
        // disappear with expanded without shifting the remembered slots that follow.
        restartComposer.startReplaceGroup(426363998)
        ComposerSupport.sourceInformation(
            restartComposer,
            GroupInfoDecoder.decode(
                "", (TraceSeed.value() xor 0x4bb0).toShort(),
                (TraceSeed.value() xor 0x3a55).toShort(),
            ),
        )
        // The view listener exists only while the menu is expanded. Collapsing removes the group,
        // and with it the listener's composition.
        if (expanded) {
            ComposerSupport.sourceMarkerStart(restartComposer, 426365852, rememberMarker)
            val listenerInvalid = restartComposer.changedInstance(view) or restartComposer.changedInt(verticalMargin)
            var listenerValue = restartComposer.rememberedValue()
            if (listenerInvalid || listenerValue === emptyHolder.empty()) {
                listenerValue = ViewChangeCallback(view, verticalMargin, coordinatesState, heightState)
                restartComposer.updateRememberedValue(listenerValue)
            }
            val onViewChange = listenerValue as () -> Unit
            ComposerSupport.sourceMarkerEnd(restartComposer)
            ViewChangeListener(view, density, onViewChange, restartComposer, 0)
        }
        restartComposer.endReplaceGroup()
        ComposerSupport.sourceMarkerStart(restartComposer, 426375501, rememberMarker)
        // The side-effect lambda captures expanded and the requester. It is rebuilt only when
        // expanded was flagged changed, then handed to Effects.sideEffect on every pass that
        // reaches here.
        val expandedChanged = expandedFlag == 4
        var sideEffectValue = restartComposer.rememberedValue()
        if (expandedChanged || sideEffectValue === emptyHolder.empty()) {
            sideEffectValue = ExpandSideEffect(expanded, requester)
            restartComposer.updateRememberedValue(sideEffectValue)
        }
        val sideEffect = sideEffectValue as () -> Unit
        ComposerSupport.sourceMarkerEnd(restartComposer)
        Effects.sideEffect(sideEffect, restartComposer, 0)
        ComposerSupport.sourceMarkerStart(restartComposer, 426382265, rememberMarker)
        val onChangeChanged = onChangeFlag == 32
        var backValue = restartComposer.rememberedValue()
        // The back-press callback captures onExpandedChange and is rebuilt only when that callback
        // was flagged changed.
        if (onChangeChanged || backValue === emptyHolder.empty()) {
            backValue = BackPressCallback(onExpandedChange)
            restartComposer.updateRememberedValue(backValue)
        }
        val onBack = backValue as () -> Unit
        ComposerSupport.sourceMarkerEnd(restartComposer)
        // The back handler is enabled by expanded. expandedFlag is passed as its change mask, so
        // it sees the same changed or unchanged state as this function's expanded argument.
        BackHandling.onBack(expanded, onBack, restartComposer, expandedFlag, 0)
        if (ComposerSupport.isTraceInProgress()) {
            ComposerSupport.traceEventEnd()
        }
    }
    // endRestartGroup gives null when no restart scope is needed. Otherwise the scope stores
    // DropdownBoxRestart with the original change and default masks, so only this group can be
    // composed again with the same arguments.
    restartComposer.endRestartGroup()?.updateScope(
        DropdownBoxRestart(expanded, onExpandedChange, appliedModifier, content, changed, defaults),
    )
}

/**
 * Registers ViewListenerEffect as a disposable effect keyed on the view and density, so the
 * onChange callback follows the current view while this function stays in composition. Its change
 * mask uses the same 3-bit slots as DropdownMenuBox: 4 means changed and 2 means same. The body is
 * skipped only when all three arguments are unchanged and the composer allows skipping.
 */
fun ViewChangeListener(
    view: View,
    density: ScreenDensity,
    onChange: () -> Unit,
    composer: ComposeContext,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(-1319522472)
    // Decodes the group's source information.
    val infoSeed = (PrimarySeed.value() xor 0x779d).toShort().toInt()
    val infoStep = (PrimarySeed.value() xor 0x319b).toShort().toInt()
    val infoChars = IntArray("".length)
    val infoReader = CodePointReader("")
    var infoLength = 0
    while (infoReader.hasNext()) {
        val codePoint = infoReader.next()
        val codec = CharCodec.forCodePoint(codePoint)
        val decoded = codec.decode(codePoint)
        infoChars[infoLength] = codec.encode(
            (ListenerInfoDecoder.keyTable[infoLength % ListenerInfoDecoder.keyTable.size] xor
                (infoSeed + infoSeed + infoLength * infoStep)) + decoded,
        )
        infoLength++
    }
    ComposerSupport.sourceInformation(restartComposer, String(infoChars, 0, infoLength))
    // Change flags: bits 1-3 view, 4-6 density, 7-9 onChange.
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.changedInstance(view)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changed(density)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onChange)) 256 else 128)
    }
    // 0x93 covers bit 0 and the "same" bits of the view, density and onChange slots. 146 means all
    // three are unchanged and nothing is forced.
    if ((dirty and 0x93) == 146 && restartComposer.isSkipping()) {
        restartComposer.skipToGroupEnd()
    } else {
        if (ComposerSupport.isTraceInProgress()) {
            ComposerSupport.traceEventStart(
                -1319522472, dirty, -1,
                ListenerInfoDecoder.decode(
                    "",
                    (OffsetSeed.value() xor 0xffffa37d.toInt()).toShort(),
                ),
            )
        }
        val markerSeed = (EffectSeed.value() xor 0xffff9ec7.toInt()).toShort().toInt()
        val markerChars = IntArray("".length)
        val markerReader = CodePointReader("")
        var markerLength = 0
        while (markerReader.hasNext()) {
            val codePoint = markerReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            markerChars[markerLength] = codec.encode(codec.decode(codePoint) - (markerSeed xor markerLength))
            markerLength++
        }
        ComposerSupport.sourceMarkerStart(restartComposer, 1935200244, String(markerChars, 0, markerLength))
        // A masked value of 256 means onChange was flagged changed. Either that or a new view
        // instance rebuilds the effect lambda.
        val effectInvalid = restartComposer.changedInstance(view) or ((dirty and 0x380) == 256)
        var effectValue = restartComposer.rememberedValue()
        if (effectInvalid || effectValue === ComposeContext.emptyHolder.empty()) {
            effectValue = ViewListenerEffect(view, onChange)
            restartComposer.updateRememberedValue(effectValue)
        }
        val effect = effectValue as (Any?) -> Any?
        ComposerSupport.sourceMarkerEnd(restartComposer)
        // Masking with 0x7e keeps only the view and density slots, bits 1-6. These are the change
        // flags for the effect's two key arguments.
        Effects.disposableEffect(view, density, effect, restartComposer, dirty and 0x7e)
        if (ComposerSupport.isTraceInProgress()) {
            ComposerSupport.traceEventEnd()
        }
    }
    // The restart scope keeps the original change mask, so a later run of this group alone
    // compares its arguments the same way.
    restartComposer.endRestartGroup()?.updateScope(ViewChangeListenerRestart(view, density, onChange, changed))
}
