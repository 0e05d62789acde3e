package app.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandleAttacher
import kotlin.reflect.KClass

object SavedStateHandleSupport {
  public val BUNDLE_KEY: CreationExtras.Key<Bundle>
  public val FACTORY: CreationExtras.Key<LifecycleSavedStateOwner>
  public val LEGACY_KEY: String
  public val OWNER_KEY: CreationExtras.Key<ViewModelStoreOwner>
  public val REGISTRY_KEY: String
  init {
    // Decode the legacy key.
    val legacySeed: Short = (StringSeed.value() xor 0xffff8a63.toInt()).toShort()
    val legacyOffset: Short = (StringSeed.value() xor 0xffffe474.toInt()).toShort()
    val legacyCodes = IntArray("".length)
    val legacyReader = CodePointReader("")
    var legacyIndex = 0
    while (legacyReader.hasMore()) {
      val code: Int = legacyReader.nextCode()
      val mapper: CharMapper = CharMapper.forCode(code)
      legacyCodes[legacyIndex] = mapper.fromValue(mapper.toValue(code) - (legacySeed + legacyIndex) - legacyOffset)
      legacyIndex++
    }
    LEGACY_KEY = String(legacyCodes, 0, legacyIndex)
    REGISTRY_KEY = ShortKeyDecoder.decode("", (MessageSeed.value() xor 0xffffe1fa.toInt()).toShort())
    FACTORY = SavedStateOwnerKey()
    OWNER_KEY = ViewModelOwnerKey()
    BUNDLE_KEY = DefaultArgsKey()
  }

  public fun attachSavedStateRegistry(owner: LifecycleSavedStateOwner): SavedStateHolder2 {
    val provider: SavedStateRegistry = owner.getSavedStateRegistry()
    // Decode the provider key.
    val keySeed: Short = (RegistrySeed.value() xor 0xffff956f.toInt()).toShort()
    val keyCodes = IntArray("".length)
    val keyReader = CodePointReader("")
    var keyIndex = 0
    while (keyReader.hasMore()) {
      val code: Int = keyReader.nextCode()
      val mapper: CharMapper = CharMapper.forCode(code)
      keyCodes[keyIndex] = mapper.fromValue(
          mapper.toValue(code) - (KeyTable.KEYS[keyIndex % KeyTable.KEYS.size].toInt() xor (keySeed + keyIndex)))
      keyIndex++
    }
    val consumed: Releasable? = provider.consume(String(keyCodes, 0, keyIndex))
    val holder: SavedStateHolder2? = (consumed as? SavedStateHolder2)
    if (holder != null) {
      return holder
    }
    // Decode the error message.
    val messageSeed: Short = (RegistrySeed.value() xor 0xffffe930.toInt()).toShort()
    val messageOffset: Short = (RegistrySeed.value() xor 0xffff9a53.toInt()).toShort()
    val messageCodes = IntArray("".length)
    val messageReader = CodePointReader("")
    var messageIndex = 0
    while (messageReader.hasMore()) {
      val code: Int = messageReader.nextCode()
      val mapper: CharMapper = CharMapper.forCode(code)
      messageCodes[messageIndex] = mapper.fromValue(messageSeed + messageIndex + mapper.toValue(code) - messageOffset)
      messageIndex++
    }
    throw IllegalStateException(String(messageCodes, 0, messageIndex))
  }

  public fun registryOf(owner: ViewModelStoreOwner): NamedEntryRegistry {
    val provider: ViewModelProvider = ViewModelProvider.create(owner, HandlesViewModelFactory())
    val modelClass: KClass<NamedEntryRegistry> = NamedEntryRegistry::class
    // Decode the view model key.
    val keySeed: Short = (MessageSeed.value() xor 0xffffda9a.toInt()).toShort()
    val keyStep: Short = (MessageSeed.value() xor 0xffff9a02.toInt()).toShort()
    val keyCodes = IntArray("".length)
    val keyReader = CodePointReader("")
    var keyIndex = 0
    while (keyReader.hasMore()) {
      val code: Int = keyReader.nextCode()
      val mapper: CharMapper = CharMapper.forCode(code)
      val value: Int = mapper.toValue(code)
      keyCodes[keyIndex] = mapper.fromValue(
          (KeyTable.KEYS[keyIndex % KeyTable.KEYS.size].toInt() xor (keySeed + keySeed + keyIndex * keyStep)) + value)
      keyIndex++
    }
    return provider.get(String(keyCodes, 0, keyIndex), modelClass)
  }

  public fun getOrCreateHandle(
    owner: LifecycleSavedStateOwner,
    viewModelOwner: ViewModelStoreOwner,
    key: String,
    bundle: Bundle?,
  ): SavedStateHandle2 {
    val registry: SavedStateHolder2 = attachSavedStateRegistry(owner)
    val savedState: NamedEntryRegistry = registryOf(viewModelOwner)
    val wanted: Any? = savedState.entries().get(key)
    val handle: SavedStateHandle2? = wanted as SavedStateHandle2?
    if (handle == null) {
      val restored: BundleProvider = registry.readState(key)
      val created: SavedStateHandle2 = SavedStateHandle2.Companion.restore(restored, bundle)
      savedState.entries().put(key, created)
      return created
    }
    return handle
  }

  public fun <T> attachRegistry(owner: T)
  where T : LifecycleSavedStateOwner, T : ViewModelStoreOwner {
    val it: Lifecycle.State = owner.getLifecycle().getCurrentState()
    if (it == Lifecycle.State.INITIALIZED || it == Lifecycle.State.CREATED) {
      val registry: SavedStateRegistry = owner.getSavedStateRegistry()
      val releasables: String = ShiftDecoder.decode("", (LabelSeed.value() xor 0x58d9).toShort())
      val consumed: Releasable? = registry.consume(releasables)
      if (consumed != null) {
        return
      }

      val holder: SavedStateHolder2 = SavedStateHolder2(owner.getSavedStateRegistry(), owner)
      owner.getSavedStateRegistry().register(releasables, holder)
      owner.getLifecycle().addObserver(SavedStateHandleAttacher(holder))
    } else {
      // Decode the error message.
      val messageSeed: Short = (MessageSeed.value() xor 0xffffd74e.toInt()).toShort()
      val messageCodes = IntArray("".length)
      val messageReader = CodePointReader("")
      var messageIndex = 0
      while (messageReader.hasMore()) {
        val code: Int = messageReader.nextCode()
        val mapper: CharMapper = CharMapper.forCode(code)
        messageCodes[messageIndex] = mapper.fromValue(mapper.toValue(code) - (messageSeed + messageIndex))
        messageIndex++
      }
      throw IllegalArgumentException(String(messageCodes, 0, messageIndex))
    }
  }

  public fun createHandle(extras: CreationExtras): SavedStateHandle2 {
    val name: LifecycleSavedStateOwner? = extras.get(FACTORY)
    if (name != null) {
      val viewModelStoreOwner: ViewModelStoreOwner? = extras.get(OWNER_KEY)
      if (viewModelStoreOwner == null) {
        throw IllegalArgumentException(PairKeyDecoder.decode("",
            (ExtrasSeed.value() xor 0x5f8c).toShort(), (ExtrasSeed.value() xor 0x40a9).toShort()))
      } else {
        val bundle: Bundle? = extras.get(BUNDLE_KEY)
        val forKey: String? = extras.get(ViewModelProvider.Companion.VIEW_MODEL_KEY)
        if (forKey == null) {
          throw IllegalArgumentException(KeyTable.decode("", (DispatchSeed.value() xor 0x1c20).toShort()))
        } else {
          return getOrCreateHandle(name, viewModelStoreOwner, forKey, bundle)
        }
      }
    } else {
      // Decode the error message.
      val messageSeed: Short = (ExtrasSeed.value() xor 0x35ff).toShort()
      val messageOffset: Short = (ExtrasSeed.value() xor 0x36f0).toShort()
      val messageCodes = IntArray("".length)
      val messageReader = CodePointReader("")
      var messageIndex = 0
      while (messageReader.hasMore()) {
        val code: Int = messageReader.nextCode()
        val mapper: CharMapper = CharMapper.forCode(code)
        messageCodes[messageIndex] = mapper.fromValue(mapper.toValue(code) - (messageSeed + messageIndex) + messageOffset)
        messageIndex++
      }
      throw IllegalArgumentException(String(messageCodes, 0, messageIndex))
    }
  }
}
