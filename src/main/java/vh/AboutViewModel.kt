package vh

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.weltatro.bus.R
import com.weltatro.cava.BisaVersionInfo

/** What the about screen's hidden gestures do; the hosting activity answers them. */
interface AboutController {
    fun onInfoTaps()
    fun onActionTaps()
    fun onLongPress()
}

/** The about screen's events for the usage statistics. */
enum class AboutEvent { TOGGLE_ROW_CLICKED, ABOUT_LINK_CLICKED, PHONE_LINK_CLICKED, EMAIL_LINK_CLICKED, WEB_LINK_CLICKED }

/**
 * The usage statistics: sent only while the user allows it ([enabled], the about screen's switch). Stand-in: the
 * statistics service is not part of this tree, so events go to the log under [TAG].
 */
object EventLog {
    const val TAG = "EventLog"

    @Volatile
    @JvmStatic
    var enabled = false

    @JvmStatic
    fun log(event: AboutEvent) {
        if (enabled) Log.i(TAG, event.name)
    }
}

object AboutTextLinkHandler : (String) -> Unit {
    override fun invoke(url: String) = EventLog.log(AboutEvent.ABOUT_LINK_CLICKED)
}

object PhoneLinkHandler : (String) -> Unit {
    override fun invoke(url: String) = EventLog.log(AboutEvent.PHONE_LINK_CLICKED)
}

object EmailLinkHandler : (String) -> Unit {
    override fun invoke(url: String) = EventLog.log(AboutEvent.EMAIL_LINK_CLICKED)
}

object WebLinkHandler : (String) -> Unit {
    override fun invoke(url: String) = EventLog.log(AboutEvent.WEB_LINK_CLICKED)
}

/** Finds the model of the activity that hosts [fragment]; the activity shares it. */
class AboutViewModelLoader(private val fragment: Fragment) : () -> AboutViewModel {
    override fun invoke(): AboutViewModel = AboutViewModel.of(fragment.requireActivity())
}

/** The rows of the about screen: contact links, the statistics switch, technical information and the version. */
class AboutViewModel(application: Application) : AndroidViewModel(application) {
    private val preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    private val statistics = MutableLiveData(preferences.getBoolean(KEY_STATISTICS, false))

    private val coreVersion = MutableLiveData(BisaVersionInfo().version ?: "")

    private val device = MutableLiveData(
        application.getString(R.string.about_device_value, Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, Build.VERSION.SDK_INT)
    )

    init {
        EventLog.enabled = statistics.value == true
    }

    private fun text(id: Int): String = getApplication<Application>().getString(id)

    fun linkText(): String = text(R.string.about_text)

    fun phoneText(): String = text(R.string.about_phone)

    fun emailText(): String = text(R.string.about_email)

    fun webText(): String = text(R.string.about_web)

    fun toggleLabel(): CharSequence = text(R.string.about_statistics_label)

    fun toggleSummary(): String = text(R.string.about_statistics_summary)

    fun toggleState(): LiveData<Boolean> = statistics

    /** The user allows or stops the usage statistics; the choice is kept. */
    fun onToggleChanged(checked: Boolean) {
        preferences.edit().putBoolean(KEY_STATISTICS, checked).apply()
        EventLog.enabled = checked
        statistics.value = checked
    }

    fun toggleTitle(): CharSequence = text(R.string.about_statistics_more)

    /** Opens the page that tells what the statistics hold. */
    fun onToggleRowClicked() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(text(R.string.about_statistics_url)))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getApplication<Application>().startActivity(intent)
    }

    fun sectionTitle(): CharSequence = text(R.string.about_technical_title)

    fun actionLabel(): CharSequence = text(R.string.about_core_label)

    fun actionValue(): ObservableValue<String> = coreVersion

    fun liveLabel(): CharSequence = text(R.string.about_device_label)

    fun liveValue(): ObservableValue<String> = device

    /** The app's version as the package gives it; null where the package has none. */
    fun versionText(): String? {
        val application = getApplication<Application>()
        val info = try {
            application.packageManager.getPackageInfo(application.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        val name = info?.versionName ?: return null
        return application.getString(R.string.about_version_value, name, info.longVersionCode)
    }

    fun versionLabel(): String = text(R.string.about_version_label)

    /** The technical rows as one text, for support. */
    fun technicalInfo(): String = listOfNotNull(
        versionText(),
        "${actionLabel()}: ${coreVersion.value}",
        "${liveLabel()}: ${device.value}",
    ).joinToString("\n")

    companion object {
        /** The model of [activity], made over the activity's own application. */
        @JvmStatic
        fun of(activity: FragmentActivity): AboutViewModel {
            val factory = viewModelFactory { initializer { AboutViewModel(activity.application) } }
            return ViewModelProvider(activity, factory)[AboutViewModel::class.java]
        }

        const val PREFERENCES = "about"
        const val KEY_STATISTICS = "usage_statistics"
    }
}
