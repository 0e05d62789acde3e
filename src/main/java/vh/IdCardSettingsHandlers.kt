package vh

import com.weltatro.bus.fragments.idcard.IdCardSettingsUiFragment

/** The ID card settings' rows, top to bottom: each tells the fragment's screen (its controller) of the tap. */
class OpenSettingHandler(private val fragment: IdCardSettingsUiFragment) : ClickAction<SettingsItem> {
    override fun invoke() {
        fragment.controller?.onLinkClick()
    }
}

class ToggleSettingHandler(private val fragment: IdCardSettingsUiFragment) : ClickAction<SettingsItem> {
    override fun invoke() {
        fragment.controller?.onActivateClick()
    }
}

class DeleteSettingHandler(private val fragment: IdCardSettingsUiFragment) : ClickAction<SettingsItem> {
    override fun invoke() {
        fragment.controller?.onFirstLinkClick()
    }
}

class ChangePinHandler(private val fragment: IdCardSettingsUiFragment) : ClickAction<SettingsItem> {
    override fun invoke() {
        fragment.controller?.onSecondLinkClick()
    }
}

class LanguageSettingHandler(private val fragment: IdCardSettingsUiFragment) : ClickAction<SettingsItem> {
    override fun invoke() {
        fragment.controller?.onRenewClick()
    }
}
