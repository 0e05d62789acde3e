/*
 * Builds lazy view model handles for a fragment by choosing a store producer, an extras producer
 * and a factory producer, then handing them to createViewModelLazy, which wraps them in a
 * ViewModelLazyImpl without resolving anything yet. Owner-scoped variants wrap the owner producer
 * in one LazyValue created with LazyMode.NONE and pass that same instance to the store, extras and
 * default factory producers. Activity variants build all three producers from the fragment itself.
 * The `$default` variants read a bit mask in which a set bit swaps the matching argument for its
 * default value. Each variant calls InlineMarkers.reifiedOperation with 4 and a string built at
 * run time before returning.
 */
package app.ui

import androidx.fragment.app.Fragment

/**
 * DeprecationLevel.HIDDEN stops Kotlin source from calling this overload while keeping it for
 * callers already compiled against it. It forwards to the four-argument form with
 * FragmentExtrasProvider(this) as the extras source.
 */
@Deprecated(
    message = "Superseded by createViewModelLazy that takes a CreationExtras producer",
    level = DeprecationLevel.HIDDEN,
)
fun <VM : CloseableScope> Fragment.createViewModelLazy(
    viewModelClass: ClassRef<VM>, storeProducer: ValueProducer<out ModelStore>,
    factoryProducer: ValueProducer<out ComponentFactory2>? = null
): LazyValue<VM> =
    createViewModelLazy(viewModelClass, storeProducer, FragmentExtrasProvider(this), factoryProducer)

/**
 * Delegates to ownerFromLazy, which reads owner.value and so triggers the lazy owner.
 */
fun resolveOwner(owner: LazyValue<out StoreOwner>): StoreOwner = ownerFromLazy(owner)

// Mask bits mark the arguments that take their default value.
fun Fragment.`viewModels$default`(
    ownerProducer: ValueProducer<out StoreOwner>?,
    factoryProducer: ValueProducer<out ComponentFactory2>?,
    mask: Int,
    unused: Any?
): LazyValue<CloseableScope> {
    // Bit 1 set means no owner was passed, so the fragment-based FragmentProvider2 replaces
    // ownerProducer.
    val ownerSource = if ((mask and 1) != 0) FragmentProvider2(this) else ownerProducer
    // Bit 2 set discards factoryProducer; the null then falls through to
    // FragmentViewModelFactoryProvider below.
    val factory = if ((mask and 2) != 0) null else factoryProducer
    // This one LazyValue is passed to the store, extras and default factory producers, so all
    // three are fed from the same owner initializer.
    val owner = LazyFactory.lazyValue(LazyMode.NONE, OwnerInitializer(ownerSource))
    InlineMarkers.reifiedOperation(
        4,
        PairKeyDecoder.decode("", (KeySource.key() xor 0x2a04).toShort(), (KeySource.key() xor 0x1851).toShort())
    )
    // The class reference is always CloseableScope, which matches the declared
    // LazyValue<CloseableScope> return type.
    return createViewModelLazy(
        ReflectionSupport.classRefOf(CloseableScope::class.java), LazyOwnerStoreProducer(owner),
        ViewModelExtrasProvider(owner),
        factory ?: FragmentViewModelFactoryProvider(this, owner)
    )
}

@Suppress("UNCHECKED_CAST")
@Deprecated(
    message = "Superseded by viewModels that takes a CreationExtras producer",
    level = DeprecationLevel.HIDDEN,
)
fun <VM : CloseableScope> Fragment.viewModels(
    ownerProducer: ValueProducer<out StoreOwner>,
    factoryProducer: ValueProducer<out ComponentFactory2>?
): LazyValue<VM> {
    // Unlike the `$default` form, ownerProducer is required here, so no fragment fallback is
    // applied.
    val owner = LazyFactory.lazyValue(LazyMode.NONE, OwnerInitializer(ownerProducer))
    // Each code point below has subtracted from it the KeyTable entry at count modulo the table
    // size, XORed with count * step + salt.
    val salt = (SaltSource.salt() xor 0x5c94).toShort()
    val step = (SaltSource.salt() xor 0x108).toShort()
    // The array is sized by the string's char count, which is never less than its code point
    // count, so count never runs past the end.
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val mapper = CharMapper.of(codePoint)
        codePoints[count] = mapper.fromValue(
            mapper.toValue(codePoint) - (KeyTable.values[count % KeyTable.values.size] xor (count * step + salt))
        )
        count++
    }
    // Only the first count slots are turned into the string passed along.
    InlineMarkers.reifiedOperation(4, String(codePoints, 0, count))
    return createViewModelLazy(
        ReflectionSupport.classRefOf(CloseableScope::class.java) as ClassRef<VM>, LazyOwnerStoreProducer(owner),
        ViewModelExtrasProvider(owner),
        factoryProducer ?: FragmentViewModelFactoryProvider(this, owner)
    )
}

/**
 * Delegates to ownerFromLazyValue, which forces the lazy owner through owner.value.
 */
fun resolveLazyOwner(owner: LazyValue<out StoreOwner>): StoreOwner = ownerFromLazyValue(owner)

fun ownerFromLazyValue(owner: LazyValue<out StoreOwner>): StoreOwner = owner.value

@Suppress("UNCHECKED_CAST")
@Deprecated(
    message = "Superseded by activityViewModels that takes a CreationExtras producer",
    level = DeprecationLevel.HIDDEN,
)
/**
 * The store, extras and fallback factory all come from activity-named producers that are given
 * this fragment.
 */
fun <VM : CloseableScope> Fragment.activityViewModels(
    factoryProducer: ValueProducer<out ComponentFactory2>?
): LazyValue<VM> {
    InlineMarkers.reifiedOperation(4, ShortKeyDecoder.decode("", (KeySource.key() xor 0x738).toShort()))
    return createViewModelLazy(
        ReflectionSupport.classRefOf(CloseableScope::class.java) as ClassRef<VM>, ActivityStoreProducer(this),
        ActivityExtrasProducer(this), factoryProducer ?: ActivityFactoryProducer(this)
    )
}

fun Fragment.`activityViewModels$default`(
    factoryProducer: ValueProducer<out ComponentFactory2>?,
    mask: Int,
    unused: Any?
): LazyValue<CloseableScope> {
    // Bit 1 set discards factoryProducer, so ActivityFactoryProducer is used instead.
    val factory = if ((mask and 1) != 0) null else factoryProducer
    val seed = (SeedSource.seed() xor 0xffffe209.toInt()).toShort()
    val step = (SeedSource.seed() xor 0xffffc227.toInt()).toShort()
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val mapper = CharMapper.of(codePoint)
        // Each code point is moved up by seed + step plus its position in the string.
        codePoints[count] = mapper.fromValue(seed + count + mapper.toValue(codePoint) + step)
        count++
    }
    InlineMarkers.reifiedOperation(4, String(codePoints, 0, count))
    return createViewModelLazy(
        ReflectionSupport.classRefOf(CloseableScope::class.java), ActivityStoreProducer(this),
        ActivityExtrasProducer(this), factory ?: ActivityFactoryProducer(this)
    )
}

fun ownerFromLazy(owner: LazyValue<out StoreOwner>): StoreOwner = owner.value

/**
 * Bit 1 clears extrasProducer and bit 2 clears factoryProducer. A null extras producer is still
 * passed on to ActivityExtrasOrDefaultProducer together with the fragment.
 */
fun Fragment.`activityViewModels$default`(
    extrasProducer: ValueProducer<out ViewModelExtras>?,
    factoryProducer: ValueProducer<out ComponentFactory2>?,
    mask: Int,
    unused: Any?
): LazyValue<CloseableScope> {
    val extras = if ((mask and 1) != 0) null else extrasProducer
    val factory = if ((mask and 2) != 0) null else factoryProducer
    InlineMarkers.reifiedOperation(4, OffsetKeyDecoder.decode("", (KeySource.key() xor 0x282f).toShort()))
    return createViewModelLazy(
        ReflectionSupport.classRefOf(CloseableScope::class.java), ActivityStoreProvider(this),
        ActivityExtrasOrDefaultProducer(extras, this),
        factory ?: ActivityDefaultFactoryProducer(this)
    )
}

/**
 * This is the visible activity variant; a null factoryProducer falls back to
 * ActivityDefaultFactoryProducer(this).
 */
@Suppress("UNCHECKED_CAST")
fun <VM : CloseableScope> Fragment.activityViewModels(
    extrasProducer: ValueProducer<out ViewModelExtras>?,
    factoryProducer: ValueProducer<out ComponentFactory2>?
): LazyValue<VM> {
    InlineMarkers.reifiedOperation(4, MaskKeyDecoder.decode("@6", (ShiftSource.shift() xor 0xfffff538.toInt()).toShort()))
    return createViewModelLazy(
        ReflectionSupport.classRefOf(CloseableScope::class.java) as ClassRef<VM>, ActivityStoreProvider(this),
        ActivityExtrasOrDefaultProducer(extrasProducer, this),
        factoryProducer ?: ActivityDefaultFactoryProducer(this)
    )
}

/**
 * Only collects producers. The store, extras and factory are not read until ViewModelLazyImpl
 * resolves them, and a null factory becomes FragmentViewModelFactorySupplier(this).
 */
fun <VM : CloseableScope> Fragment.createViewModelLazy(
    viewModelClass: ClassRef<VM>,
    storeProducer: ValueProducer<out ModelStore>,
    extrasProducer: ValueProducer<out ViewModelExtras> = FragmentDefaultExtrasProducer(this),
    factoryProducer: ValueProducer<out ComponentFactory2>? = null
): LazyValue<VM> {
    val factoryPromise = factoryProducer ?: FragmentViewModelFactorySupplier(this)
    return ViewModelLazyImpl(
        viewModelClass,
        storeProducer,
        factoryPromise,
        extrasProducer
    )
}

@Suppress("UNCHECKED_CAST")
fun <VM : CloseableScope> Fragment.viewModels(
    ownerProducer: ValueProducer<out StoreOwner>,
    extrasProducer: ValueProducer<out ViewModelExtras>?,
    factoryProducer: ValueProducer<out ComponentFactory2>?
): LazyValue<VM> {
    // OwnerProducerInitializer wraps the caller's owner producer; the resulting LazyValue feeds
    // all three producers below.
    val owner = LazyFactory.lazyValue(LazyMode.NONE, OwnerProducerInitializer(ownerProducer))
    val offset = (OffsetSource.offset() xor 0xffff870a.toInt()).toShort()
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val mapper = CharMapper.of(codePoint)
        // Each code point is moved up by three times offset plus its position.
        codePoints[count] = mapper.fromValue(offset + offset + offset + count + mapper.toValue(codePoint))
        count++
    }
    InlineMarkers.reifiedOperation(4, String(codePoints, 0, count))
    return createViewModelLazy(
        ReflectionSupport.classRefOf(CloseableScope::class.java) as ClassRef<VM>,
        OwnerStoreProducer(owner),
        OwnerExtrasProducer(extrasProducer, owner),
        factoryProducer ?: OwnerFactoryProducer(this, owner)
    )
}

/**
 * Mask bits 1, 2 and 4 stand for the owner, extras and factory arguments, in that order.
 */
fun Fragment.`viewModels$default`(
    ownerProducer: ValueProducer<out StoreOwner>?,
    extrasProducer: ValueProducer<out ViewModelExtras>?,
    factoryProducer: ValueProducer<out ComponentFactory2>?,
    mask: Int,
    unused: Any?
): LazyValue<CloseableScope> {
    val ownerSource = if ((mask and 1) != 0) FragmentOwnerProducer(this) else ownerProducer
    val extras = if ((mask and 2) != 0) null else extrasProducer
    val factory = if ((mask and 4) != 0) null else factoryProducer
    val owner = LazyFactory.lazyValue(LazyMode.NONE, OwnerProducerInitializer(ownerSource))
    val salt = (KeySource.key() xor 0x5dfa).toShort()
    val step = (KeySource.key() xor 0x7f40).toShort()
    val codePoints = IntArray("6.".length)
    val reader = CodePointReader("6.")
    var count = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val mapper = CharMapper.of(codePoint)
        // Each code point is lowered by salt + position and then by step.
        codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (salt + count) - step)
        count++
    }
    InlineMarkers.reifiedOperation(4, String(codePoints, 0, count))
    return createViewModelLazy(
        ReflectionSupport.classRefOf(CloseableScope::class.java),
        OwnerStoreProducer(owner),
        OwnerExtrasProducer(extras, owner),
        factory ?: OwnerFactoryProducer(this, owner)
    )
}
