/*
 * Holds an animation state plus active and enabled flags, copies them into a new or existing
 * KeyState, binds them onto an AnimationTarget under computed tag names, and compares by all three
 * fields. Create and write must copy the same fields.
 */
package app.ui

class Key(
  val state: AnimationState3,
  val active: Boolean,
  val enabled: Boolean,
) : AbstractKeyedHolder<KeyState>() {

  /**
   * Overwrites an existing holder in place, whereas create below builds the equivalent fresh one.
   */
  override fun write(holder: KeyState) {
    holder.state = state
    holder.active = active
    holder.enabled = enabled
  }

  override fun create(): KeyState {
    return KeyState(state, active, enabled)
  }

  override fun bind(target: AnimationTarget) {
    // Each name below is an obfuscated literal decoded code point by code point.
    val nameKey = (KeyTable.value() xor 0xffff86bc.toInt()).toShort()
    val nameCodePoints = IntArray("".length)
    val nameReader = CodePointReader("")
    var i = 0
    while (nameReader.hasNext()) {
      val cp = nameReader.next()
      val mapper = GlyphMapper.of(cp)
      // The shift grows by one per position: the code point at index i moves forward by nameKey
      // plus i in its mapper's index space.
      nameCodePoints[i] = mapper.fromIndex(nameKey + i + mapper.toIndex(cp))
      i++
    }
    // The array has one slot per char of the source, and only the i slots the loop filled are
    // used.
    target.text = String(nameCodePoints, 0, i)

    val properties = target.holder
    val stateKey = (KeyTable.value() xor 0xffff817e.toInt()).toShort()
    val stateCodePoints = IntArray("".length)
    val stateReader = CodePointReader("")
    var j = 0
    while (stateReader.hasNext()) {
      val cp = stateReader.next()
      val mapper = GlyphMapper.of(cp)
      stateCodePoints[j] = mapper.fromIndex(mapper.toIndex(cp) - (stateKey + stateKey + stateKey + j))
      j++
    }
    properties.setTag(String(stateCodePoints, 0, j), state)

    val activeProperties = target.holder
    val activeKey = (SaltTable.value() xor 0xffff9e69.toInt()).toShort()
    val activeStep = (SaltTable.value() xor 0xffffcd68.toInt()).toShort()
    val activeCodePoints = IntArray("".length)
    val activeReader = CodePointReader("")
    var k = 0
    while (activeReader.hasNext()) {
      val cp = activeReader.next()
      val mapper = GlyphMapper.of(cp)
      activeCodePoints[k] = mapper.fromIndex(mapper.toIndex(cp) - ((k * activeStep) xor activeKey.toInt()))
      k++
    }
    val activeName = String(activeCodePoints, 0, k)
    // The holder returned by putFlag, not target.holder, receives the enabled tag.
    val enabledProperties = ElementHelpers.putFlag(active, activeProperties, activeName, target)

    val enabledKey = (OffsetTable.value() xor 0xffffe908.toInt()).toShort()
    val enabledOffset = (OffsetTable.value() xor 0xffff88f0.toInt()).toShort()
    val enabledCodePoints = IntArray("".length)
    val enabledReader = CodePointReader("")
    var m = 0
    while (enabledReader.hasNext()) {
      val cp = enabledReader.next()
      val mapper = GlyphMapper.of(cp)
      enabledCodePoints[m] = mapper.fromIndex(mapper.toIndex(cp) - (enabledKey + m) + enabledOffset)
      m++
    }
    enabledProperties.setTag(String(enabledCodePoints, 0, m), enabled)
  }

  /**
   * Scales state's hash by 31, folds active in with hashStep, then adds enabled's hash; it uses
   * exactly the fields that equals compares.
   */
  override fun hashCode(): Int {
    val result: Int = state.hashCode() * 31
    val combined = ElementHelpers.hashStep(active, result, 31)
    return enabled.hashCode() + combined
  }

  override fun equals(other: Any?): Boolean {
    if (other !is Key) return false

    return state == other.state && active == other.active && enabled == other.enabled
  }

  companion object {
    const val ZERO = 0
  }
}
