/*
 * Top-level functions that build kotlinx.serialization KSerializer instances. Most of them pass a
 * fixed integer selector and their arguments to dispatch. Dispatch picks a SerializerInternals or
 * SerializerFactoryHelper call from the selector's remainder, and the wrapper then casts the
 * result back. The list, nullable-list, module and class-list builders skip dispatch and call
 * SerializerInternals directly. The divisor mixes a constant with DispatchSeed.nextSeed(), so the
 * source alone doesn't fix which case a selector reaches. An unmatched remainder returns null,
 * which the non-null casts turn into an exception.
 */
package app.ui

import java.lang.reflect.Type
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer

/**
 * Passes module, type and type-argument serializers in that order, the triple that cases 2 and 5
 * read from args[0..2]; the nullable cast lets a null from dispatch through.
 */
fun createSerializerWithArgs(
    serializersModule: SerializersModule,
    type: KTypeRef<*>,
    typeArgSerializers: Array<KSerializer<*>>,
): KSerializer<*>? = dispatch(325512, serializersModule, type, typeArgSerializers) as KSerializer<*>?

fun createListSerializer(
    elementType: KTypeRef<Any>,
    elementSerializers: List<KSerializer<Any>>,
    elementClassifier: () -> Marker13?,
) : KSerializer<out Any?> = SerializerInternals.listSerializer(elementType, elementSerializers, elementClassifier)

/**
 * This module-and-type pair matches the argument shape read by cases 1 and 4.
 */
fun createSerializerForContext(
    serializersModule: SerializersModule,
    type: KTypeRef<*>,
): KSerializer<*>? = dispatch(465014, serializersModule, type) as KSerializer<*>?

fun createSerializerForType(type: Type): KSerializer<Any> = dispatch(372016, type) as KSerializer<Any>

/**
 * Only case 12 reads a lone SerializersModule from args[0].
 */
fun <T : Any> createContextualSerializer(serializersModule: SerializersModule): KSerializer<T> =
    dispatch(232517, serializersModule) as KSerializer<T>

/**
 * A single KTypeRef matches cases 9 and 17; selectors 292309 here and 292301 below differ by 8, so
 * with a divisor of 10 they would reach remainders 9 and 1.
 */
@InternalSerializationApi
fun <T : Any> createInternalSerializer(type: KTypeRef<T>): KSerializer<T> = dispatch(292309, type) as KSerializer<T>

/**
 * Same argument triple as createSerializerWithArgs; only the selector differs.
 */
fun createPolymorphicSerializer(
    serializersModule: SerializersModule,
    type: KTypeRef<*>,
    typeArgSerializers: Array<KSerializer<*>>,
): KSerializer<*>? = dispatch(285651, serializersModule, type, typeArgSerializers) as KSerializer<*>?

// Routes each call to its implementation by the remainder of the selector
fun dispatch(selector: Int, vararg args: Any?): Any? {
    // Each selector in this file is positive, and Kotlin's % keeps the dividend's sign, so the
    // remainder is never negative; 0, 6, 10, 14 and values above 20 fall to else.
    val serializer: KSerializer<*>?
    when (selector % (0x866613cd.toInt() xor DispatchSeed.nextSeed())) {
        // Too few args throws ArrayIndexOutOfBoundsException, and a wrong argument type throws
        // ClassCastException.
        1 -> serializer = SerializerInternals.moduleSerializer(args[0] as SerializersModule, args[1] as KTypeRef<*>)
        2 -> serializer = SerializerInternals.parametrizedSerializer(
            args[0] as SerializersModule,
            args[1] as KTypeRef<*>,
            args[2] as Array<KSerializer<*>>
        )
        // Reads a String, matching createSerializerForName's single argument.
        3 -> serializer = SerializerInternals.serializerByName(args[0] as String)
        4 -> serializer = SerializerInternals.lookupModuleSerializer(args[0] as SerializersModule, args[1] as KTypeRef<*>)
        5 -> serializer = SerializerInternals.lookupParametrizedSerializer(
            args[0] as SerializersModule,
            args[1] as KTypeRef<*>,
            args[2] as Array<KSerializer<*>>
        )
        // Ignores args: builds a marker string and passes it to TypeMarkers.mark, calls
        // DispatchHelper.fetchSingle, then gets its serializer from a second dispatch.
        7 -> {
            val seed = RandomSource2.nextSeed()
            // The expression equals seed xor 8460, truncated to Short.
            val key = ((8460.inv() and seed) or (seed.inv() and 0x210c)).toShort()
            val codePoints = IntArray("".length)
            val iterator = CodePointIterator("")
            var length = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                // The subtracted term equals length xor key.
                codePoints[length] = codec.encode(
                    codec.decode(codePoint) - ((length.inv() and key.toInt()) or (key.toInt().inv() and length))
                )
                // (a and 1) + (a or 1) equals a + 1, so length steps by one; for length 2 it gives
                // 0 + 3 = 3.
                length = (length and 1) + (length or 1)
            }
            TypeMarkers.mark(6, String(codePoints, 0, length))
            val apiSeed = RandomSource2.nextSeed()
            DispatchHelper.fetchSingle(KeyedDecoder.decode("", ((20354.inv() and apiSeed) or (apiSeed.inv() and 0x4f82)).toShort()))
            // Re-enters dispatch with selector 352090 and a null class, so the result depends on a
            // new seed draw.
            serializer = createSerializerForClassHolder(null)
        }
        // Cases 8 and 16 take one java.lang.reflect.Type; cases 13 and 19 take the module, then
        // the Type.
        8 -> serializer = SerializerFactoryHelper.forType(args[0] as Type)
        9 -> serializer = SerializerInternals.classSerializer(args[0] as KTypeRef<*>)
        11 -> serializer = SerializerInternals.typeSerializer(args[0] as KClassHolder?)
        12 -> {
            val serializersModule = args[0] as SerializersModule
            val firstSeed = PcgRandom.nextSeed()
            val secondSeed = PcgRandom.nextSeed()
            // Each (s or c) and (s.inv() or c.inv()) term equals s xor c, here with -32632 and
            // -9679.
            TypeMarkers.mark(
                6,
                StringDecoder3.decode(
                    "",
                    ((firstSeed or 0xffff8088.toInt()) and (firstSeed.inv() or (-32632).inv())).toShort(),
                    ((secondSeed or 0xffffda31.toInt()) and (secondSeed.inv() or (-9679).inv())).toShort()
                )
            )
            DispatchHelper.fetchSingle(SeededDecoder.decode("", (RandomSource2.nextSeed() xor 0x7f10).toShort()))
            // Keeps the module from args[0] but passes a null class, re-entering dispatch with
            // selector 624457.
            serializer = createSerializerForKClass(serializersModule, null)
        }
        13 -> serializer = SerializerFactoryHelper.forTypeWith(args[0] as SerializersModule, args[1] as Type)
        // Cases 15, 18 and 20 cast to the nullable KClassHolder?, so a null class argument passes
        // the cast.
        15 -> serializer = SerializerInternals.moduleTypeSerializer(args[0] as SerializersModule, args[1] as KClassHolder?)
        16 -> serializer = SerializerFactoryHelper.forJavaType(args[0] as Type)
        17 -> serializer = SerializerInternals.lookupClassSerializer(args[0] as KTypeRef<*>)
        18 -> serializer = SerializerInternals.lookupTypeSerializer(args[0] as KClassHolder?)
        19 -> serializer = SerializerFactoryHelper.forTypeWithModule(args[0] as SerializersModule, args[1] as Type)
        20 -> serializer = SerializerInternals.lookupModuleTypeSerializer(args[0] as SerializersModule, args[1] as KClassHolder?)
        else -> return null
    }
    // Reached only from a matched case; unmatched remainders already returned null.
    return serializer
}

/**
 * Same module-and-type shape as createSerializerForContext, with a different selector.
 */
fun createModuleSerializer(
    serializersModule: SerializersModule,
    type: KTypeRef<*>,
): KSerializer<*>? = dispatch(112932, serializersModule, type) as KSerializer<*>?

fun createTypedSerializer(serializersModule: SerializersModule, type: Type): KSerializer<Any> =
    dispatch(478315, serializersModule, type) as KSerializer<Any>

/**
 * Also the target of case 12, which calls it with a null clazz.
 */
fun createSerializerForKClass(serializersModule: SerializersModule, clazz: KClassHolder?): KSerializer<Any> =
    dispatch(624457, serializersModule, clazz) as KSerializer<Any>

/**
 * Single-argument shape matching cases 11 and 18.
 */
fun createSerializerForKClassNoModule(clazz: KClassHolder): KSerializer<Any> = dispatch(19947, clazz) as KSerializer<Any>

/**
 * The String reaches case 3 only if the remainder lands there.
 */
fun createSerializerForName(serialName: String): KSerializer<*>? = dispatch(212579, serialName) as KSerializer<*>?

fun <T : Any> createSerializerNoArgs(): KSerializer<T> = dispatch(398587) as KSerializer<T>

/**
 * Calls SerializerInternals directly, so its result doesn't depend on the seed.
 */
@ExperimentalSerializationApi
fun createNullableListSerializer(
    elementType: KTypeRef<*>,
    elementSerializers: List<KSerializer<*>>,
    typeArgumentsPositionMismatch: Boolean,
): KSerializer<Any> = SerializerInternals.listSerializerNullable(elementType, elementSerializers, typeArgumentsPositionMismatch)

/**
 * Also skips dispatch; the flag passes through unchanged.
 */
@ExperimentalSerializationApi
fun createSerializerWithModule(
    serializersModule: SerializersModule,
    clazz: KTypeRef<*>,
    typeArguments: List<KSerializer<*>>,
    typeArgumentsMustBeSerializable: Boolean,
): KSerializer<Any> = SerializerInternals.serializerWithModule(serializersModule, clazz, typeArguments, typeArgumentsMustBeSerializable)

/**
 * Case 7 calls this with null.
 */
fun createSerializerForClassHolder(clazz: KClassHolder?): KSerializer<Any> = dispatch(352090, clazz) as KSerializer<Any>

/**
 * Differs from createInternalSerializer only by its selector.
 */
@InternalSerializationApi
fun <T : Any> createSerializerForKTypeRef(type: KTypeRef<T>): KSerializer<T> = dispatch(292301, type) as KSerializer<T>

/**
 * Skips dispatch and returns SerializerInternals' list as it is.
 */
fun createSerializersForClasses(
    serializersModule: SerializersModule,
    serializers: List<KClassHolder>,
    flag: Boolean,
): List<KSerializer<Any>> = SerializerInternals.serializersForClasses(serializersModule, serializers, flag)

/**
 * The module-and-class pair matches cases 15 and 20.
 */
fun createSerializerForModuleClass(
    serializersModule: SerializersModule,
    baseSerializer: KClassHolder,
): KSerializer<Any> = dispatch(651034, serializersModule, baseSerializer) as KSerializer<Any>

/**
 * One Type argument, like createSerializerForType.
 */
fun createSerializerForJavaType(type: Type): KSerializer<Any> = dispatch(491598, type) as KSerializer<Any>

/**
 * Module-then-Type order, as read by cases 13 and 19.
 */
fun createSerializerForReflectedType(serializersModule: SerializersModule, type: Type): KSerializer<Any> =
    dispatch(279019, serializersModule, type) as KSerializer<Any>
