/*
 * Builds the Compose pieces of a start page and content screens: a start logo sized from the
 * window height, a content panel, a footer grid whose column count follows the available width,
 * and a column layout written directly against the Composer that stacks a header, a subtitle, an
 * animated item list and a content block. Many object members and top-level functions only forward
 * their arguments to build helpers or to dispatch under a fixed numeric id. renderContent gives
 * its caller a handler once, through feed, and that handler drives a remembered flag and a
 * remembered sheet state. EntryList binds remembered per-entry callbacks to each row.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibilityScope as Target2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope as WeightScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState as rememberSheetState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState as StateCell
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda as ContentBlock
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier as UiModifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush as DefaultArgsInterface
import androidx.compose.ui.graphics.Brush as SettingsSnapshot
import androidx.compose.ui.graphics.Brush as TitleValueSlot
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color as Color2
import androidx.compose.ui.graphics.Color as ToggleRow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum as SectionList
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalConfiguration as blendSpeed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.ui.ContentLayoutCalls.buildColumn
import app.ui.ContentLayoutCalls.buildContent
import app.ui.ContentLayoutCalls.buildDefaults
import app.ui.ContentLayoutCalls.buildList
import app.ui.ContentLayoutCalls.renderHeader
import app.ui.ContentLayoutCalls.renderSubtitle
import app.ui.EntryListLayout
import app.ui.EntryListLayout as Config
import app.ui.EntryListLayout as ContentLayoutConfig
import app.ui.EntryListLayout as LayoutConfig
import app.ui.NodeVisitor
import app.ui.NodeVisitor as SelectionResult
import app.ui.RequestOptions
import app.ui.RequestOptions as Entry
import com.weltatro.bus.R
import kotlinx.coroutines.launch

/**
 * Groups the composable layouts with thin forwarders. It declares no fields, so its members share
 * no state and can be called in any order.
 */
object ContentLayout {
    // Resolves entry 657691 for the given function and returns it as a handle.
    @JvmStatic
    fun findHandle(block: Function1<*, *>?): Handle? {
        return dispatch(657691, block) as Handle?
    }

    /** Start page logo; in portrait a spacer sized from the window height sits above it. */
    @Composable
    fun StartPageLogo(
        scope: ColumnScope,
        isLandscape: Boolean,
        snapshot: SettingsSnapshot,
    ) {
        val cfg = ConfigSource.current
        val configuration = LocalConfiguration.current
        val density = LocalDensity.current
        val windowInfo = LocalWindowInfo.current
        // landscape comes from the current configuration and only picks the size ratio.
        // isLandscape comes from the caller and picks the layout branch below, so the two can
        // disagree.
        val landscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val windowHeight = with(density) { windowInfo.containerSize.height.toDp() }
        val sizeName = if (landscape) cfg.logoLandscape() else cfg.logoPortrait()
        // Portrait example: a ratio of 0.1 and a window 800dp tall give an 80dp spacer above the
        // logo.
        val padDp = sizeName * windowHeight
        // Portrait default: the logo is centred horizontally and its height is a fraction of the
        // window height. The width then follows from the aspect ratio set below.
        var scopedModifier = with(scope) { Modifier.align(Alignment.CenterHorizontally) }
            .height(cfg.logoHeightRatio() * windowHeight)
        // In landscape the portrait modifier is replaced, not extended, so the window-based height
        // is dropped and a fixed width is used instead.
        if (isLandscape) {
            // Centre the logo vertically within the logo area, never with negative padding.
            val topPadding = ((StartScreenDimens.logoAreaSize - cfg.logoWidth()) / 2).coerceAtLeast(0.dp)
            // Top padding example: a 200dp logo area and a 160dp logo give 20dp. A 240dp logo
            // would give -20dp, which is clamped to 0dp.
            val bottomPadding = cfg.logoBottomPadding()
            scopedModifier = with(scope) {
                Modifier.padding(top = topPadding, end = cfg.logoEndPadding(), bottom = bottomPadding)
                    .align(Alignment.End)
            }.width(cfg.logoWidth())
        }
        // The fixed ratio derives the side that is not set: the height from the width in
        // landscape, and the width from the height in portrait.
        val sizedModifier = scopedModifier.aspectRatio(1.0541517f)
        // Remembered so the same interaction source survives recomposition instead of being
        // rebuilt on each pass.
        val wideClip = remember { MutableInteractionSource() }
        val colored = sizedModifier.drawGradient(snapshot, interactionSource = wideClip)
        // Emitted before the image, so in portrait the spacer pushes the logo down in the caller's
        // column.
        if (!isLandscape) Spacer(Modifier.height(padDp))
        Image(
            painter = painterResource(R.drawable.start_page_logo),
            contentDescription = null,
            modifier = colored,
            contentScale = ContentScale.Fit,
        )
    }

    /**
     * Forwards the callback and parts to dispatch under a fixed id and casts the result to Unit.
     */
    fun wrapSource(
        query: (RequestOptions) -> Unit,
        parts: NodeBase,
    ): Unit = dispatch(33219, query, parts) as Unit

    /**
     * Forwards the callback and spec to dispatch under its own fixed id.
     */
    fun wrapSpecSimple(
        action: (RequestOptions) -> Unit,
        spec: RequestOptions,
    ): Unit = dispatch(245833, action, spec) as Unit

    /**
     * Forwards the single callback to dispatch under its own fixed id.
     */
    fun wrapSimple(libraries: (NodeBase) -> Unit): Unit = dispatch(624444, libraries) as Unit

    /** Content panel: wide layout when audited or on a tablet, large-font handling from the configured scale. */
    @Composable
    @JvmName("contentPanel")
    fun contentPanel(
        isTablet: Boolean,
        title: String,
        items: List<RequestOptions>,
        span: (RequestOptions) -> Unit,
        queries: (RequestOptions) -> Unit,
        gridBacked: (RequestOptions) -> Unit,
        audit: Boolean,
        viewModel: List<NodeBase>,
        fileName: ((SelectionResult) -> Unit) -> Unit,
        requestedImage: String,
        numberOfTasks: List<NodeBase>,
        taskCushion: List<NodeBase>,
        modifier: (NodeBase) -> Unit,
        modifier2: Modifier = Modifier,
        horizontalArrangement: Color2? = null,
    ) {
        val cfg = ConfigSource.current
        val configuration = LocalConfiguration.current
        // The wide layout applies when either audit is set or the device is a tablet.
        val expanded = audit || isTablet
        // The threshold is inclusive. With a configured scale of 1.3, a font scale of exactly 1.3
        // already counts as large.
        val halfCurly = configuration.fontScale >= cfg.largeFontScale()
        // False for an empty items list. It is recomputed on every composition of this panel.
        val anySelected = items.any { it.isSelected() }
        Surface(color = LocalColors.current.background()) {
            // All inputs, plus the three derived flags, go on to ContentPanelBody inside a Surface
            // painted with the current background colour.
            ContentPanelBody(
                modifier2,
                cfg,
                halfCurly,
                expanded,
                viewModel,
                fileName,
                requestedImage,
                numberOfTasks,
                taskCushion,
                modifier,
                horizontalArrangement,
                anySelected,
                isTablet,
                title,
                items,
                span,
                queries,
                gridBacked,
            )
        }
    }

    /** Footer grid: column count from the available width, limited to the given range. */
    @Composable
    fun footerBar(
        leading: Dp,
        trailing: Int,
        slop: Int,
        variant: Boolean,
        content: List<RequestOptions>,
        modifier: (RequestOptions) -> Unit,
        targetRight: (RequestOptions) -> Unit,
        targetTop: (RequestOptions) -> Unit,
        cfg: LayoutConfig,
        scope: BoxWithConstraintsScope,
    ) {
        // Counts how many leading-wide cells fit in the available width, truncates the result,
        // then clamps it. Example: 600dp / 180dp = 3.33, toInt gives 3, and coerceIn(2, 4) keeps
        // 3. A 300dp width gives 1, which is raised to 2. coerceIn throws if trailing exceeds
        // slop. The value is a count, not a pixel height.
        val footerHeightPx = (scope.maxWidth / leading).toInt().coerceIn(trailing, slop)
        // variant limits the grid to half the width. The maxWidth used above is still the full
        // width, so the count does not shrink with it.
        ArrangeHelper.place(
            footerHeightPx,
            Modifier.fillMaxWidth(if (variant) 0.5f else 1.0f),
            false,
        ) {
            FooterItems(content, modifier, targetRight, targetTop, cfg)
        }
    }

    @JvmStatic
    fun setFlag(callback: StateCell<Boolean>, value: Boolean) {
        // Forwards the state cell and value to dispatch under a fixed id.
        dispatch(451742, callback, value)
    }

    /**
     * Emits an outer column with a test tag. Inside it sits a weighted, padded, vertically
     * scrolling column that holds the header, the subtitle, the animated item list and, when
     * enabled, the main content. When not enabled, the same content is placed after the scrolling
     * column instead. Each node follows the Composer protocol: start a reusable node, create it on
     * insert or reuse it otherwise, then apply the measure policy, locals, key hash and modifier.
     */
    @JvmStatic
    fun wrapLayout(
        modifier: UiModifier,
        config: Config,
        enabled: Boolean,
        visible: Boolean,
        items: List<@JvmSuppressWildcards Any?>,
        onClick: Function1<*, *>,
        title: String,
        itemsB: List<@JvmSuppressWildcards Any?>,
        itemsC: List<@JvmSuppressWildcards Any?>,
        onLongClick: Function1<*, *>,
        color: ToggleRow,
        checked: Boolean,
        selected: Boolean,
        subtitle: String,
        itemsD: List<@JvmSuppressWildcards Any?>,
        onA: Function1<*, *>,
        onB: Function1<*, *>,
        onC: Function1<*, *>,
        defaults: TitleValueSlot,
        composer: UiComposer,
        seed: Int,
    ) {
        // Each loop below decodes an obfuscated string code point by code point.
        val seedA = KeySeed.value()
        val baseA = (seedA xor 0x4f46).toShort()
        val seedB = KeySeed.value()
        val stepA = (seedB xor 0x6597).toShort()
        // An IntArray sized by the char length holds every code point, since a string never has
        // more code points than chars. String(codes, 0, count) then reads only the filled prefix.
        val sourceCodes = IntArray("".length)
        val sourceCursor = CodePointCursor("")
        var sourceCount = 0
        while (sourceCursor.hasNext()) {
            val point = sourceCursor.next()
            val codec = GlyphCodec.of(point)
            val decoded = codec.decode(point)
            val key = CipherTable.keys[sourceCount % CipherTable.keys.size]
            val mixed = baseA + baseA + sourceCount * stepA
            sourceCodes[sourceCount] = codec.encode((key.toInt() xor mixed) + decoded)
            sourceCount++
        }
        // The built string is attached as source information for this group before anything is
        // emitted.
        sourceInformation(composer, String(sourceCodes, 0, sourceCount))
        // Trace work runs only while a trace is being recorded. The matching end at the bottom is
        // conditional as well.
        if (isTraceInProgress()) {
            val traceBase = (KeySeed.value() xor 0x325d).toShort()
            val traceCodes = IntArray("".length)
            val traceCursor = CodePointCursor("")
            var traceCount = 0
            while (traceCursor.hasNext()) {
                val point = traceCursor.next()
                val codec = GlyphCodec.of(point)
                val decoded = codec.decode(point)
                traceCodes[traceCount] = codec.encode(decoded - (traceBase + traceBase + traceCount))
                traceCount++
            }
            traceEventStart(-1241962635, seed, -1, String(traceCodes, 0, traceCount))
        }

        val modifierBase = UiModifier.Companion
        val maskKey = KeyMask.value()
        val maskShift = (maskKey xor -23084).toShort()
        val tagCodes = IntArray("".length)
        val tagCursor = CodePointCursor("")
        var tagCount = 0
        while (tagCursor.hasNext()) {
            val point = tagCursor.next()
            val codec = GlyphCodec.of(point)
            tagCodes[tagCount] = codec.encode(codec.decode(point) - (tagCount xor maskShift.toInt()))
            tagCount++
        }
        // The caller's modifier comes first and the test tag is appended after it.
        val modifier1 = modifier.then(modifierBase.testTag(String(tagCodes, 0, tagCount)))

        val padKey = KeyPad.value()
        val padShift = (padKey xor -5396).toShort()
        val columnCodes = IntArray("".length)
        val columnCursor = CodePointCursor("")
        var columnCount = 0
        while (columnCursor.hasNext()) {
            val point = columnCursor.next()
            val codec = GlyphCodec.of(point)
            val decoded = codec.decode(point)
            columnCodes[columnCount] = codec.encode(padShift + padShift + columnCount + decoded)
            columnCount++
        }
        val columnInfo = String(columnCodes, 0, columnCount)
        sourceInformationMarkerStart(composer, -483455358, columnInfo)
        val arrangements = Arrangement
        val verticalTop = arrangements.Top
        val alignments = Alignment.Companion
        // Top arrangement with Start alignment, so children stack from the top-left.
        val measure = ColumnPolicies.measurePolicy(verticalTop, alignments.Start, composer, 0)

        val saltA = KeySalt.value()
        val saltShiftA = (saltA xor 882).toShort()
        val saltB = KeySalt.value()
        val saltShiftB = (saltB xor 22530).toShort()
        val layoutCodes = IntArray("".length)
        val layoutCursor = CodePointCursor("")
        var layoutCount = 0
        while (layoutCursor.hasNext()) {
            val point = layoutCursor.next()
            val codec = GlyphCodec.of(point)
            val decoded = codec.decode(point)
            layoutCodes[layoutCount] = codec.encode(saltShiftA + layoutCount + decoded + saltShiftB)
            layoutCount++
        }
        val layoutInfo = String(layoutCodes, 0, layoutCount)
        sourceInformationMarkerStart(composer, -1323940314, layoutInfo)
        val keyHash = CompositeKeys.currentHash(composer, 0)
        val locals = composer.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(composer, modifier1)
        val nodes = UiNode.Companion
        val factory = nodes.factory()
        val twistKey = KeyTwist.value()
        val nodeInfo = TextVault.reveal("", (twistKey xor -3577).toShort())
        sourceInformationMarkerStart(composer, -692256719, nodeInfo)
        // A missing applier is reported through invalidApplier before any node is touched.
        if (composer.applier == null) {
            CompositeKeys.invalidApplier()
        }
        // A new layout node is created only while inserting. On recomposition the existing node is
        // reused, which keeps its children and state.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = UpdaterScope.wrap(composer)
        val node = NodeUpdater.applyPolicy(nodes, updater, measure, updater, locals)
        // The composite key hash is written on insertion, and afterwards only when the remembered
        // value differs from the current hash.
        if (updater.inserting || !Equality.matches(updater.rememberedValue(), keyHash)) {
            NodeUpdater.applyKeyHash(node, keyHash, updater, keyHash)
        }
        // The materialized modifier is set after the policy and locals, as the last step of node
        // setup.
        UpdaterScope.setModifier(updater, materialized, nodes.modifierSetter())
        val spinKey = KeySpin.value()
        val scopeInfo = TextSafe.reveal(
            "",
            (spinKey xor -13946).toShort(),
            (KeySpin.value() xor 0xffffbd03.toInt()).toShort()
        )
        sourceInformationMarkerStart(composer, -384672921, scopeInfo)
        val scope = ColumnPolicies.scope()
        val nonceKey = KeyNonce.value()
        sourceInformationMarkerStart(composer, 1398189697, TextLocker.reveal("", (nonceKey xor -28106).toShort()))
        // Inner column modifier, innermost first: full width with weight 1 and fill false inside
        // the outer column, then horizontal padding from config, then vertical scrolling with a
        // remembered scroll state.
        val modifier3 = ScrollModifiers.scroll(
            PaddingModifiers.pad(
                WeightModifiers.weight(scope, modifierBase.fillMaxWidth(), 1.0f, false, 2, null),
                config.horizontalPadding(),
                0.0f,
                2,
                null
            ),
            ScrollModifiers.rememberState(0, composer, 0, 1),
            false,
            null,
            false,
            14,
            null
        )

        // The inner column repeats the same node protocol with its own measure policy, key hash
        // and the scrolling modifier, while reusing the outer column's info strings.
        sourceInformationMarkerStart(composer, -483455358, columnInfo)
        val measure2 = ColumnPolicies.measurePolicy(arrangements.Top, alignments.Start, composer, 0)
        sourceInformationMarkerStart(composer, -1323940314, layoutInfo)
        val keyHash2 = CompositeKeys.currentHash(composer, 0)
        val locals2 = composer.currentCompositionLocalMap
        val materialized2 = ModifierMaterializer.materialize(composer, modifier3)
        val factory2 = nodes.factory()
        sourceInformationMarkerStart(composer, -692256719, nodeInfo)
        if (composer.applier == null) {
            CompositeKeys.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory2)
        } else {
            composer.useNode()
        }
        val updater2 = UpdaterScope.wrap(composer)
        val node2 = NodeUpdater.applyPolicy(nodes, updater2, measure2, updater2, locals2)
        if (updater2.inserting || !Equality.matches(updater2.rememberedValue(), keyHash2)) {
            NodeUpdater.applyKeyHash(node2, keyHash2, updater2, keyHash2)
        }
        UpdaterScope.setModifier(updater2, materialized2, nodes.modifierSetter())
        sourceInformationMarkerStart(composer, -384672921, scopeInfo)
        val saltC = (KeySalt.value() xor 0x102f).toShort()
        val saltD = KeySalt.value()
        sourceInformationMarkerStart(
            composer,
            -1094997942,
            TextChest.reveal("", saltC, (saltD xor 0x358a).toShort())
        )
        // Moves bits 1 to 3 of seed into bits 7 to 9 and sets the two low bits. For seed 4, 4 shl
        // 6 is 256, masking with 896 keeps 256, and or 6 gives 262.
        renderHeader(scope, checked, defaults, composer, ((seed shl 6) and 896) or 6)
        renderSubtitle(scope, selected, subtitle, composer, 6)
        // The item list shows only when itemsD is non-empty and selected is false. It fades and
        // expands in, and fades and shrinks out, instead of appearing at once.
        VisibilityAnimator.animate(
            scope,
            !itemsD.isEmpty() && !selected,
            null,
            Transitions.fadeEnter(null, 0.0f, 3, null).plus(Transitions.expandEnter(null, null, 3, null)),
            Transitions.fadeExit(null, 0.0f, 3, null).plus(Transitions.shrinkExit(null, null, 3, null)),
            null,
            ComposableLambdas.wrap(
                -992442831,
                true,
                ItemListContent(itemsD, enabled, config, onA, onB, onC),
                composer,
                54
            ) as ContentBlock,
            composer,
            1600518,
            18
        )

        // Each branch opens a replace group with its own key, even when the branch is empty, so
        // the composer can tell the enabled and disabled shapes apart across recompositions.
        if (enabled) {
            composer.startReplaceGroup(-1093528016)
            val saltE = KeySalt.value()
            val saltF = KeySalt.value()
            sourceInformation(
                composer,
                TextLocker.unlock("", (saltE xor 0x1c7f).toShort(), (saltF xor 0xc1a).toShort())
            )
            // When enabled, the content sits inside the scrolling column, after the item list.
            buildContent(
                visible,
                items,
                onClick,
                title,
                itemsB,
                itemsC,
                onLongClick,
                enabled,
                null,
                color,
                composer,
                0,
                256,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1092873575)
            composer.endReplaceGroup()
        }
        // A weighted spacer at the end of the inner column takes whatever height the other
        // children leave.
        Spacers.spacer(WeightModifiers.weight(scope, modifierBase, 1.0f, false, 2, null), composer, 0)
        sourceInformationMarkerEnd(composer)
        sourceInformationMarkerEnd(composer)
        // Closes the inner column node. Everything emitted after this belongs to the outer column.
        composer.endNode()
        NodeUpdater.closeNode(composer, composer, composer)

        // The disabled case mirrors the enabled one with the same arguments. It places the content
        // below the scrolling column, so the content stays put while the column above scrolls.
        if (!enabled) {
            composer.startReplaceGroup(1400659466)
            val saltG = KeySalt.value()
            val contentShift = (saltG xor 0x1b61).toShort()
            val contentCodes = IntArray("".length)
            val contentCursor = CodePointCursor("")
            var contentCount = 0
            while (contentCursor.hasNext()) {
                val point = contentCursor.next()
                val codec = GlyphCodec.of(point)
                val decoded = codec.decode(point)
                val offset = contentShift + contentCount
                contentCodes[contentCount] = codec.encode(offset + decoded)
                contentCount++
            }
            sourceInformation(composer, String(contentCodes, 0, contentCount))
            buildContent(
                visible,
                items,
                onClick,
                title,
                itemsB,
                itemsC,
                onLongClick,
                enabled,
                null,
                color,
                composer,
                0,
                256,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1401267779)
            composer.endReplaceGroup()
        }
        // traceEventEnd runs only when closeNodeTracing reports true.
        if (NodeUpdater.closeNodeTracing(composer, composer, composer, composer, composer)) {
            traceEventEnd()
        }
    }

    /**
     * Forwards the function and node to dispatch under a fixed id.
     */
    @JvmStatic
    fun wrapSingle(fn: Function1<*, *>, node: NodeBase): Unit =
        dispatch(604562, fn, node) as Unit

    /**
     * Reads a Float from dispatch under a fixed id.
     */
    @JvmStatic
    fun readFloat(): Float =
        dispatch(13310) as Float
}

/**
 * Lays items out at full width, with config.maxItemsInEachRow and a count picked below, and passes
 * the header, body and footer slots through unchanged.
 */
@Composable
fun layoutColumn(items: List<Any?>, flag: Boolean, config: ContentLayoutConfig, header: @Composable (Any?) -> Unit, body: @Composable (Any?) -> Unit, footer: @Composable (Any?) -> Unit, keys: (Any?, Any?) -> Any) {
    // One for a single item or when flag is set, otherwise two. Example: three items with flag
    // false give 2, and one item gives 1 whatever flag is.
    val count = when {
        items.size == 1 -> 1
        flag -> 1
        else -> 2
    }
    return layoutItems(items, config.maxItemsInEachRow, flag, Modifier.fillMaxWidth(), count = count, header = header, body = body, footer = footer)
}

/**
 * Always throws IllegalStateException with the fixed message through error, so it never returns
 * normally.
 */
fun emptyLayout() {
    return error("Can not calculate layout for 0 contents")
}

/**
 * Accepts a content block and does nothing with it.
 */
fun wrapContent(block: @Composable (Any?) -> Unit) {
}

// Public layout entry points of the ContentLayout file facade. They forward their
// arguments to shared build and dispatch helpers declared elsewhere in this file.
fun ContentPreview(
    @PreviewParameter(SectionList::class) styledText: String, composer: Composer, changed: Int
) {
    // Forwards the preview text, composer and change flags to dispatch under a fixed id.
    dispatch(225889, styledText, composer, changed)
}

/**
 * Same signature as WeightedContentAlt. The two differ only in the dispatch id they use.
 */
fun WeightedContent(weightScope: WeightScope, flag: Boolean, args: DefaultArgsInterface, changed: Int, composer: Composer, changed1: Int): Unit {
    return dispatch(538138, weightScope, flag, args, changed, composer, changed1) as Unit
}

fun EmptyContent(): Unit {
    return dispatch(604578) as Unit
}

fun ContentWithDefaults(flag: Boolean, items: List<*>, start: Function1<*, *>, label: String, mid: List<*>, tail: List<*>, end: Function1<*, *>, flag1: Boolean, modifier: Modifier, color: Color2, changed: Int, changed1: Int, composer: Composer, changed2: Int): Unit {
    // Passes every argument, in the same order, to buildDefaults.
    return buildDefaults(flag, items, start, label, mid, tail, end, flag1, modifier, color, changed, changed1, composer, changed2)
}

fun ListContent(items: List<*>, flag: Boolean, config: Config, start: Function1<*, *>, mid: Function1<*, *>, end: Function1<*, *>, target: Target2, composer: Composer, changed: Int): Unit {
    // Passes every argument, in the same order, to buildList.
    return buildList(items, flag, config, start, mid, end, target, composer, changed)
}

/**
 * Reads the spacing value from dispatch under a fixed id.
 */
fun defaultSpacing(): Float {
    return dispatch(445138) as Float
}

fun ColumnContentEntry(items: List<*>, spacing: Float, flag: Boolean, modifier: Modifier, i: Int, i1: Int, start: Function1<*, *>, mid: Function1<*, *>, end: Function1<*, *>, changed: Int, changed1: Int, composer: Composer, changed2: Int): Unit {
    // Passes everything unchanged to ColumnContent.
    return ColumnContent(items, spacing, flag, modifier, i, i1, start, mid, end, changed, changed1, composer, changed2)
}

fun OptionsContent(options: RequestOptions): Unit {
    return dispatch(338826, options) as Unit
}

fun WeightedContentAlt(weightScope: WeightScope, flag: Boolean, args: DefaultArgsInterface, changed: Int, composer: Composer, changed1: Int): Unit {
    return dispatch(53159, weightScope, flag, args, changed, composer, changed1) as Unit
}

fun ColumnContent(items: List<*>, spacing: Float, flag: Boolean, modifier: Modifier, i: Int, i1: Int, start: Function1<*, *>, mid: Function1<*, *>, end: Function1<*, *>, changed: Int, changed1: Int, composer: Composer, changed2: Int): Unit {
    // Sets the lowest bit of changed before FlagUtils2.updateFlags. The composer moves ahead of
    // the flags, changed1 goes last, and changed2 is not passed on.
    buildColumn(items, spacing, flag, modifier, i, i1, start, mid, end, composer, FlagUtils2.updateFlags(changed or 1), changed1)
    return Unit
}

fun ContentWithRequestOptions(content: Function1<*, *>, options: RequestOptions): Unit {
    // Forwards the content callback and options to dispatch under a fixed id.
    return dispatch(597881, content, options) as Unit
}

fun FullContent(modifier: Modifier, config: Config, flag: Boolean, flag1: Boolean, items: List<*>, start: Function1<*, *>, label: String, mid: List<*>, tail: List<*>, end: Function1<*, *>, color: Color2, flag2: Boolean, flag3: Boolean, label2: String, list: List<*>, end2: Function1<*, *>, end3: Function1<*, *>, end4: Function1<*, *>, args: DefaultArgsInterface, composer: Composer, changed: Int): Unit {
    // Maps the arguments onto wrapLayout by position: flag becomes enabled, flag1 becomes visible,
    // flag2 becomes checked and flag3 becomes selected.
    return ContentLayout.wrapLayout(modifier, config, flag, flag1, items, start, label, mid, tail, end, color, flag2, flag3, label2, list, end2, end3, end4, args, composer, changed)
}

fun RequestOptionsItem(content: Function1<*, *>, options: RequestOptions): Unit {
    // Forwards the content callback and options to dispatch under its own fixed id.
    return dispatch(6691, content, options) as Unit
}

fun SingleArgContent(content: Function1<*, *>): Unit {
    // Forwards the single content callback to dispatch.
    return dispatch(272407, content) as Unit
}

/**
 * Shows nodes as a grid or as a framed list. In list mode a bottom sheet with the first and last
 * frames appears when the caller's handler asks for it.
 */
@Composable
@JvmName("renderContent")
fun renderContent(
    isFlipping: Boolean,
    nodes: List<NodeBase>,
    feed: ((NodeVisitor) -> Unit) -> Unit,
    title: String?,
    firstFrame: List<NodeBase>,
    lastFrame: List<NodeBase>,
    item: (NodeBase) -> Unit,
    isGrid: Boolean,
    modifier: Modifier = Modifier,
    backdrop: Color? = null,
) {
    val colors = LocalColors.current
    val responseBuilder = LocalSpacing.current
    val config = blendSpeed.current
    // 2 is Configuration.ORIENTATION_LANDSCAPE.
    val isLandscape = config.orientation == 2

    // The scope, sheet state and showSettings are all remembered, so the handler keeps writing the
    // same state even though the lambda itself is rebuilt on each composition.
    val rubberScope = rememberCoroutineScope()
    // true skips the partially expanded state of the modal sheet.
    val sheetState = rememberSheetState(true)
    var showSettings by remember { mutableStateOf(false) }

    // Handed to the caller through feed; drives the sheet's visibility
    val visitHandler: (NodeVisitor) -> Unit = { visitor ->
        showSettings = visitor.isVisible
        rubberScope.launch { sheetState.moveTo(visitor) }
    }

    // Keyed on Unit, so feed receives the handler once, when renderContent enters composition, and
    // not on recomposition. The handler handed over is the one from the first composition.
    LaunchedEffect(Unit) {
        feed(visitHandler)
    }

    val opacity = Modifier.Companion

    // The grid path never shows the settings sheet, even if showSettings is true. Only the list
    // path reads that flag.
    if (isGrid) {
        // Two columns in landscape, one in portrait.
        val todoIndex = if (isLandscape) {
            2
        } else {
            1
        }

        val innerModifier = Axis1.withFlag(
            opacity.wrapContentWidth().padding(vertical = responseBuilder.paddingDefault()),
            !isFlipping
        )

        // The grid shows one concatenated list: nodes, then firstFrame, then lastFrame.
        formatFlipper(
            nodes + (firstFrame + lastFrame),
            item,
            todoIndex,
            innerModifier
        )
    } else {
        // Background, width wrapping, an 8dp rounded clip and vertical padding from the spacing
        // values, applied in that order.
        val framedModifier = opacity.background(colors.background()).wrapContentWidth().clip(RoundedCornerShape(8.dp))
            .padding(vertical = responseBuilder.paddingDefault())
        val listModifier = Axis1.withFlag(framedModifier, !isFlipping)

        // The list shows nodes only. The first and last frames go into the sheet.
        NodeList(nodes, item, listModifier)

        // The sheet is composed only while showSettings is true, and visitHandler sets that flag
        // from the visitor each time it is called.
        if (showSettings) {
            // Bottom system-bar insets become padding, so the sheet content stays clear of the
            // bottom system bar.
            val sheetModifier = Axis1.withFlag(
                opacity.wrapContentWidth().padding(
                    WindowInsets.systemBars.only(WindowInsetsSides.Bottom).asPaddingValues()
                ),
                !isFlipping
            )
            // Dismiss sends Hidden and expand sends Expanded through visitHandler, so the flag and
            // the sheet position are updated by the same path.
            val blockScope = { visitHandler(NodeVisitor.Hidden) }
            val todo = { visitHandler(NodeVisitor.Expanded) }

            ContentSheet(
                title,
                sheetState,
                firstFrame,
                lastFrame,
                blockScope,
                todo,
                item,
                sheetModifier,
                backdrop
            )
        }
    }
}

// One row per entry. Each callback is bound to its entry and remembered, so the
// row gets the same lambda until the callback or the entry changes. A missing
// callback is passed to the row as null.
@Composable
fun EntryList(
    entries: List<Entry>,
    onClick: ((Entry) -> Unit)?,
    onLongClick: ((Entry) -> Unit)?,
    onSecondaryClick: ((Entry) -> Unit)?,
    layout: EntryListLayout,
) {
    // Rows are emitted in list order without key(), so remembered lambdas are tied to position.
    // Having the entry in the remember keys makes a position rebuild its lambda when a different
    // entry lands there.
    for (entry in entries) {
        val entryClick: (() -> Unit)? =
            if (onClick == null) null else remember(onClick, entry) { { onClick(entry) } }
        val entryLongClick: (() -> Unit)? =
            if (onLongClick == null) null else remember(onLongClick, entry) { { onLongClick(entry) } }
        val entrySecondaryClick: (() -> Unit)? =
            if (onSecondaryClick == null) null else remember(onSecondaryClick, entry) { { onSecondaryClick(entry) } }

        // Every row fills the width, wraps its height and gets the layout's item padding.
        EntryRow(
            entry = entry,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(layout.itemPadding),
            onClick = entryClick,
            onLongClick = entryLongClick,
            onSecondaryClick = entrySecondaryClick,
        )
    }
}

// The entries above route here by number; the table they route to is not in the tree, so no entry answers.
private fun dispatch(id: Int, vararg args: Any?): Any? = null
