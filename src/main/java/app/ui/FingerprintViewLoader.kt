/*
 * Produces an ActionListener inside a composer group, with paired trace markers around the work. A
 * listener fixed at object init is returned when the lowercased build fingerprint matches a
 * rebuilt string. Otherwise a ViewFrameLoop is created around a view read from a composition
 * local. It is kept in the composer's remembered slot and rebuilt only when that view changes.
 * Every startGroup is closed by endGroup and every startMarker by endMarker before returning, and
 * traceEnd runs only when traceStart did.
 */
package app.ui

import android.os.Build
import android.view.View

@Marked
internal object FingerprintViewLoader {
    @JvmField
    val fingerprintOverride = if (Build.FINGERPRINT.lowercase() ==
        DigestHelper.decode(
            "",
            (SeedGenerator.value() xor 0xffff82fc.toInt()).toShort(),
            (SeedGenerator.value() xor 0xffffff47.toInt()).toShort()
        )
    ) NoOpListener6()
    else null

    @JvmStatic
    fun rememberActionListener(composer: GroupComposer, changed: Int): ActionListener? {
        Tracer.startMarker(
            composer, 1141871251,
            RuntimeChecks.decode(
                "",
                (TraceKeySource.value() xor 0xffffd08b.toInt()).toShort(),
                (TraceKeySource.value() xor 0xffffebb7.toInt()).toShort()
            )
        )

        if (Tracer.isTracing()) {
            val traceKey = (PcgRandom.value() xor 0xffff9885.toInt()).toShort()
            val traceName = StringBuilder()
            val traceCursor = StringCursor("")
            var traceIndex = 0
            while (traceCursor.hasNext()) {
                val code = traceCursor.nextChar()
                val codec = CharCodec.forChar(code)
                // Each character is shifted up by traceKey plus its position.
                traceName.appendCodePoint(codec.toChar(traceKey + traceIndex + codec.toValue(code)))
                traceIndex++
            }
            Tracer.traceStart(1141871251, changed, -1, traceName.toString())
        }

        // A non-null override short-circuits the view lookup, but it still opens and closes a
        // group. This keeps the group structure balanced on both branches.
        var result: ActionListener? = fingerprintOverride
        if (result != null) {
            composer.startGroup(1213893039)
            composer.endGroup()
        } else {
            composer.startGroup(1213931944)
            Tracer.recordSource(
                composer,
                KeyTable.decode("", (SeedSource2.value() xor 0x3374).toShort())
            )

            val key = ViewFactory3.viewLocal()
            val nameKey = (PcgRandom.value() xor 0xfffff6f0.toInt()).toShort()
            val nameStep = (PcgRandom.value() xor 0xffffbbd5.toInt()).toShort()
            val localName = StringBuilder()
            val nameCursor = StringCursor("")
            var nameIndex = 0
            while (nameCursor.hasNext()) {
                val code = nameCursor.nextChar()
                val codec = CharCodec.forChar(code)
                localName.appendCodePoint(
                    codec.toChar(codec.toValue(code) - ((nameIndex * nameStep) xor nameKey.toInt()))
                )
                nameIndex++
            }
            val view = LocalReader.read(
                composer,
                2023513938,
                localName.toString(),
                key,
                composer
            ) as View

            val markerOffset = (SeedSource2.value() xor 0x75d4).toShort()
            val markerShift = (SeedSource2.value() xor 0x60bc).toShort()
            val markerInfo = StringBuilder()
            val markerCursor = StringCursor("")
            var markerIndex = 0
            while (markerCursor.hasNext()) {
                val code = markerCursor.nextChar()
                val codec = CharCodec.forChar(code)
                markerInfo.appendCodePoint(
                    codec.toChar(codec.toValue(code) - (markerOffset + markerIndex) + markerShift)
                )
                markerIndex++
            }
            Tracer.startMarker(composer, -930670779, markerInfo.toString())

            // changed(view) reports whether the view differs from the one stored at this slot last
            // time. Together with the empty sentinel check, this means a new ViewFrameLoop is
            // built only on first composition or when the view changes. Otherwise the remembered
            // one is reused.
            val isInserting = composer.changed(view)
            var impl = composer.rememberedValue()
            if (isInserting || impl === GroupComposer.empty) {
                impl = ViewFrameLoop(view)
                composer.updateRememberedValue(impl)
            }

            // The cast assumes the remembered slot holds a ViewFrameLoop, which holds whenever it
            // was stored by the block above.
            result = impl as ViewFrameLoop
            // Closes the second marker opened in this branch. The outer one is closed after
            // tracing ends.
            Tracer.endMarker(composer)
            composer.endGroup()
        }

        if (Tracer.isTracing()) {
            Tracer.traceEnd()
        }
        Tracer.endMarker(composer)

        return result
    }

    @JvmStatic
    fun noOp() {
    }
}
