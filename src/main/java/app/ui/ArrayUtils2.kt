package app.ui

import java.util.ArrayList

@Suppress("unused")
open class ArrayUtils2 : ArrayUtils3() {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T> appendArray(os: Array<T>, builder: StringBuilder, list: MutableList<Array<*>>) {
            if (list.contains(os)) {
                val seed = TextSeed.value()
                builder.append(
                    CryptoUtils.decode(
                        "",
                        (((-25579).inv() and seed) or (seed.inv() and 0x63ea.inv())).toShort()
                    )
                )
                return
            }
            list.add(os)
            builder.append('[')
            val length = os.size
            for (i in 0 until length) {
                if (i != 0) {
                    builder.append(
                        CacheUtils.decodeWithOffset(
                            "",
                            (TextSeed.value() xor 0xffffc464.toInt()).toShort(),
                            (TextSeed.value() xor 0xffffcdea.toInt()).toShort()
                        )
                    )
                }
                val o = os[i]
                if (o == null) {
                    val maskSeed = MaskSeed.value()
                    val s = ((maskSeed or 0x6a03) and (maskSeed.inv() or 27139.inv())).toShort()
                    val stepSeed = MaskSeed.value()
                    val s1 = ((stepSeed or 0x6c6b) and (stepSeed.inv() or 27755.inv())).toShort()
                    val chars = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val codec = CharCodec.of(ch)
                        val code = codec.toValue(ch)
                        val key = StringCrypt.keyTable[index % StringCrypt.keyTable.size].toInt()
                        // Per-character mask: twice the base seed plus a position-scaled step, mixed with the key table
                        val mask = (s + s + index * s1) xor key.toInt()
                        chars[index] = codec.toChar(mask + code)
                        index++
                    }
                    builder.append(String(chars, 0, index))
                } else if (o is Array<*>) {
                    appendArray(o as Array<Any?>, builder, list)
                } else if (o is ByteArray) {
                    builder.append(o.contentToString())
                } else if (o is ShortArray) {
                    builder.append(o.contentToString())
                } else if (o is IntArray) {
                    builder.append(o.contentToString())
                } else if (o is LongArray) {
                    builder.append(o.contentToString())
                } else if (o is FloatArray) {
                    builder.append(o.contentToString())
                } else if (o is DoubleArray) {
                    builder.append(o.contentToString())
                } else if (o is CharArray) {
                    builder.append(o.contentToString())
                } else if (o is BooleanArray) {
                    builder.append(o.contentToString())
                } else if (o is ByteSequence) {
                    builder.append(ArrayIterators.bytesToString(o.bytes()))
                } else if (o is ShortList2) {
                    builder.append(ArrayIterators.shortsToString(o.shorts()))
                } else if (o is IntArrayFactory) {
                    builder.append(ArrayIterators.intsToString(o.ints()))
                } else if (o is LongList) {
                    builder.append(ArrayIterators.longsToString(o.longs()))
                } else {
                    builder.append(o.toString())
                }
            }
            builder.append(']')
            list.removeAt(DefaultIds.indexOfArray(list))
        }

        fun <T> arrayToString(os: Array<T>?): String = dispatch(305588, os) as String

        fun <T> arrayEquals(os1: Array<T>?, os2: Array<T>?): Boolean = dispatch(66439, os1, os2) as Boolean

        @Suppress("UNCHECKED_CAST")
        fun dispatch(i: Int, vararg os: Any?): Any? {
            return when (i % (0x866613CDu.toInt() xor DispatchSeed.nextSlot())) {
                9 -> {
                    val os1 = os[0] as Array<*>?
                    val os2 = os[1] as Array<*>?
                    if (os1 === os2) {
                        true
                    } else if (os1 == null || os2 == null || os1.size != os2.size) {
                        false
                    } else {
                        val length: Int = os1.size
                        var index = 0
                        while (index < length) {
                            val o1 = os1[index]
                            val o2 = os2[index]
                            if (o1 === o2) {
                                index++
                                continue
                            }
                            if (o1 == null || o2 == null) {
                                return false
                            }
                            if (o1 is Array<*> && o2 is Array<*>) {
                                if (arrayEquals(o1 as Array<Any?>, o2 as Array<Any?>)) {
                                    index++
                                    continue
                                }
                                return false
                            } else if (o1 is ByteArray && o2 is ByteArray) {
                                if (o1.contentEquals(o2)) {
                                    index++
                                    continue
                                }
                                return false
                            } else if (o1 is ShortArray && o2 is ShortArray) {
                                if (o1.contentEquals(o2)) {
                                    index++
                                    continue
                                }
                                return false
                            } else if (o1 is IntArray && o2 is IntArray) {
                                if (o1.contentEquals(o2)) {
                                    index++
                                    continue
                                }
                                return false
                            } else if (o1 is LongArray && o2 is LongArray) {
                                if (o1.contentEquals(o2)) {
                                    index++
                                    continue
                                }
                                return false
                            } else if (o1 is FloatArray && o2 is FloatArray) {
                                if (o1.contentEquals(o2)) {
                                    index++
                                    continue
                                }
                                return false
                            } else if (o1 is DoubleArray && o2 is DoubleArray) {
                                if (o1.contentEquals(o2)) {
                                    index++
                                    continue
                                }
                                return false
                            } else if (o1 is CharArray && o2 is CharArray) {
                                if (o1.contentEquals(o2)) {
                                    index++
                                    continue
                                }
                                return false
                            } else if (o1 is BooleanArray && o2 is BooleanArray) {
                                if (o1.contentEquals(o2)) {
                                    index++
                                    continue
                                }
                                return false
                            } else if (o1 is ByteSequence && o2 is ByteSequence) {
                                if (ArrayIterators.bytesEquals(o1.bytes(), o2.bytes())) {
                                    index++
                                    continue
                                }
                                return false
                            } else if (o1 is ShortList2 && o2 is ShortList2) {
                                if (ArrayIterators.shortsEquals(o1.shorts(), o2.shorts())) {
                                    index++
                                    continue
                                }
                                return false
                            } else if (o1 is IntArrayFactory && o2 is IntArrayFactory) {
                                if (ArrayIterators.intsEquals(o1.ints(), o2.ints())) {
                                    index++
                                    continue
                                }
                                return false
                            } else if (o1 is LongList && o2 is LongList) {
                                if (ArrayIterators.longsEquals(o1.longs(), o2.longs())) {
                                    index++
                                    continue
                                }
                                return false
                            } else if (Objects2.deepEquals(o1, o2)) {
                                index++
                                continue
                            } else {
                                return false
                            }
                        }
                        true
                    }
                }
                10 -> {
                    val os1 = os[0] as Array<*>?
                    if (os1 == null) {
                        val s = (NameSeed.value() xor 0xffff94bc.toInt()).toShort()
                        val chars = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val codec = CharCodec.of(ch)
                            chars[index] = codec.toChar((s.toInt() xor index) + codec.toValue(ch))
                            index++
                        }
                        String(chars, 0, index)
                    } else {
                        val capacity = IntBounds.limit(os1.size, 429496729) * 5
                        val builder = StringBuilder(capacity + 2)
                        appendArray(os1 as Array<Any?>, builder, arrayListOf<Array<*>>())
                        builder.toString()
                    }
                }
                13 -> {
                    val os1 = os[0] as Array<*>
                    val producer = os[1] as ValueProducer
                    if (os1.size == 0) {
                        producer.invoke()
                    } else {
                        os1
                    }
                }
                14 -> (os[0] as Array<*>?).let { it == null || it.isEmpty() }
                15 -> {
                    val os1 = os[0] as Array<Pair4<*, *>>
                    val firsts = ArrayList<Any?>(os1.size)
                    val seconds = ArrayList<Any?>(os1.size)
                    for (element in os1) {
                        firsts.add(element.first())
                        seconds.add(element.second())
                    }
                    Pairs.of(firsts, seconds)
                }
                else -> null
            }
        }

        fun <T> flatten(os: Array<Array<T>>): List<T> {
            val length = os.size
            var i = 0
            var total = 0
            while (i < length) {
                total += os[i].size
                i++
            }
            val list = ArrayList<T>(total)
            for (os1 in os) {
                CollectionAppender.addAll(list, os1)
            }
            return list
        }

        fun ifEmpty(os: Array<Any?>, producer: ValueProducer): Any? = dispatch(225875, os, producer)

        fun isNullOrEmpty(os: Array<*>?): Boolean = dispatch(146160, os) as Boolean

        @Suppress("UNCHECKED_CAST")
        fun <T, R> unzip(pairs: Array<Pair4<out T, out R>>): Pair4<List<T>, List<R>> =
            dispatch(564670, pairs) as Pair4<List<T>, List<R>>
    }
}
