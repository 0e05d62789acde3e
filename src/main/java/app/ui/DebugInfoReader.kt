/*
 * Reads Kotlin coroutine debug metadata for a continuation object and derives its state index,
 * next line number, live variable names and a StackTraceElement from it. Each public accessor
 * forwards to dispatch with a code and the continuation, and dispatch picks a branch from that
 * code. The branches call one another back through the accessors. The line-number and stack-trace
 * branches both start from debugMetadata and index. The index comes from a field read by
 * reflection, and the metadata comes from the DebugMetadata annotation on the continuation's
 * runtime class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import java.lang.reflect.InvocationTargetException
import java.util.ArrayList

import kotlin.coroutines.jvm.internal.DebugMetadata

object DebugInfoReader {

    /**
     * Same value as the literal that the variable-name and stack-trace branches compare with
     * before they use the metadata arrays.
     */
    const val MIN_VERSION = 1
    /**
     * Same value as the literal that the line-number branch requires before it reads
     * nextLineNumbers.
     */
    const val NEXT_LINES_VERSION = 2

    @JvmStatic
    fun debugMetadata(coroutine: CoroutineObject): DebugMetadata? =
        dispatch(46502, coroutine) as DebugMetadata?

    @JvmStatic
    fun stackTraceElement(coroutine: CoroutineObject): StackTraceElement? =
        dispatch(657662, coroutine) as StackTraceElement?

    @JvmStatic
    fun label(coroutine: CoroutineObject): Int =
        dispatch(73076, coroutine) as Int

    @JvmStatic
    fun fieldNames(coroutine: CoroutineObject): Array<String>? =
        dispatch(66434, coroutine) as Array<String>?

    @JvmStatic
    fun index(coroutine: CoroutineObject): Int =
        dispatch(411868, coroutine) as Int

    @JvmStatic
    fun dispatch(i: Int, vararg os: Any?): Any? {
        // Holds the branch result that is returned at the end, although several branches return
        // early instead.
        val o: Any?
        when (i % (0x866613cd.toInt() xor Constants.value())) {
            // Gives -1 unless the metadata exists, has version 2 or more, and the index falls
            // inside nextLineNumbers. For example, index 1 with nextLineNumbers [10, 14] gives 14.
            3 -> {
                val cont = os[0] as CoroutineObject
                val metadata = debugMetadata(cont)
                var line = -1
                if (metadata != null && metadata.version >= 2) {
                    val idx = index(cont)
                    if (idx >= 0 && idx < metadata.nextLineNumbers.size) {
                        line = metadata.nextLineNumbers[idx]
                    }
                }
                o = line
            }

            // Looks up the DebugMetadata annotation on the continuation's runtime class through
            // AnnotationRegistry, and the cast allows a null result.
            1 -> {
                o = AnnotationRegistry.find(
                    (os[0] as CoroutineObject).javaClass,
                    DebugMetadata::class.java
                ) as DebugMetadata?
            }

            // Reads an Int field by reflection, using a name built at run time, and subtracts one
            // from it. A stored value of 3 gives index 2.
            2 -> {
                val cont = os[0] as CoroutineObject
                val clazz = try {
                    cont.javaClass
                } catch (e: Exception) {
                    // Returns -1 from the whole dispatch call, skipping the shared return.
                    return -1
                }
                // decode the name of the field to read
                val key = FieldNameKey.value()
                // Both keys are read separately from FieldNameKey and mixed with constant masks to
                // get the offset and mask used in decoding.
                val offset = (((-17151).inv() and key) or (key.inv() and 0x42fe.inv())).toShort()
                val maskKey = FieldNameKey.value()
                val mask = ((maskKey or 0xffffa80e.toInt()) and (maskKey.inv() or (-22514).inv())).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var n = 0
                while (reader.hasNext()) {
                    val cp = reader.next()
                    val codec = CharCodec.of(cp)
                    // Each code point is lowered by the offset plus its position plus the mask,
                    // then re-encoded with the codec chosen for that code point.
                    codes[n] = codec.encode(codec.decode(cp) - (offset + n) - mask)
                    n++
                }
                val fieldName = String(codes, 0, n)
                // A value that is not an Int counts as 0, and any reflection failure gives -1, so
                // a missing field reads as index -1.
                o = try {
                    val field = clazz.getDeclaredField(fieldName)
                    // Needed so that a field that is not public can still be read.
                    field.isAccessible = true
                    val v = field.get(cont)
                    ((v as? Int) ?: 0) - 1
                } catch (e: Exception) {
                    -1
                }
            }

            // For every slot whose indexToLabel entry equals the current index, adds that slot's
            // spilled name and then its local name. With indexToLabel [0, 1, 1] and index 1, slots
            // 1 and 2 add four strings.
            4 -> {
                val cont = os[0] as CoroutineObject
                val metadata = debugMetadata(
                    cont
                ) ?: return null
                // Metadata below version 1 gives null rather than an array.
                if (metadata.version < 1) return null
                val result = ArrayList<String>()
                val idx = index(
                    cont
                )
                for (i in metadata.indexToLabel.indices) {
                    if (metadata.indexToLabel[i] == idx) {
                        result.add(metadata.spilled[i])
                        result.add(metadata.localNames[i])
                    }
                }
                // Gives an empty array when no slot matches the index.
                o = result.toTypedArray()
            }

            // Builds the stack trace element by reflection from the metadata's class, method and
            // source file plus the line for the current index.
            5 -> {
                val cont = os[0] as CoroutineObject
                val metadata = debugMetadata(
                    cont
                ) ?: return null
                if (metadata.version < 1) return null
                val idx = index(
                    cont
                )
                // A negative index, such as the -1 from a missing field, gives line -1.
                val lineNum = if (idx < 0) -1 else metadata.lineNumbers[idx]
                // When MethodResolver returns a prefix, it is joined in front of the metadata
                // class name.
                val methodPrefix = MethodResolver.resolve(cont)
                val className =
                    if (methodPrefix == null) metadata.className else methodPrefix + "" + metadata.className
                val methodName = metadata.methodName
                val sourceFile = metadata.sourceFile
                // resolve the element class and the types of its constructor parameters
                val classKey = TypeNameKey.value()
                // Loads the element class by a name that SimpleDecoder decodes with a key derived
                // from TypeNameKey.
                val clazz = Class.forName(
                    SimpleDecoder.decode(
                        "",
                        ((classKey or 0xffffd151.toInt()) and (classKey.inv() or (-11951).inv())).toShort()
                    )
                )
                val firstKey = TypeNameKey.value()
                val shift = (((-5259).inv() and firstKey) or (firstKey.inv() and 0x148a.inv())).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var n = 0
                while (reader.hasNext()) {
                    val cp = reader.next()
                    val codec = CharCodec.of(cp)
                    // Each code point is lowered by three times the shift plus its position.
                    codes[n] = codec.encode(codec.decode(cp) - (shift + shift + shift + n))
                    n++
                }
                val firstType = Class.forName(String(codes, 0, n))
                val secondType = Class.forName(
                    ShiftDecoder.decode(
                        "",
                        (TypeNameKey.value() xor 0xffffda26.toInt()).toShort(),
                        (TypeNameKey.value() xor 0xffffee81.toInt()).toShort()
                    )
                )
                val thirdKey = TextKey.value()
                val fourthKey = TextKey.value()
                val thirdType = Class.forName(
                    MaskDecoder.decode(
                        "",
                        ((thirdKey or 0x45b3) and (thirdKey.inv() or 17843.inv())).toShort(),
                        ((fourthKey or 0x7676) and (fourthKey.inv() or 30326.inv())).toShort()
                    )
                )
                // The constructor is looked up with three decoded types and a primitive int,
                // matching the argument order className, methodName, sourceFile, lineNum.
                val ctor = clazz.getConstructor(
                    firstType,
                    secondType,
                    thirdType,
                    Int::class.javaPrimitiveType
                )
                val instance = try {
                    ctor.isAccessible = true
                    ctor.newInstance(
                        className,
                        methodName,
                        sourceFile,
                        lineNum
                    )
                } catch (e: InvocationTargetException) {
                    // Unwraps the reflective wrapper so that the exception the constructor itself
                    // threw propagates. Failures in forName or getConstructor propagate unchanged.
                    throw e.cause!!
                }
                // Throws ClassCastException if the loaded class does not produce a
                // StackTraceElement.
                o = instance as StackTraceElement
            }

            else -> return null
        }
        return o
    }
}
