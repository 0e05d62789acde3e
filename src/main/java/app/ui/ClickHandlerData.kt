package app.ui

data class ClickHandlerData(
  val onClick: Context3.() -> Unit
) : AbstractKeyedHolder<CallbackWrapper7>() {

  override fun create(): CallbackWrapper7 = CallbackWrapper7(onClick)

  override fun update(node: CallbackWrapper7) {
    node.onClick = onClick
  }

  override fun InspectionInfo.inspectableProperties() {
    // The same text is used as the element name and as the property key
    val elementName = EncodedStrings.decode(
      "",
      (KeySeed.value() xor -0x3d11).toShort(),
      (KeySeed.value() xor -0x3be3).toShort()
    )
    name = elementName
    properties[elementName] = onClick
  }
}
