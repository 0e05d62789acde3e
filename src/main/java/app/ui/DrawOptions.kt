/*
 * Holds eight drawing options in an immutable data class and turns them into a ScopeProvider2
 * through the AbstractKeyedHolder hooks. create builds a new provider from the options. update
 * reassigns them to an existing provider. bind copies a label and each option into a
 * TransitionHolder2 store under keys computed when it runs.
 */
package app.ui

/**
 * Keyed options from which a [ScopeProvider2] is created and updated.
 */

internal data class DrawOptions(
  val scope: ScopeKey,
  val strokeStyle: Alignment4,
  val pathEffect: ScrollEffect?,
  val dither: Boolean,
  val antiAlias: Boolean,
  val colorFilter: ScrollAnimationBase?,
  val clip: ChunkSource?,
  val shader: FloatSpecProvider?,
) : AbstractKeyedHolder<ScopeProvider2>() {

  /**
   * Passes the options in the constructor's order, with pathEffect and colorFilter before
   * strokeStyle, unlike assign below.
   */
  override fun create(): ScopeProvider2 = ScopeProvider2(
    scope,
    pathEffect,
    colorFilter,
    strokeStyle,
    dither,
    antiAlias,
    clip,
    shader
  )

  /**
   * Refreshes an existing provider in place instead of building a new one.
   */
  override fun update(holder: ScopeProvider2) {
    // The argument order follows assign, which takes strokeStyle second; keep it matched to that
    // signature.
    holder.assign(
      scope,
      strokeStyle,
      pathEffect,
      dither,
      antiAlias,
      colorFilter,
      clip,
      shader
    )
  }

  /**
   * Sets target.label first, then stores every option in target.store; each key is built at call
   * time from a seed value rather than held as a constant.
   */
  override fun bind(target: TransitionHolder2) {
    // XORing with a fixed mask and truncating to Short means only the low 16 bits shift each code
    // point.
    val labelKey = (Seeds.next() xor 0xffffdb23.toInt()).toShort()
    val labelCodes = IntArray("".length)
    val labelReader = CodePointReader("")
    var labelLength = 0
    while (labelReader.hasNext()) {
      val codePoint = labelReader.next()
      val mapping = CharMapping.of(codePoint)
      // Shifts each code point within its CharMapping range by the key plus its position, so equal
      // characters at different positions map differently.
      labelCodes[labelLength] = mapping.fromIndex(mapping.toIndex(codePoint) - (labelKey + labelLength))
      labelLength++
    }
    target.label = String(labelCodes, 0, labelLength)
    target.store[ProcessUtils.decode("", (SeedGenerator.next() xor 0xffffbae3.toInt()).toShort())] = strokeStyle
    target.store[CryptoUtils.decode("", (PcgRandom.next() xor 0xffff9017.toInt()).toShort())] = scope
    val pathEffectKey = (SeedGenerator.next() xor 0xffffd4af.toInt()).toShort()
    val pathEffectOffset = (SeedGenerator.next() xor 0xffff8c3f.toInt()).toShort()
    val pathEffectCodes = IntArray("".length)
    val pathEffectReader = CodePointReader("")
    var pathEffectLength = 0
    while (pathEffectReader.hasNext()) {
      val codePoint = pathEffectReader.next()
      val mapping = CharMapping.of(codePoint)
      // Adds the key and position, then subtracts a second offset.
      pathEffectCodes[pathEffectLength] =
        mapping.fromIndex(pathEffectKey + pathEffectLength + mapping.toIndex(codePoint) - pathEffectOffset)
      pathEffectLength++
    }
    target.store[String(pathEffectCodes, 0, pathEffectLength)] =
      pathEffect
    target.store[ZipEntryVerifier.decryptString("", (SeedGenerator.next() xor 0xffffe8a7.toInt()).toShort(), (SeedGenerator.next() xor 0xffff8118.toInt()).toShort())] =
      dither
    val antiAliasKey = (PcgRandom.next() xor 0xfffff48d.toInt()).toShort()
    val antiAliasCodes = IntArray("".length)
    val antiAliasReader = CodePointReader("")
    var antiAliasLength = 0
    while (antiAliasReader.hasNext()) {
      val codePoint = antiAliasReader.next()
      val mapping = CharMapping.of(codePoint)
      antiAliasCodes[antiAliasLength] =
        mapping.fromIndex(mapping.toIndex(codePoint) - (antiAliasKey + antiAliasKey + antiAliasLength))
      antiAliasLength++
    }
    target.store[String(antiAliasCodes, 0, antiAliasLength)] =
      antiAlias
    val colorFilterKey = (Seeds.next() xor 0xffffb25b.toInt()).toShort()
    val colorFilterCodes = IntArray("".length)
    val colorFilterReader = CodePointReader("")
    var colorFilterLength = 0
    while (colorFilterReader.hasNext()) {
      val codePoint = colorFilterReader.next()
      val mapping = CharMapping.of(codePoint)
      colorFilterCodes[colorFilterLength] =
        mapping.fromIndex(mapping.toIndex(codePoint) - (colorFilterKey.toInt() xor colorFilterLength))
      colorFilterLength++
    }
    target.store[String(colorFilterCodes, 0, colorFilterLength)] =
      colorFilter
    target.store[ZipEntryVerifier.decryptString("", (SeedSource.next() xor 0xffffc330.toInt()).toShort())] =
      clip
    target.store[ReflectionUtils2.decode("", (SeededRandom.next() xor 0xffffe5ed.toInt()).toShort(), (SeededRandom.next() xor 0xffffe600.toInt()).toShort())] =
      shader
  }
}
