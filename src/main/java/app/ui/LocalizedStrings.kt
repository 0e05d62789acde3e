/*
 * Holds eight settings values that are all computed once, when a LocalizedStrings is constructed
 * for an Account. Each string value comes from a StringCursor loop that maps codes through
 * CharDecoder with an offset from a seed source. Most values are then passed as a key, with a
 * decoded default, to the base class's readString. Two values go to CacheUtils.cached instead, and
 * one is read with readInt. The public properties read nothing directly. They call dispatch with a
 * fixed id, which reduces the id to a slot and picks the stored field, and unmatched slots go to
 * the base class.
 */
package app.ui

import androidx.annotation.Keep as Marker4

@Marker4
class LocalizedStrings(account: Account) : SettingsBase(account) {

  @JvmField
  val labelValue: String

  @JvmField
  val captionValue: String

  @JvmField
  val descriptionValue: String

  /**
   * Nullable because readInt returns Int?, so callers of sortOrder must handle null.
   */
  @JvmField
  val sortOrderValue: Int?

  @JvmField
  val tooltipValue: String

  @JvmField
  val subtitleValue: String

  @JvmField
  val titleValue: String

  @JvmField
  val captionTextValue: String

  init {
    val labelSeed = SeedSource2.seedA()
    // XOR of the seed with a constant, cut to a signed 16-bit value; the loop below adds it three
    // times per character.
    val labelShift = (((-24948).inv() and labelSeed) or (labelSeed.inv() and 0x6173.inv())).toShort().toInt()
    val labelCodes = IntArray("".length)
    val labelCursor = StringCursor("")
    var labelLength = 0
    while (labelCursor.hasNext()) {
      val code = labelCursor.nextCode()
      val decoder = CharDecoder.of(code)
      // Offset is 3 × labelShift + index + lengthOf(code); for example shift 2, index 1 and
      // lengthOf 70 give 77.
      labelCodes[labelLength] = decoder.charOf(labelShift + labelShift + labelShift + labelLength + decoder.lengthOf(code))
      labelLength++
    }
    val labelKey = String(labelCodes, 0, labelLength)
    val labelDefaultSeed = (SeedSource3.seedA() xor 0xffff88f1.toInt()).toShort()
    val labelDefaultSeed2 = SeedSource3.seedA()
    // Both StringDecoder4 seeds come from SeedSource3.seedA(), read twice, and are each reduced to
    // a Short.
    labelValue = readString(labelKey, StringDecoder4.decode("", labelDefaultSeed, (((-9284).inv() and labelDefaultSeed2) or (labelDefaultSeed2.inv() and 0x2443.inv())).toShort()))

    val captionSeed = (SlotStore.slotA() xor 0x674b).toShort().toInt()
    val captionOffset = (SlotStore.slotA() xor 0x1840).toShort().toInt()
    val captionCodes = IntArray("".length)
    val captionCursor = StringCursor("")
    var captionLength = 0
    while (captionCursor.hasNext()) {
      val code = captionCursor.nextCode()
      val decoder = CharDecoder.of(code)
      // (a and b) + (a or b) equals a + b, so this is lengthOf − (captionSeed + index) −
      // captionOffset; seed 3, index 2, offset 1 and lengthOf 100 give 94.
      captionCodes[captionLength] = decoder.charOf(decoder.lengthOf(code) - ((captionSeed and captionLength) + (captionSeed or captionLength)) - captionOffset)
      captionLength++
    }
    // Unlike most values, caption is not looked up through readString; the built string itself is
    // stored after passing through CacheUtils.cached.
    captionValue = CacheUtils.cached(String(captionCodes, 0, captionLength))

    val descriptionSeed = SeedSource.seedA()
    val descriptionShift = (((-28961).inv() and descriptionSeed) or (descriptionSeed.inv() and 0x7120.inv())).toShort().toInt()
    val descriptionCodes = IntArray("".length)
    val descriptionCursor = StringCursor("")
    var descriptionLength = 0
    while (descriptionCursor.hasNext()) {
      val code = descriptionCursor.nextCode()
      val decoder = CharDecoder.of(code)
      val value = decoder.lengthOf(code)
      val offset = descriptionShift + descriptionLength
      // Same sum identity as for caption: the character is charOf(descriptionShift + index +
      // lengthOf(code)).
      descriptionCodes[descriptionLength] = decoder.charOf((offset and value) + (offset or value))
      descriptionLength++
    }
    descriptionValue = readString(String(descriptionCodes, 0, descriptionLength), KeyTable.decode("", (SlotStore.slotA() xor 0x52d8).toShort()))

    // readInt gets a null first argument here, unlike the string reads, with
    // ConfigConstants.SORT_ORDER as its second argument.
    sortOrderValue = readInt(null, ConfigConstants.SORT_ORDER)

    val tooltipSeed = SeedGenerator.seedA()
    val tooltipShift = (((-20865).inv() and tooltipSeed) or (tooltipSeed.inv() and 0x5180.inv())).toShort().toInt()
    // The step multiplies the index, so each position gets its own offset rather than one shared
    // shift.
    val tooltipStep = (SeedGenerator.seedA() xor 0xffffc372.toInt()).toShort().toInt()
    val tooltipCodes = IntArray("".length)
    val tooltipCursor = StringCursor("")
    var tooltipLength = 0
    while (tooltipCursor.hasNext()) {
      val code = tooltipCursor.nextCode()
      val decoder = CharDecoder.of(code)
      val value = decoder.lengthOf(code)
      val product = tooltipLength * tooltipStep
      // Character is lengthOf − ((index × step) XOR shift); with step 4, shift 1 and index 2 the
      // subtrahend is 8 XOR 1 = 9.
      tooltipCodes[tooltipLength] = decoder.charOf(value - ((product or tooltipShift) and (product.inv() or tooltipShift.inv())))
      tooltipLength++
    }
    val tooltipKey = String(tooltipCodes, 0, tooltipLength)
    val tooltipDefaultSeed = (SlotStore.slotA() xor 0x612a).toShort().toInt()
    val tooltipDefaultSeed2 = SlotStore.slotA()
    val tooltipDefaultOffset = ((32297.inv() and tooltipDefaultSeed2) or (tooltipDefaultSeed2.inv() and 0x7e29)).toShort().toInt()
    val tooltipDefaultCodes = IntArray("".length)
    val tooltipDefaultCursor = StringCursor("")
    var tooltipDefaultLength = 0
    while (tooltipDefaultCursor.hasNext()) {
      val code = tooltipDefaultCursor.nextCode()
      val decoder = CharDecoder.of(code)
      val value = decoder.lengthOf(code)
      // The default for tooltip is built by a second loop rather than by a decoder call: lengthOf
      // − (seed + index) + offset.
      tooltipDefaultCodes[tooltipDefaultLength] = decoder.charOf(value - (tooltipDefaultSeed + tooltipDefaultLength) + tooltipDefaultOffset)
      tooltipDefaultLength++
    }
    tooltipValue = readString(tooltipKey, String(tooltipDefaultCodes, 0, tooltipDefaultLength))

    val subtitleSeed = SlotStore.slotA()
    // XOR with 0x2042 (8258 in the second term), then truncated to a signed Short.
    val subtitleShift = ((subtitleSeed or 0x2042) and (subtitleSeed.inv() or 8258.inv())).toShort().toInt()
    val subtitleCodes = IntArray("".length)
    val subtitleCursor = StringCursor("")
    var subtitleLength = 0
    while (subtitleCursor.hasNext()) {
      val code = subtitleCursor.nextCode()
      val decoder = CharDecoder.of(code)
      subtitleCodes[subtitleLength] = decoder.charOf(decoder.lengthOf(code) - (subtitleShift + subtitleLength))
      subtitleLength++
    }
    // Unlike the other defaults, this one takes its seed from common.KeyProvider.next().
    subtitleValue = readString(String(subtitleCodes, 0, subtitleLength), StringDecoder4.decode("", (common.KeyProvider.next() xor 0x4132).toShort()))

    val titleSeed = SlotStore.slotA()
    // Title needs no character loop: both its key and its default come straight from
    // StringDecoder4, the default with two seeds.
    val titleKey = StringDecoder4.decode("", ((titleSeed or 0x51bd) and (titleSeed.inv() or 20925.inv())).toShort())
    val titleDefaultSeed = (SeedGenerator2.seedA() xor 0x2e24).toShort()
    val titleDefaultSeed2 = SeedGenerator2.seedA()
    titleValue = readString(titleKey, StringDecoder4.decode("", titleDefaultSeed, ((28429.inv() and titleDefaultSeed2) or (titleDefaultSeed2.inv() and 0x6f0d)).toShort()))

    val captionTextSeed = RandomSource2.seedA()
    val captionTextShift = (((-19319).inv() and captionTextSeed) or (captionTextSeed.inv() and 0x4b76.inv())).toShort().toInt()
    val captionTextStep = (RandomSource2.seedA() xor 0xffff91de.toInt()).toShort().toInt()
    val captionTextCodes = IntArray("".length)
    val captionTextCursor = StringCursor("")
    var captionTextLength = 0
    while (captionTextCursor.hasNext()) {
      val code = captionTextCursor.nextCode()
      val decoder = CharDecoder.of(code)
      val value = decoder.lengthOf(code)
      // Key bytes are reused in a cycle: index modulo the table size picks the entry, so position
      // keys.size wraps back to entry 0.
      val key = KeyTable.keys[captionTextLength % KeyTable.keys.size].toInt()
      val offset = captionTextShift + captionTextShift + captionTextLength * captionTextStep
      // Character is (key XOR offset) + lengthOf, where offset is 2 × shift + index × step.
      captionTextCodes[captionTextLength] = decoder.charOf(((key or offset) and (key.inv() or offset.inv())) + value)
      captionTextLength++
    }
    captionTextValue = CacheUtils.cached(String(captionTextCodes, 0, captionTextLength))
  }

  /**
   * Every getter below goes through dispatch with a fixed id; only the reduced slot, not the raw
   * id, decides which field is returned.
   */
  val title: String
    get() = dispatch(544741) as String

  val description: String
    get() = dispatch(624454) as String

  val sortOrder: Int?
    get() = dispatch(405240) as Int?

  val subtitle: String
    get() = dispatch(159446) as String

  val label: String
    get() = dispatch(172729) as String

  val caption: String
    get() = dispatch(372024) as String

  val tooltip: String
    get() = dispatch(272376) as String

  /**
   * Exposed as a function rather than a property but resolved through dispatch the same way.
   */
  fun captionText(): String = dispatch(338811) as String

  // Maps accessor ids to their values; ids not handled here go to the base class.
  private fun dispatch(id: Int, vararg args: Any?): Any? {
    // Kotlin's % keeps the sign of the dividend, so a negative divisor or id could yield a
    // negative slot that matches no branch.
    val slot = id % (0x866613cd.toInt() xor SlotStore.slotA())
    return when (slot) {
      11 -> labelValue
      12 -> descriptionValue
      13 -> tooltipValue
      14 -> subtitleValue
      15 -> titleValue
      16 -> captionValue
      17 -> sortOrderValue
      18 -> captionTextValue

      else -> super.dispatchSuper(slot, *args)
    }
  }

  /**
   * Lets base-class code that calls dispatchSuper reach this class's fields; the id is reduced
   * again inside dispatch.
   */
  override fun dispatchSuper(id: Int, vararg args: Any?): Any? {
    return dispatch(id, *args)
  }

  companion object {
    const val BUFFER_SIZE = 8
  }
}
