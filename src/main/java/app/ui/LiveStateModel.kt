package app.ui

import vh.ActivationEvent as InputEventArgs

internal class LiveStateModel(
  private val delegate: NativeWrapper?,
  defaultKey: String = "",
) : LiveStateHolder(defaultKey) {
  override fun onInput(args: InputEventArgs): Boolean = dispatch(93003, args) as Boolean

  override fun isAvailable(): Boolean = dispatch(13290) as Boolean

  override fun handleKey(character: Char?): Boolean = dispatch(471655, character) as Boolean

  override fun currentCode(): Int? = dispatch(272368) as Int?

  override fun clearText() {
    dispatch(591230)
  }

  fun nativeWrapper(): NativeWrapper? = dispatch(292299) as NativeWrapper?

  override fun dispatch(index: Int, vararg args: Any?): Any? {
    val slot = index % (0x866613cd.toInt() xor SlotStore.next())
    return when (slot) {
      1 -> {
        val event = args[0] as InputEventArgs
        val native = delegate
        if (native != null && native.handles(event.digit())) {
          val data = textData()
          val count = native.code()
          val seed = (SeedGenerator.next() xor 0xffffba08.toInt()).toShort()
          val codes = IntArray("|".length)
          val reader = CodePointReader("|")
          var i = 0
          while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val mapper = CharMapper.of(codePoint)
            codes[i] = mapper.fromValue(seed + i + mapper.toValue(codePoint))
            i++
          }
          data.value = formatText(String(codes, 0, i), count)
          true
        } else {
          false
        }
      }
      2 -> {
        (args[0] as Char?).let {
          throw UnsupportedOperationException()
        }
      }
      3 -> {
        val native = delegate
        if (native != null && native.isReady()) {
          textData().value = ""
        }
        null
      }
      4 -> {
        val native = delegate
        if (native != null && native.isActive()) {
          val data = textData()
          val count = native.code()
          data.value = formatText(
              StringCrypt.decodeLegacy("", (SeedProvider.next() xor 0x5f).toShort()), count)
          true
        } else {
          false
        }
      }
      5 -> delegate?.code()
      7 -> delegate
      else -> super.dispatch(slot, *args)
    }
  }
}
