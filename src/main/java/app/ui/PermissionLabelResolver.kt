/*
 * Turns a permission key into a readable label through PackageManager. Every public method goes
 * into the private call, which picks a branch from the selector modulo a value computed from
 * SlotStore. One branch capitalizes a single string and appends a suffix. The other takes a key,
 * fallback, format and PackageManager, looks up PermissionInfo by reflection, formats its label
 * and joins it with a fallback text. The lookup branch calls formatLabel, so it re-enters call.
 */
package app.ui

import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

internal class PermissionLabelResolver {
    /**
     * The cast to String means a selector that reaches no branch throws instead of returning null.
     */
    fun resolve(key: String, fallback: String, mode: LabelFormat, pm: PackageManager): String = call(285651, key, fallback, mode, pm) as String
    fun formatLabel(label: String): String = call(53145, label) as String

    /**
     * Passes any selector and arguments straight through, so a selector outside both branches
     * yields null here.
     */
    fun dispatch(selector: Int, vararg args: Any?): Any? = call(selector, *args)

    private fun call(selector: Int, vararg args: Any?): Any? {
        // Which selector reaches which branch depends on the run-time SlotStore value. A negative
        // selector leaves a non-positive remainder and falls to else, and a zero modulus throws
        // ArithmeticException.
        when (selector % (0x866613cd.toInt() xor SlotStore.value())) {
            1 -> {
                // A null label returns null rather than throwing.
                val label = args[0] as String? ?: return null
                // Only the first character is upper-cased, e.g. "camera" becomes "Camera"; an
                // empty label is kept as it is.
                val capitalized = if (label.length > 0) {
                    Character.toUpperCase(label[0]).toString() + label.substring(1)
                } else {
                    label
                }
                // Decode the suffix appended to the label.
                val suffixKey = (SuffixSeed.value() xor 0xffff9163.toInt()).toShort()
                val suffixSeed = SuffixSeed.value()
                val suffixOffset = (((-24005).inv() and suffixSeed) or (suffixSeed.inv() and 0x5dc4.inv())).toShort()
                val suffixCodes = IntArray("".length)
                val suffixReader = CodePointReader("")
                var suffixIndex = 0
                // Each code point is shifted by the key, its index and the offset, using the
                // GlyphMapper chosen for that code point.
                while (suffixReader.hasMore()) {
                    val codePoint = suffixReader.nextCodePoint()
                    val mapper = GlyphMapper.of(codePoint)
                    suffixCodes[suffixIndex] = mapper.fromCode(
                        suffixKey.toInt() + suffixIndex + mapper.toCode(codePoint) + suffixOffset.toInt()
                    )
                    suffixIndex++
                }
                val suffix = String(suffixCodes, 0, suffixIndex)
                // A label that already ends with the suffix is not extended again.
                return capitalized + (if (label.endsWith(suffix)) "" else suffix)
            }
            2 -> {
                var key = args[0] as String
                val fallback = args[1] as String
                val fmt = args[2] as LabelFormat
                val pm = args[3] as PackageManager
                // Decode the separator placed between the parts of the result.
                val sepKey = (SeparatorSeed.value() xor 0xffffa9a5.toInt()).toShort()
                val sepCodes = IntArray("".length)
                val sepReader = CodePointReader("")
                var sepIndex = 0
                while (sepReader.hasMore()) {
                    val codePoint = sepReader.nextCodePoint()
                    val mapper = GlyphMapper.of(codePoint)
                    val code = mapper.toCode(codePoint)
                    // KeyTable is cycled by index modulo its size, so the text can be longer than
                    // the table.
                    val keyPart = KeyTable.values[sepIndex % KeyTable.values.size]
                    val mix = sepKey.toInt() + sepKey.toInt() + sepIndex
                    sepCodes[sepIndex] = mapper.fromCode((keyPart.toInt() xor mix) + code)
                    sepIndex++
                }
                val sep = String(sepCodes, 0, sepIndex)
                val fallbackText = FallbackFormatter.format(fallback)
                // The Fallback format returns before any reflection or PackageManager lookup.
                if (fmt == LabelFormat.Fallback) {
                    return fallbackText
                }
                // Decode the name of the class that is looked up by reflection.
                val classSeed = ClassNameSeed.value()
                val classKey = ((classSeed or 0xffff8e12.toInt()) and (classSeed.inv() or (-29166).inv())).toShort()
                val classStep = (ClassNameSeed.value() xor 0xffffef12.toInt()).toShort()
                val classCodes = IntArray("".length)
                val classReader = CodePointReader("")
                var classIndex = 0
                while (classReader.hasMore()) {
                    val codePoint = classReader.nextCodePoint()
                    val mapper = GlyphMapper.of(codePoint)
                    val code = mapper.toCode(codePoint)
                    val keyPart = KeyTable.values[classIndex % KeyTable.values.size]
                    val mix = classIndex * classStep.toInt() + classKey.toInt()
                    classCodes[classIndex] = mapper.fromCode(code - (keyPart.toInt() xor mix))
                    classIndex++
                }
                val className = String(classCodes, 0, classIndex)
                var label: String
                try {
                    val type = Class.forName(className)
                    val argTypes = arrayOfNulls<Class<*>>(2)
                    val argSeed = ArgTypeSeed.value()
                    val argTypeName = ShortKeyDecoder.decode(
                        "",
                        ((argSeed or 0xffff83e1.toInt()) and (argSeed.inv() or (-31775).inv())).toShort()
                    )
                    // The method looked up takes a type named at run time and an int; it is
                    // invoked with the key and 0.
                    argTypes[0] = Class.forName(argTypeName)
                    argTypes[1] = Int::class.javaPrimitiveType
                    val callArgs = arrayOf<Any?>(key, 0)
                    val nameSeed = MethodNameSeed.value()
                    val flagSeed = MethodNameSeed.value()
                    val methodName = PairKeyDecoder.decode(
                        "",
                        ((nameSeed or 0xffffcded.toInt()) and (nameSeed.inv() or (-12819).inv())).toShort(),
                        (((-7708).inv() and flagSeed) or (flagSeed.inv() and 0x1e1b.inv())).toShort()
                    )
                    val method: Method = type.getMethod(methodName, *argTypes)
                    val result = try {
                        method.isAccessible = true
                        method.invoke(pm, *callArgs)
                    } catch (e: InvocationTargetException) {
                        // Rethrows the target's own exception, so a NameNotFoundException reaches
                        // the catch below.
                        throw e.cause!!
                    }
                    // A result of any other type throws ClassCastException.
                    val info = result as PermissionInfo
                    label = formatLabel(info.loadLabel(pm).toString())
                    // Detailed adds the separator and the permission's description after the
                    // label.
                    if (fmt == LabelFormat.Detailed) {
                        label = label + sep + info.loadDescription(pm)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // Fallback: take the last segment of the key after a dot
                    var index = key.lastIndex
                    // Walks back to the last dot and keeps what follows it, e.g. "a.b.CAMERA"
                    // becomes "CAMERA"; a key without a dot stays whole.
                    while (-1 < index) {
                        if (key[index] != '.') {
                            index--
                            continue
                        }
                        index++
                        key = key.substring(index)
                        break
                    }
                    label = key
                }
                // Both the looked-up and the fallback label end up joined with the separator and
                // the fallback text.
                return LabelJoiner.join(label, sep, fallbackText)
            }
            else -> return null
        }
    }
}
