package app.ui

internal object MethodResolver {
    @JvmField
    var cached: ReflectedMethods? = null

    // Marks a failed lookup; compared by reference.
    @JvmField
    val EMPTY = ReflectedMethods(null, null, null)

    private fun dispatch(i: Int, vararg os: Any?): Any? {
        when (i % (0x866613cd.toInt() xor SlotStore.key())) {
            1 -> {
                val target = os[0] as CoroutineObject
                val methods = cached ?: resolve(target)
                if (methods === EMPTY) {
                    return null
                }
                val first = methods.first ?: return null
                val classResult = first.invoke(target.javaClass, *emptyArray()) ?: return null
                val second = methods.second ?: return null
                val secondResult = second.invoke(classResult, *emptyArray()) ?: return null
                return methods.extraMethod?.invoke(secondResult, *emptyArray()) as? String
            }

            4 -> {
                val target = os[0] as CoroutineObject
                val s = (SlotStore.key() xor 0x5c11).toShort()
                val codes = IntArray("".length)
                val reader = CodeReader("")
                var i1 = 0
                while (reader.hasNext()) {
                    val code = reader.nextCode()
                    val mapper = CodeMapper.forCode(code)
                    codes[i1] = mapper.fromValue(mapper.toValue(code) - ((s.toInt() and i1) + (s.toInt() or i1)))
                    i1++
                }
                val firstName = String(codes, 0, i1)
                // Any failed reflective step caches EMPTY.
                val methods = run lookup@{
                    val firstMethod = try {
                        Class::class.java.getDeclaredMethod(firstName)
                    } catch (e: Exception) {
                        return@lookup EMPTY
                    }
                    val loader = try {
                        target.javaClass.classLoader
                    } catch (e: Exception) {
                        return@lookup EMPTY
                    }
                    val s2 = (SeedGenerator.key() xor 0xffff938d.toInt()).toShort()
                    val secondCodes = IntArray("".length)
                    val secondReader = CodeReader("")
                    var i2 = 0
                    while (secondReader.hasNext()) {
                        val code = secondReader.nextCode()
                        val mapper = CodeMapper.forCode(code)
                        secondCodes[i2] = mapper.fromValue(mapper.toValue(code) + (s2.toInt() xor i2))
                        i2++
                    }
                    val secondName = String(secondCodes, 0, i2)
                    val secondClass = try {
                        loader.loadClass(secondName)
                    } catch (e: Exception) {
                        return@lookup EMPTY
                    }
                    val i3 = SeededRandom.key()
                    val thirdName = LabelDecoder.decode("", (i3 xor 0xffffd84b.toInt()).toShort())
                    val secondMethod = try {
                        secondClass.getDeclaredMethod(thirdName)
                    } catch (e: Exception) {
                        return@lookup EMPTY
                    }
                    val secondLoader = try {
                        target.javaClass.classLoader
                    } catch (e: Exception) {
                        return@lookup EMPTY
                    }
                    val fourthName = CacheUtils.decodeStepped(
                        "",
                        (SeedGenerator.key() xor 0xffffc067.toInt()).toShort(),
                        (SeedGenerator.key() xor 0xffff8eba.toInt()).toShort()
                    )
                    val thirdClass = try {
                        secondLoader.loadClass(fourthName)
                    } catch (e: Exception) {
                        return@lookup EMPTY
                    }
                    val s6 = (Seeds.key() xor 0xffffda37.toInt()).toShort()
                    val s7 = (Seeds.key() xor 0xffffde98.toInt()).toShort()
                    val thirdCodes = IntArray("".length)
                    val thirdReader = CodeReader("")
                    var i4 = 0
                    while (thirdReader.hasNext()) {
                        val code = thirdReader.nextCode()
                        val mapper = CodeMapper.forCode(code)
                        val key = StringCrypt.keys[i4 % StringCrypt.keys.size].toInt()
                        thirdCodes[i4] = mapper.fromValue(mapper.toValue(code) + (key.toInt() xor (s6 + s6 + i4 * s7)))
                        i4++
                    }
                    val fifthName = String(thirdCodes, 0, i4)
                    val thirdMethod = try {
                        thirdClass.getDeclaredMethod(fifthName)
                    } catch (e: Exception) {
                        return@lookup EMPTY
                    }
                    ReflectedMethods(firstMethod, secondMethod, thirdMethod)
                }
                cached = methods
                return methods
            }

            else -> return null
        }
    }

    private fun resolve(target: CoroutineObject): ReflectedMethods =
        dispatch(239152, target) as ReflectedMethods

    fun call(i: Int, vararg os: Any?): Any? = dispatch(i, *os)

    fun lookupName(target: CoroutineObject): String? = dispatch(471654, target) as String?
}
