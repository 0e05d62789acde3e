package app.ui

import android.os.Message
import androidx.lifecycle.LiveData
import com.weltatro.bus.annotations.OpenForTesting
import com.weltatro.bus.idcard.IDCardSettings
import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.NativeObject
import com.weltatro.cava.steps.Step
import java.util.concurrent.CompletableFuture

/**
 * Controller for managing an ID card.
 */
@OpenForTesting
public class IdCardController(msg: Message) {
  private val nativeObject: NativeObject? = msg.obj as? NativeObject

  private val settingsLiveData: LiveData<IDCardSettings>? =
    nativeObject?.let { ___43(it) }

  /**
   * Activates or renews the ID card.
   *
   * @param geolocation the users geo location at the time.
   * @return a future [Step], or null if there is no native object.
   */
  public fun activateOrRenew(geolocation: Geolocation): CompletableFuture<Step>? =
    nativeObject?.let {
      activateOrRenew(
        it,
        geolocation
      )
    }

  /**
   * Deactivates the ID card.
   *
   * @param geolocation the users geo location at the time.
   * @return a future result code, or null if there is no native object.
   */
  public fun deactivateIDCard(geolocation: Geolocation): CompletableFuture<Int>? =
    nativeObject?.let {
      deactivateIDCard(
        it,
        geolocation
      )
    }

  /**
   * Is an ID card activated or not.
   */
  public val isActive: Boolean
    get() =
      nativeObject?.let { `_᫅`(it) } ?: false

  /**
   * Gets the current state of the ID card.
   */
  public val status: Int?
    get() = if (nativeObject == null) null else `_᫊`(nativeObject)

  /**
   * Renews the current ID card.
   *
   * @param geolocation the users geo location at the time.
   */
  public fun renew(geolocation: Geolocation) {
    nativeObject?.let { `_᫋`(it, geolocation) }
  }

  /**
   * Returns the ID card settings.
   *
   * @return [LiveData] of [IDCardSettings]
   */
  public val settings: LiveData<IDCardSettings>?
    get() = settingsLiveData

  public companion object {

    public const val STATE_INITIAL: Int = 0
    public const val STATE_RENEWING: Int = 1
    public const val STATE_ACTIVE: Int = 2
    public const val STATE_DONE: Int = 3

    @JvmStatic
    public external fun activateOrRenew(
      nativeObject: NativeObject,
      geolocation: Geolocation
    ): CompletableFuture<Step>

    @JvmStatic
    public external fun deactivateIDCard(
      nativeObject: NativeObject,
      geolocation: Geolocation
    ): CompletableFuture<Int>

    @JvmStatic
    private external fun ___43(nativeObject: NativeObject): LiveData<IDCardSettings>

    @JvmStatic
    private external fun `_᫅`(nativeObject: NativeObject): Boolean

    @JvmStatic
    private external fun `_᫊`(nativeObject: NativeObject): Int

    @JvmStatic
    private external fun `_᫋`(nativeObject: NativeObject, geolocation: Geolocation)
  }
}
