package vh

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import app.ui.IdCardViewModel

/**
 * What the ID card settings fragment shows, read off its screen's [IdCardViewModel]: the card's header (its photo,
 * title and identity), the five rows (icon, title, subtitle; rows 1 and 2 and, with the header, row 5 show by the
 * card's state) and the footer. The texts are the model's hidden ones (GUIDE rule 1).
 */
class IdCardSettingsState(private val model: IdCardViewModel) {
    fun headerVisible(): LiveData<Boolean> = model.isReadyState
    fun avatarBitmap(): Bitmap? = model.getPhoto()
    fun titleText(): String? = model.settingsTitle()
    fun subtitleText(): String? = model.identityText()
    fun footerText(): String = model.cardType

    fun row1Icon(): Int = model.minBuild
    fun row1Title(): String = model.appVersion
    fun row1Subtitle(): String = model.deviceModel
    fun row1Flow(): LiveData<Boolean> = model.hasErrorState

    fun row2Icon(): Int = model.maxBuild
    fun row2Title(): String = model.deviceOs
    fun row2Subtitle(): String = model.platformVersion
    fun row2Flow(): LiveData<Boolean> = model.showProgress

    fun row3Icon(): Int = model.timeoutSeconds
    fun row3Title(): String = model.region
    fun row3Subtitle(): String = model.locale

    fun row4Icon(): Int = model.retryLimit
    fun row4Title(): String = model.countryCode
    fun row4Subtitle(): String = model.language

    fun row5Icon(): Int = model.extraLimit
    fun row5Title(): String = model.cardLabel
}
