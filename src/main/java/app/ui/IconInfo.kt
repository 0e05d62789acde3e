/*
 * Holds display text for a view: two optional strings taken from the account's holder, null if
 * either is missing, and two resolved strings fixed at construction.
 */
package app.ui

import androidx.lifecycle.ViewModel
import common.TextResolver

public class IconInfo(
  account: Account?
) : ViewModel() {

  private val holder = account?.holderType()

  public val secondaryButtonText: String? = holder?.nameAt()

  public val label: String? = holder?.labelAt()

  public val description: String =
    TextResolver.resolve(StringCipher.decode("", (ShiftSeed.value() xor 0x6446).toShort()))

  public val primaryButtonText: String =
    TextResolver.resolve(
      StringScrambler.restore(
        "",
        (MaskSeed.value() xor 0x75a5).inv().toShort(),
        (MaskSeed.value() xor 0xffffaddb.toInt()).toShort()
      )
    )
}
