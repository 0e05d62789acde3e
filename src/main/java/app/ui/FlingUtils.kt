/*
 * Holds constants for fling deceleration and two helpers that depend on the API level.
 * applyFlingCompat returns the delegate modifier unchanged below API 30 and otherwise composes it
 * with a style and the default scroll setting. rememberInsetsFling runs inside a composition
 * through the composer handle m: it opens a group, reads density, insets, the local View and the
 * host state, then remembers an ActiveInsets and an InsetsListener in successive slots and
 * registers them. Every return path ends any active trace and then calls m.endGroup(), so groups
 * stay balanced.
 */
package app.ui

import android.os.Build
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.ln

@ClassMarker
object FlingUtils {
    @JvmStatic
    val scrollFriction: Float = ViewConfiguration.getScrollFriction()

    const val GRAVITY = 9.80665f // m/s/s
    const val INCHES_PER_METER = 39.37f

    @JvmStatic
    val DECELERATION_RATE: Double = ln(0.78) / ln(0.9)
    const val FRICTION_RATIO = 0.35f
    /**
     * Half of FRICTION_RATIO: 0.35 / 2 = 0.175.
     */
    const val HALF_FRICTION_RATIO = 0.175f
    const val UNIT_RATIO = 1.0f
    const val HALF_RATIO = 0.5f
    const val SCROLL_HINT = 0.35000002f

    @JvmStatic
    val flingDecay: Double = DECELERATION_RATE - 1.0

    @JvmStatic
    fun applyFlingCompat(delegate: UiModifier): UiModifier {
        // Before API 30 no wrapping is applied, and the caller gets back the same modifier.
        if (Build.VERSION.SDK_INT < 30) {
            return delegate
        }
        return ModifierFactory.composeDeprecated(
            delegate,
            if (InspectorConfig.isDebugMode()) StyleApplier6() else InspectorConfig.defaultStyle(),
            ScrollDefaults.DEFAULT_SCROLL
        )
    }

    @JvmStatic
    fun rememberInsetsFling(direction: StateHolder5, device: Int, m: ComposerHandle, index: Int): Marker {
        // A trace section is started with the group key and index only when tryGroupById returns
        // true.
        if (ComposeDispatch.tryGroupById(
                -1011341039, m, m,
                DualKeyDecoder.decode(
                    "",
                    (SeedProvider.value() xor 0xffffb9e7.toInt()).toShort(),
                    (SeedProvider.value() xor 0xffffdc52.toInt()).toShort()
                )
            )
        ) {
            ComposeTracing.traceGroupById(
                -1011341039, index, -1,
                StringDecoder.decode("", (SeedProvider.value() xor 0xffffd15e.toInt()).toShort())
            )
        }
        // Below API 30 the no-insets marker is returned, but the trace and group are still closed
        // first so they stay paired.
        if (Build.VERSION.SDK_INT < 30) {
            val any = NoInsetsMarker.NONE
            if (ComposeTracing.tryTrace()) {
                ComposeTracing.endTrace()
            }
            m.endGroup()
            return any
        }
        // the source information is rebuilt code point by code point at run time
        val shift = (ShiftProvider.value() xor 0xffffeedf.toInt()).toShort()
        val localCodes = IntArray("".length)
        val localReader = CodePointReader("")
        var localCount = 0
        while (localReader.hasNext()) {
            val codePoint = localReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each code point is lowered by three times shift plus its position, for example by
            // 3*shift + 2 for the third one.
            localCodes[localCount] = codec.fromValue(codec.toValue(codePoint) - (shift + shift + shift + localCount))
            localCount++
        }
        val localInfo = String(localCodes, 0, localCount)
        // localInfo is passed with the density lookup and with the key that surrounds consuming
        // the local View.
        val density = ComposeDispatch.currentDensity(2023513938, m, m, localInfo) as DensityValue
        val insets = InsetsSpec.current.getInsets(device, density)
        val localView: LocalKey<View> = StateHolder5Ext.getLocalView1()
        ComposeTracing.openKey(m, 2023513938, localInfo)
        val consumed = m.consume(localView)
        ComposeTracing.closeKey(m)
        val viewRoot = consumed as View
        val hostState = ComposeDispatch.currentHostState(2023513938, m, m, localInfo) as HostState
        val base = (SaltProvider.value() xor 0x6f8f).toShort()
        val step = (SaltProvider.value() xor 0x22ef).toShort()
        val keyCodes = IntArray("".length)
        val keyReader = CodePointReader("")
        var keyCount = 0
        while (keyReader.hasNext()) {
            val codePoint = keyReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Here the position times step is xor'd with base, not added to it.
            keyCodes[keyCount] = codec.fromValue(codec.toValue(codePoint) - ((keyCount * step) xor base.toInt()))
            keyCount++
        }
        val sourceInfo = String(keyCodes, 0, keyCount)
        ComposeTracing.openKey(m, 786091576, sourceInfo)
        // For example, with index 4 ((4 and 0xe) xor 6) is 2, which is not above 4, but (4 and 6)
        // == 4, so the flag is true. With index 0 the value 6 is above 4, so the result depends on
        // m.changed(direction). The non-short-circuit or makes the viewRoot, insets and hostState
        // checks run every time.
        val hintCode = (((index and 0xe) xor 6) > 4 && m.changed(direction) || (index and 6) == 4) or
            m.changed(viewRoot) or m.changed(insets) or m.changed(hostState)
        var instruction = m.getAndAdvance()
        // A new ActiveInsets is built when an input changed or the slot is still empty, as on
        // first composition; otherwise the stored one is reused.
        if (hintCode || instruction === ComposerHandle.Companion.empty) {
            instruction = ActiveInsets(direction, viewRoot, insets, hostState)
            m.changeDescriptor(instruction)
        }
        val fling = instruction as ActiveInsets
        ComposeTracing.closeKey(m)

        ComposeTracing.openKey(m, 786097569, sourceInfo)
        val effectCode = m.changedInstance(fling)
        var target2 = m.getAndAdvance()
        // The listener is rebuilt only when the remembered fling is a different instance or no
        // listener is stored yet.
        if (effectCode || target2 === ComposerHandle.Companion.empty) {
            target2 = ThrottledGenerator(fling)

            m.changeDescriptor(target2)
        }
        val boundView = target2 as InsetsListener
        ComposeTracing.closeKey(m)
        // Registers the listener against the current fling, using the same composer.
        InsetsEffects.registerTokenSpace(fling, boundView, m, 0)
        if (ComposeTracing.tryTrace()) {
            ComposeTracing.endTrace()
        }
        m.endGroup()
        return fling
    }
}
