/*
 * Builds a BitmapPipeline from the optional key bytes through a salt-keyed dispatcher. The key is
 * read with a PayloadReader, and a FaceAnalyzer is created only when the first status read is
 * Valid. The pipeline then gets that analyzer, or null, plus a second status read from the same
 * reader. The same dispatcher can also return the context or the key, and the companion's
 * dispatcher returns the nonce size.
 */
package app.ui

import android.content.Context
import com.weltatro.bus.annotations.OpenForTesting

@OpenForTesting
class CryptoProvider(val context: Context, val key: ByteArray?) :
    ObserverMarker {
  // The branch is the salt reduced by the slot key.
  private fun dispatch(salt: Int, vararg args: Any?): Any? =
      when (salt % (0x866613cd.toInt() xor SlotStore.key())) {
        0x01 -> {
          val keyReader = PayloadReader(key)
          val keyType = keyReader.readStatus()
          val analyzer = when (keyType) {
            PayloadStatus.Valid -> FaceAnalyzer(context, nonceSize, keyReader.openStream())
            else -> null
          }
          BitmapPipeline(analyzer, keyReader.readStatus())
        }
        0x02 -> context
        0x03 -> key
        else -> null
      }

  fun createPipeline(): BitmapPipeline = dispatch(0x1853E) as BitmapPipeline

  fun dispatchPublic(salt: Int, vararg args: Any?): Any? = dispatch(salt, *args)

  companion object {
    fun readNonceSize(): Int = dispatch(0x93967) as Int

    fun dispatch(salt: Int, vararg args: Any?): Any? =
        when (salt % (0x866613cd.toInt() xor SlotStore.key())) {
          0x06 -> nonceSize
          else -> null
        }

    // Fixed at 12 and passed to FaceAnalyzer as its size argument when the key status is Valid.
    const val nonceSize = 12

    const val prefixSize = 8
  }
}
