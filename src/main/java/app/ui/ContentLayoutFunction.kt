/*
 * Builds a modifier step that appends a WrapperElement to the incoming modifier. It first
 * remembers a TransitionTracker built from builder and the scope taken from scopeProvider. It then
 * derives a Boolean transition: from owner when one is given, otherwise from a remembered
 * SwitchState. It tracks a Float animation of that transition, keeps a ContentState tied to the
 * transition, and passes all of it to Builder3.build. The composer calls open and close nested
 * groups in a fixed order, so any step added or removed must keep the pairs balanced.
 */
package app.ui

import app.ui.__u1aca_20
import app.ui._u1abfu867u1ace
import app.ui._u1acd__5
import app.ui._u1aceu1ac5_4
import app.ui.u865u870u1acf
import app.ui.u86au867u1ace
import app.ui.u870u872

class ContentLayoutFunction(
    @JvmField val scopeProvider: u870u872,
    @JvmField val owner: _u1acd__5?,
    @JvmField val block: u86au867u1ace<Any?, Any?>,
    @JvmField val builder: Builder3,
    @JvmField val combiner: LongCombiner,
    @JvmField val enabled: Boolean,
    @JvmField val resolver: Resolver5,
    @JvmField val weight: Float,
    @JvmField val flag: Boolean,
    @JvmField val pairCombiner: PairCombiner2,
) : LambdaBase(3), _u1abfu867u1ace<Modifier3, u865u870u1acf, Int, Modifier3> {

    override fun invoke(modifier: Modifier3, composer: u865u870u1acf, changed: Int): Modifier3 {
        val sourceInfo = StringCipher.decodePair("",
            (KeyMask.value() xor 0x520c).toShort(), (KeyMask.value() xor 0x2101).toShort())

        // The trace label is decoded only when TraceGate reports tracing for this key. Each code
        // point is shifted by a key that depends on its position before the string is rebuilt.
        if (TraceGate.shouldTrace(-1843478929, composer, composer, sourceInfo)) {
            val s1 = (KeyStep.value() xor 0xffffb4b6.toInt()).toShort()
            val s2 = (KeyStep.value() xor 0xffff8ef1.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                val value = mapper.toValue(codePoint)
                codes[count] = mapper.fromValue(
                    (KeySet2.keys[count % KeySet2.keys.size] xor (s1 + s1 + count * s2)) + value)
                count++
            }
            __u1aca_20.`_᫊᫊`(-1843478929, changed, -1, String(codes, 0, count))
        }

        val scope = scopeProvider.`ࡨ᫙᫋`()
        composer.`_ᫍ᫗᫃`(-359689844, scope)
        __u1aca_20.`_᫊᫋`(composer, KeySet2.decode("", (KeyShift.value() xor 0xffffcaec.toInt()).toShort()))

        // rememberInfo is decoded once here and reused as the info text for every later remembered
        // slot in this call.
        val keyShift = (KeyOffset.value() xor 0x4c52).toShort()
        val keyCodes = IntArray("".length)
        val keyReader = CodePointReader("")
        var keyCount = 0
        while (keyReader.hasNext()) {
            val codePoint = keyReader.next()
            val mapper = CharMapper.forCodePoint(codePoint)
            keyCodes[keyCount] = mapper.fromValue(mapper.toValue(codePoint) - (keyShift.toInt() xor keyCount))
            keyCount++
        }
        val rememberInfo = String(keyCodes, 0, keyCount)
        __u1aca_20.`ࡡ᫊`(composer, -359691717, rememberInfo)

        // The tracker is remembered for the current scope
        val localBuilder = builder
        // The slot is read, and a tracker is created only when the slot holds the empty marker,
        // which is normally the first pass. Later passes reuse the stored value, and the cast
        // assumes the slot holds a TransitionTracker.
        var remembered = composer.`ࡪ᫃ᫎ`()
        val marker: Marker25 = u865u870u1acf.`_᫊`
        if (remembered === marker.empty()) {
            remembered = Builder3.create(localBuilder, scope)
            composer.`_᫃᫉_3`(remembered)
        }
        val tracker = remembered as TransitionTracker
        __u1aca_20.`_᫊_4`(composer)

        composer.`_ᫍ᫗᫃`(-359686031, owner)
        __u1aca_20.`_᫊᫋`(composer, LabelDecoder.decode("", (KeySeed.value() xor 0xffff88a3.toInt()).toShort()))

        val localOwner: _u1acd__5? = owner
        var visible = false
        val transition: _u1acd__5
        if (localOwner != null) {
            composer.`_᫕᫗᫃`(1734686048)
            val s3 = (KeyStep.value() xor 0xffffedee.toInt()).toShort()
            val s4 = (KeyStep.value() xor 0xffffb745.toInt()).toShort()
            val groupCodes = IntArray("".length)
            val groupReader = CodePointReader("")
            var groupCount = 0
            while (groupReader.hasNext()) {
                val codePoint = groupReader.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                groupCodes[groupCount] = mapper.fromValue(s3 + groupCount + mapper.toValue(codePoint) + s4)
                groupCount++
            }
            __u1aca_20.`_᫊᫋`(composer, String(groupCodes, 0, groupCount))

            // The scope's text form is passed to StateOps.derive as the key for the derived
            // transition.
            val blockKey = scope.toString()
            val predicate = block
            __u1aca_20.`ࡡ᫊`(composer, 1215497572,
                StringCipher.decode("", (KeyMask.value() xor 0x476f).toShort()))
            val s6 = (KeyMask.value() xor 0x148e).toShort()
            val s7 = (KeyMask.value() xor 0x61e7).toShort()
            val markerCodes = IntArray("".length)
            val markerReader = CodePointReader("")
            var markerCount = 0
            while (markerReader.hasNext()) {
                val codePoint = markerReader.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                markerCodes[markerCount] = mapper.fromValue(mapper.toValue(codePoint)
                    - (KeySet2.keys[markerCount % KeySet2.keys.size] xor (markerCount * s7 + s6)))
                markerCount++
            }
            __u1aca_20.`ࡡ᫊`(composer, 272047797, String(markerCodes, 0, markerCount))

            // The remembered value is replaced with owner's value when the composer reports owner
            // as changed or when the slot is still empty.
            val ownerChanged = composer.`_ࡥ᫗_4`(localOwner)
            var current = composer.`ࡪ᫃ᫎ`()
            if (ownerChanged || current === marker.empty()) {
                current = localOwner.`_ᪿ᫋᫋`()
                composer.`_᫃᫉_3`(current)
            }
            __u1aca_20.`_᫊_4`(composer)
            // When this check on owner is true, current is read from owner again, ignoring the
            // remembered value for this pass.
            if (localOwner.`ࡧᫎ᫋`()) {
                current = localOwner.`_ᪿ᫋᫋`()
            }

            val tracing = TraceGate.shouldTrace(1329676753, composer, composer, sourceInfo)
            val traceName = NameDecoder.decode("", (KeyPad.value() xor 0x5677).toShort())
            if (tracing) {
                __u1aca_20.`_᫊᫊`(1329676753, 0, -1, traceName)
            }
            // block must return a Boolean for the owner's current value, or the cast throws.
            val initial = predicate.invoke(current) as Boolean
            if (__u1aca_20.`_᫔᫊`()) {
                __u1aca_20.`___49`()
            }
            composer.`_᫏ࡡ_`()

            val target = localOwner.`_᫙᫋᫋`()
            composer.`_᫕᫗᫃`(1329676753)
            __u1aca_20.`_᫊᫋`(composer, sourceInfo)
            if (__u1aca_20.`_᫔᫊`()) {
                __u1aca_20.`_᫊᫊`(1329676753, 0, -1, traceName)
            }
            // The same predicate is applied to owner's target value. derive then receives both
            // Booleans as the start and end states.
            val next = predicate.invoke(target) as Boolean
            if (__u1aca_20.`_᫔᫊`()) {
                __u1aca_20.`___49`()
            }
            composer.`_᫏ࡡ_`()

            transition = StateOps.derive(localOwner, initial, next, blockKey, composer, 0)
            __u1aca_20.`_᫊_4`(composer)
            composer.`_᫏ࡡ_`()
        } else {
            composer.`_᫕᫗᫃`(1734936683)
            val s3 = (KeyMask.value() xor 0x94f).toShort()
            val s4 = (KeyMask.value() xor 0xd77).toShort()
            val groupCodes = IntArray("".length)
            val groupReader = CodePointReader("")
            var groupCount = 0
            while (groupReader.hasNext()) {
                val codePoint = groupReader.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                groupCodes[groupCount] = mapper.fromValue(((groupCount * s4) xor s3.toInt()) + mapper.toValue(codePoint))
                groupCount++
            }
            __u1aca_20.`_᫊᫋`(composer, String(groupCodes, 0, groupCount))

            val predicate = block
            // Without an owner, block is evaluated on the unit-like value, and its result becomes
            // the target.
            val initial = predicate.invoke(_u1aceu1ac5_4.`_᫊`) as Boolean
            __u1aca_20.`ࡡ᫊`(composer, -359668848, rememberInfo)
            // The starting visibility is chosen only when the slot is empty. If the tracker
            // already has a value, visible is the inverse of initial: initial false gives true,
            // and initial true gives false. Otherwise visible equals initial, so true stays true.
            var state = composer.`ࡪ᫃ᫎ`()
            if (state === marker.empty()) {
                if (tracker.currentValue() != null) {
                    if (!initial) {
                        visible = true
                    }
                } else {
                    visible = initial
                }
                state = SwitchState(visible)
                composer.`_᫃᫉_3`(state)
            }
            val switchState = state as SwitchState<Boolean>
            __u1aca_20.`_᫊_4`(composer)
            // The target is set again on every pass, so a change in block's result moves the
            // remembered state even though the state itself is reused.
            switchState.setTarget(initial)
            transition = StateOps.fromState(switchState, null, composer, SwitchState.stableFlags, 2)
            composer.`_᫏ࡡ_`()
        }

        composer.`_ᫍ᫗᫃`(-359623378, builder.groupKey())
        __u1aca_20.`_᫊᫋`(composer, LabelDecoder.decodeText("", (KeySalt.value() xor 0xffffb899.toInt()).toShort()))
        // Animates the transition as a Float through the Float converter. The result feeds both
        // ContentState and the rebuilt content.
        val animated = StateOps.track(transition, Converters.of(FloatKind.INSTANCE), null, composer, 0, 2)
        composer.`ࡲ___3`()

        __u1aca_20.`ࡡ᫊`(composer, -359617566, rememberInfo)
        // ContentState is rebuilt only when the transition object changes or the slot is empty.
        // Otherwise the existing one gets the new animated value and pairCombiner through update
        // on every pass.
        val transitionChanged = composer.`_ࡥ᫗_4`(transition)
        val contentBuilder = builder
        val localPairCombiner = pairCombiner
        var content = composer.`ࡪ᫃ᫎ`()
        if (transitionChanged || content === marker.empty()) {
            content = ContentState(contentBuilder, transition, animated, localPairCombiner)
            composer.`_᫃᫉_3`(content)
        }
        val contentState = content as ContentState
        __u1aca_20.`_᫊_4`(composer)
        contentState.update(animated, pairCombiner)
        composer.`ࡲ___3`()

        // The final node combines the tracker, content state and the constructor settings. The
        // next close ends the scope group, and the node is then appended to the incoming modifier.
        val node = Builder3.build(builder, tracker, contentState, combiner, enabled, scopeProvider, resolver,
            weight, flag, composer, 0)
        composer.`ࡲ___3`()
        val result = modifier.append(WrapperElement(node))
        if (__u1aca_20.`_᫔᫊`()) {
            __u1aca_20.`___49`()
        }
        composer.`_᫏ࡡ_`()
        return result
    }
}
