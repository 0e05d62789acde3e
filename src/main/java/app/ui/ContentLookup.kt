package app.ui

import android.content.ContentResolver
import android.content.Context
import com.weltatro.bus.annotations.OpenForTesting
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

@OpenForTesting
class ContentLookup(
    val appContext: Context
) {
    private fun dispatch(i: Int, vararg objArr: Any?): Any? {
        when (i % (0x866613cd.toInt() xor DispatchSeed.value())) {
            1 -> {
                val lookupKind = objArr[0] as LookupKind
                val key = objArr[1] as String?
                val value: String? = when (lookupKind) {
                    LookupKind.PRIMARY -> {
                        val context = appContext
                        // Rebuild the holder class name from its encoded form
                        val i1 = ClassSeed.value()
                        val s2 = ((i1 or 0xffffcde3.toInt()) and (i1.inv() or (-12829).inv())).toShort()
                        val classChars = IntArray("".length)
                        val classCursor = CodePointCursor("")
                        var i2 = 0
                        while (classCursor.hasNext()) {
                            val i3 = classCursor.next()
                            val codec = GlyphCodec.forCodePoint(i3)
                            val i4 = codec.toOffset(i3)
                            val i5 = (s2.toInt() and s2.toInt()) + (s2.toInt() or s2.toInt())
                            val i6 = (i5 and s2.toInt()) + (i5 or s2.toInt())
                            classChars[i2] = codec.fromOffset(i4 - ((i6 and i2) + (i6 or i2)))
                            i2 = (i2 and 1) + (i2 or 1)
                        }
                        val c = Class.forName(String(classChars, 0, i2))
                        val cs = arrayOfNulls<Class<*>>(0)
                        val os1 = arrayOfNulls<Any>(0)
                        val i3 = MethodSeed.value()
                        val method: Method = c.getMethod(
                            TwoKeyDecoder.decode("",
                                ((i3 or 0xffffb028.toInt()) and (i3.inv() or (-20440).inv())).toShort(),
                                (MethodSeed.value() xor 0xfffff26e.toInt()).toShort()), *cs)
                        val o: Any? = try {
                            method.isAccessible = true
                            method.invoke(context, *os1)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        val resolver = o as ContentResolver?
                        val i4 = SharedSeed.value()
                        val i5 = SharedSeed.value()
                        val c1 = Class.forName(PairDecoder.decode("",
                            ((i4 or 0x41db) and (i4.inv() or 16859.inv())).toShort(),
                            ((i5 or 0x6eb5) and (i5.inv() or 28341.inv())).toShort()))
                        val cs1 = arrayOfNulls<Class<*>>(2)
                        val i6 = ParameterSeed.value()
                        val s3 = (((-27699).inv() and i6) or (i6.inv() and 0x6c32.inv())).toShort()
                        val paramChars = IntArray("".length)
                        val paramCursor = CodePointCursor("")
                        var i7 = 0
                        while (paramCursor.hasNext()) {
                            val i8 = paramCursor.next()
                            val codec = GlyphCodec.forCodePoint(i8)
                            paramChars[i7] = codec.fromOffset(codec.toOffset(i8) - (s3 + i7))
                            i7++
                        }
                        cs1[0] = Class.forName(String(paramChars, 0, i7))
                        cs1[1] = Class.forName(ShiftDecoder.decode("",
                            (ClassSeed.value() xor 0xffff9704.toInt()).toShort()))
                        val os2 = arrayOf<Any?>(resolver, key)
                        // Rebuild the accessor method name
                        val i8 = SharedSeed.value()
                        val s4 = ((30976.inv() and i8) or (i8.inv() and 0x7900)).toShort()
                        val nameChars = IntArray("".length)
                        val nameCursor = CodePointCursor("")
                        var i9 = 0
                        while (nameCursor.hasNext()) {
                            val i10 = nameCursor.next()
                            val codec = GlyphCodec.forCodePoint(i10)
                            val i11 = codec.toOffset(i10)
                            val s5 = KeyTable.keys[i9 % KeyTable.keys.size].toInt()
                            val i12 = (s4.toInt() and i9) + (s4.toInt() or i9)
                            nameChars[i9] = codec.fromOffset(i11 - ((i12.inv() and s5) or (s5.inv() and i12)))
                            i9 = (i9 and 1) + (i9 or 1)
                        }
                        val declaredMethod: Method = c1.getDeclaredMethod(String(nameChars, 0, i9), *cs1)
                        val o1: Any? = try {
                            declaredMethod.isAccessible = true
                            declaredMethod.invoke(null, *os2)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        o1 as String?
                    }
                    LookupKind.SECONDARY -> {
                        val context = appContext
                        // Rebuild the holder class name from its encoded form
                        val i1 = ContextSeed.value()
                        val s2 = ((i1 or 0xffffcd66.toInt()) and (i1.inv() or (-12954).inv())).toShort()
                        val classChars = IntArray("".length)
                        val classCursor = CodePointCursor("")
                        var i2 = 0
                        while (classCursor.hasNext()) {
                            val i3 = classCursor.next()
                            val codec = GlyphCodec.forCodePoint(i3)
                            var i4 = codec.toOffset(i3)
                            val s3 = KeyTable.keys[i2 % KeyTable.keys.size].toInt()
                            var i5 = s2 + s2
                            var i6 = i2
                            // Addition spelled out with xor and carry
                            while (i6 != 0) {
                                val i7 = i5 xor i6
                                i6 = (i5 and i6) shl 1
                                i5 = i7
                            }
                            var i7 = (i5.inv() and s3) or (s3.inv() and i5)
                            while (i4 != 0) {
                                val i8 = i7 xor i4
                                i4 = (i7 and i4) shl 1
                                i7 = i8
                            }
                            classChars[i2] = codec.fromOffset(i7)
                            i2 = (i2 and 1) + (i2 or 1)
                        }
                        val c = Class.forName(String(classChars, 0, i2))
                        val cs = arrayOfNulls<Class<*>>(0)
                        val os1 = arrayOfNulls<Any>(0)
                        val i3 = AccessorSeed.value()
                        val i4 = AccessorSeed.value()
                        val method: Method = c.getMethod(BlendDecoder.decode("",
                            (((-1727).inv() and i3) or (i3.inv() and 0x6be.inv())).toShort(),
                            (((-9386).inv() and i4) or (i4.inv() and 0x24a9.inv())).toShort()),
                            *cs)
                        val o: Any? = try {
                            method.isAccessible = true
                            method.invoke(context, *os1)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        val resolver = o as ContentResolver?
                        val i5 = DispatchSeed.value()
                        val c1 = Class.forName(StepDecoder.decode("",
                            ((i5 or 0x419b) and (i5.inv() or 16795.inv())).toShort()))
                        val cs1 = arrayOfNulls<Class<*>>(2)
                        val s3 = (ParameterSeed.value() xor 0xffffa7fc.toInt()).toShort()
                        val i6 = ParameterSeed.value()
                        val s4 = (((-19994).inv() and i6) or (i6.inv() and 0x4e19.inv())).toShort()
                        val firstParamChars = IntArray("".length)
                        val firstParamCursor = CodePointCursor("")
                        var i7 = 0
                        while (firstParamCursor.hasNext()) {
                            val i8 = firstParamCursor.next()
                            val codec = GlyphCodec.forCodePoint(i8)
                            val i9 = codec.toOffset(i8)
                            val i10 = i7 * s4
                            firstParamChars[i7] = codec.fromOffset(((s3.toInt().inv() and i10) or (i10.inv() and s3.toInt())) + i9)
                            i7 = (i7 and 1) + (i7 or 1)
                        }
                        cs1[0] = Class.forName(String(firstParamChars, 0, i7))
                        val s5 = (MethodSeed.value() xor 0xffffbd8e.toInt()).toShort()
                        val i8 = MethodSeed.value()
                        val s6 = ((i8 or 0xffffca68.toInt()) and (i8.inv() or (-13720).inv())).toShort()
                        val secondParamChars = IntArray("".length)
                        val secondParamCursor = CodePointCursor("")
                        var i9 = 0
                        while (secondParamCursor.hasNext()) {
                            val i10 = secondParamCursor.next()
                            val codec = GlyphCodec.forCodePoint(i10)
                            secondParamChars[i9] = codec.fromOffset(codec.toOffset(i10) - (s5 + i9) - s6)
                            i9++
                        }
                        cs1[1] = Class.forName(String(secondParamChars, 0, i9))
                        val os2 = arrayOf<Any?>(resolver, key)
                        val declaredMethod: Method = c1.getDeclaredMethod(OffsetDecoder.decode("",
                            (MethodSeed.value() xor 0xffffe4f1.toInt()).toShort()), *cs1)
                        val o1: Any? = try {
                            declaredMethod.isAccessible = true
                            declaredMethod.invoke(null, *os2)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        o1 as String?
                    }
                }
                return value
            }
        }
        return null
    }

    @Throws(Throwable::class)
    fun invokeOperation(i: Int, vararg objArr: Any?): Any? {
        return dispatch(i, *objArr)
    }

    @Throws(Throwable::class)
    fun lookup(lookupKind: LookupKind, key: String): String? {
        return dispatch(225863, lookupKind, key) as String?
    }
}
