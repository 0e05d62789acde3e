package app.ui

import android.content.ContentResolver
import android.content.Context
import com.weltatro.bus.glue.DeviceId
import vh.CharCodec
import java.lang.reflect.InvocationTargetException
import java.nio.charset.StandardCharsets

object DeviceIdCollector {
    @JvmField
    val lookupNames: Array<String>

    @JvmStatic
    @Throws(Throwable::class)
    fun collect(context: Context, sources: Int): ArrayList<DeviceId> {
        val list = ArrayList<DeviceId>()
        if ((sources and 1) == 1) {
            val readNames: Array<String>? = runCatching { context.resources.getStringArray(7532) }.getOrNull()
            val names: List<String> =
                (if (readNames != null) readNames.toList() else null)
                    ?: emptyList()
            if (!isAllBlank(names) && !containsValidName(names)) {
                for (name in names) {
                    list.add(DeviceId(1, name.toByteArray(StandardCharsets.UTF_8)))
                }
            }
        }
        if ((sources and 2) == 2) {
            // Class and member names are obfuscated and decoded at runtime.
            val receiverSeed = ShiftSeed.value()
            val receiverMask = ShiftSeed.value()
            val receiverClass = Class.forName(
                TextDecoder.decode(
                    "",
                    (receiverSeed xor -0x79a8).toShort(),
                    (receiverMask xor -0x1803).toShort()
                )
            )
            val noParameters = arrayOf<Class<*>>()
            val noArguments = arrayOf<Any?>()
            val getterSeed = (OffsetSeed.value() xor 0x4f45).toShort().toInt()
            val getterChars = IntArray("".length)
            val getterReader = CodePointReader("")
            var getterLength = 0
            while (getterReader.hasNext()) {
                val codePoint = getterReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                getterChars[getterLength] =
                    codec.fromInt(getterSeed + getterSeed + getterSeed + getterLength + codec.toInt(codePoint))
                getterLength++
            }
            val getter = receiverClass.getMethod(String(getterChars, 0, getterLength), *noParameters)
            val resolverObject: Any? = try {
                getter.isAccessible = true
                getter.invoke(context, *noArguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val resolver = resolverObject as ContentResolver?
            val keySeed = OffsetSeed.value()
            val keyMask = OffsetSeed.value()
            val key = KeyDecoder.decode(
                "",
                (keySeed xor 0x2dab).toShort(),
                (keyMask xor 0x3be9).toShort()
            )
            val classOffset = (KeySeed.value() xor -0x59d4).toShort().toInt()
            val classShift = (KeySeed.value() xor -0x6f3).toShort().toInt()
            val classChars = IntArray("".length)
            val classReader = CodePointReader("")
            var classLength = 0
            while (classReader.hasNext()) {
                val codePoint = classReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                classChars[classLength] =
                    codec.fromInt(codec.toInt(codePoint) - (classOffset + classLength) - classShift)
                classLength++
            }
            val lookupClass = Class.forName(String(classChars, 0, classLength))
            val parameterTypes = arrayOfNulls<Class<*>>(2)
            val firstTypeSeed = KeySeed.value()
            parameterTypes[0] = Class.forName(NameDecoder.decode("", (firstTypeSeed xor -0xd5b).toShort()))
            val secondTypeSeed = KeySeed.value()
            parameterTypes[1] = Class.forName(KeyTable.decode("", (secondTypeSeed xor -0x3d2c).toShort()))
            val arguments = arrayOf<Any?>(resolver, key)
            val nameSeed = (SaltSeed.value() xor 0x4a82).toShort().toInt()
            val nameStep = (SaltSeed.value() xor 0x93f).toShort().toInt()
            val nameChars = IntArray("".length)
            val nameReader = CodePointReader("")
            var nameLength = 0
            while (nameReader.hasNext()) {
                val codePoint = nameReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                nameChars[nameLength] =
                    codec.fromInt(codec.toInt(codePoint) - ((nameLength * nameStep) xor nameSeed))
                nameLength++
            }
            val lookupMethod = lookupClass.getDeclaredMethod(String(nameChars, 0, nameLength), *parameterTypes)
            val result: Any? = try {
                lookupMethod.isAccessible = true
                lookupMethod.invoke(null, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val id = result as String?
            if (id != null) {
                list.add(DeviceId(2, id.toByteArray(StandardCharsets.UTF_8)))
            }
        }
        return list
    }

    private fun isAllBlank(list: List<String>): Boolean {
        if (list.isEmpty()) {
            return true
        }
        for (value in list) {
            if (value.length > 0) {
                return false
            }
        }
        return true
    }

    private fun containsValidName(list: List<String>): Boolean {
        if (list.isEmpty()) {
            return false
        }
        for (value in list) {
            if (isBlankName(value)) {
                return true
            }
        }
        return false
    }

    private fun isBlankName(item: String): Boolean {
        return dispatch(372014, item) as Boolean
    }

    private fun dispatch(id: Int, vararg args: Any?): Any? {
        when (id % (-0x7999ec33 xor ModulusSeed.value())) {
            6 -> {
                val item = args[0] as String
                return lookupNames.contains(item)
            }
            else -> return null
        }
    }

    fun callMember(id: Int, vararg args: Any?): Any? {
        return dispatch(id, *args)
    }

    init {
        // Both entries are obfuscated and decoded at class initialization.
        val firstOffset = (ShiftSeed.value() xor -0x21d7).toShort().toInt()
        val firstShift = (ShiftSeed.value() xor -0x3282).toShort().toInt()
        val firstChars = IntArray("".length)
        val firstReader = CodePointReader("")
        var firstLength = 0
        while (firstReader.hasNext()) {
            val codePoint = firstReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            firstChars[firstLength] =
                codec.fromInt(firstOffset + firstLength + codec.toInt(codePoint) + firstShift)
            firstLength++
        }
        val first = String(firstChars, 0, firstLength)
        val secondShift = (MaskSeed.value() xor -0x5f65).toShort().toInt()
        val secondChars = IntArray("".length)
        val secondReader = CodePointReader("")
        var secondLength = 0
        while (secondReader.hasNext()) {
            val codePoint = secondReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val tableKey = KeyTable.keys[secondLength % KeyTable.keys.size].toInt()
            secondChars[secondLength] =
                codec.fromInt((tableKey xor (secondShift + secondShift + secondLength)) + codec.toInt(codePoint))
            secondLength++
        }
        lookupNames = arrayOf(first, String(secondChars, 0, secondLength))
    }
}
