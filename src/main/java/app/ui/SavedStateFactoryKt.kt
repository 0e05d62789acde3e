/*
 * Builds saved-state value holders. createFactory combines an owner's saved-state registry, a
 * serializer, an optional key, scroll parameters and a value producer into a PreferenceDelegate.
 * createFactoryWithKey builds the serializer for T from scrollParams.serializersModule and then
 * calls createFactory.
 */
package app.ui

public inline fun <T : Any> createFactoryWithKey(
  owner: LifecycleSavedStateOwner,
  key: String? = null,
  scrollParams: ScrollParams = ScrollParams.Default,
  noinline valueProducer: () -> T,
): ValueHolder15<Any?, T> {
    // This module supplies the serializer that is passed to createFactory at the end.
    val serializersModule = scrollParams.serializersModule
    Objects2.check(
        6,
        CryptoUtils.decode(
            "\r",
            (SeedSource.nextValue() xor 4294942761.toInt()).toShort()
        )
    )
    // Each code point becomes codec.fromValue of its code value plus offset plus its index minus
    // shift; the results fill codes and go to DispatchHelper.fetchSingle as one string.
    val offset = (SlotStore.nextValue() xor 26343).toShort()
    val shift = (SlotStore.nextValue() xor 29539).toShort()
    val codes = IntArray("".length)
    val cursor = CodePointCursor("")
    var count = 0
    while (cursor.hasNext()) {
        val code = cursor.nextCodePoint()
        val codec = CharCodec.forCode(code)
        codes[count] = codec.fromValue(offset + count + codec.toValue(code) - shift)
        count++
    }
    DispatchHelper.fetchSingle(String(codes, 0, count))
    return createFactory(
        owner = owner,
        serializer = serializersModule.createTypedSerializer(null),
        key = key,
        scrollParams = scrollParams,
        valueProducer = valueProducer,
    )
}

public fun <T : Any?> createFactory(
  owner: LifecycleSavedStateOwner,
  serializer: PathVisitor<T>,
  key: String? = null,
  scrollParams: ScrollParams = ScrollParams.Default,
  valueProducer: () -> T,
): ValueHolder15<Any?, T> = PreferenceDelegate(
    registry = owner.getSavedStateRegistry(),
    serializer = serializer,
    defaultKey = key,
    scrollParams = scrollParams,
    valueProducer = valueProducer,
)
