/*
 * Builds a settings screen from a preference XML resource and then adjusts it in code. It finds
 * rows by keys computed at run time, sets their text through Texts.get and adds rows for each
 * session in AuthViewModel3's state. refreshPreferences is the one rebuild path: it runs at
 * creation and again when the watched shared preference changes, and it clears and re-inflates the
 * screen first so that rows added in code never pile up. Clicks are passed to the
 * SelectionListener in controller, and the shared-preference listener is active only between
 * onResume and onPause.
 */
package com.weltatro.bus.fragments.preferences

import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltatro.bus.activities.preferences.BankIDPreference
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.fingerprint.FingerprintUtils
import core.ActivityLayoutInflater
import app.ui.Analytics
import app.ui.AnalyticsEvent
import app.ui.AuthViewModel3
import core.CharCodec
import app.ui.ColorIds
import com.weltatro.cava.BisaPlatformInfo
import app.ui.FaceStepUpSession
import core.Icons
import core.ItemStyle
import app.ui.KeyDecoder
import app.ui.KeyStream
import app.ui.LabelDecoder
import app.ui.MixSource
import app.ui.NativeHandle
import app.ui.NoiseSource
import app.ui.PcgRandom
import core.PreferenceMode
import app.ui.ResourceIds36
import core.ResourceKeyDecoder
import app.ui.SeedGenerator
import app.ui.SeedSource
import app.ui.SeededRandom
import app.ui.Seeds
import app.ui.SelectionListener
import app.ui.StringCrypt
import app.ui.StringCursor
import app.ui.StringDecoder
import app.ui.StringUnmasker
import app.ui.StringUnscrambler
import app.ui.TextDecoder
import app.ui.TextUnmasker
import app.ui.Texts
import app.ui.ViewSpacingHelper

/**
 * Acts as its own SharedPreferences listener, so onSharedPreferenceChanged is the only place here
 * that reacts to stored values changing.
 */
class SettingsUiFragment : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {


    /**
     * Receives every click and the cancel call after a locale change; it must be assigned before
     * the user can tap a row or change a value, or Kotlin throws on first access.
     */
    lateinit var controller: SelectionListener
    /**
     * Set once in onCreatePreferences from BisaPlatformInfo.hasNFCSupport(); every row configured
     * later uses it to decide whether to reserve icon space.
     */
    @JvmField
    var isTablet: Boolean = false
    /**
     * Scoped to the host activity, so this fragment sees the same AuthViewModel3 instance as
     * anything else using that activity's ViewModelProvider; first access must happen while
     * attached, since requireActivity throws otherwise.
     */
    private val viewModel: AuthViewModel3 by lazy {
        ViewModelProvider(requireActivity()).get(AuthViewModel3::class.java)
    }

    /**
     * Unregistering before super.onPause means no change while paused reaches
     * onSharedPreferenceChanged, so no rebuild runs against a screen that is not shown.
     */
    override fun onPause() {
        preferenceScreen.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    /**
     * Registration comes after super.onResume, matching the unregister in onPause so the listener
     * is never registered twice.
     */
    override fun onResume() {
        super.onResume()
        preferenceScreen.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Inflates the screen once here; refreshPreferences then clears it and inflates the same
        // resource again before customising it.
        setPreferencesFromResource(ResourceIds36.resIdFirst, rootKey)

        isTablet = BisaPlatformInfo.hasNFCSupport()

        refreshPreferences()
    }

    /**
     * Wraps the supplied inflater in ActivityLayoutInflater together with the activity before the
     * library builds the list, then applies ViewSpacingHelper to the resulting RecyclerView.
     */
    override fun onCreateRecyclerView(
        inflater: LayoutInflater, parent: ViewGroup, savedInstanceState: Bundle?): RecyclerView
    {
        return super.onCreateRecyclerView(ActivityLayoutInflater(inflater, activity), parent, savedInstanceState).apply {
            itemAnimator = null // No fading transition when tapping on a preference item.
            ViewSpacingHelper.apply(this)
        }
    }

    // Decodes an obfuscated string one code point at a time.
    private inline fun decode(encoded: String, transform: (code: Int, index: Int) -> Int): String {
        // The array is sized by UTF-16 length, which is at least the number of code points the
        // cursor yields, so it can never overflow; only the first index entries are used.
        val codes = IntArray(encoded.length)
        val cursor = StringCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val codec = CharCodec.of(ch)
            // CharCodec is chosen per character, and the transform gets both the code and its
            // position, so the same input character can map differently at different positions.
            codes[index] = codec.fromCode(transform(codec.toCode(ch), index))
            index++
        }
        // Builds the string from code points, so a transformed value outside the valid code point
        // range makes this constructor throw.
        return String(codes, 0, index)
    }

    /**
     * Rebuilds the whole screen from scratch; every lookup below depends on the screen having just
     * been re-inflated.
     */
    fun refreshPreferences() {

        // App state
        val app = requireActivity().application as BankIDApplication

        // Clearing first drops the rows that addSession and onEmpty added on the previous pass, so
        // they are not duplicated.
        preferenceScreen?.removeAll()
        addPreferencesFromResource(ResourceIds36.resIdFirst)

        // Each key is computed at run time from a seed read with next(), truncated to 16 bits with
        // toShort. For example, an xor result of 0x18000 becomes -32768 once only its low 16 bits
        // are kept and sign-extended.
        val certCategoryKey = StringDecoder.decode("", (SeededRandom.next() xor 32600).toShort())
        val certCategory = findPreference<Preference>(certCategoryKey) as? PreferenceCategory

        val languageKey = StringUnmasker.unmask("", (PcgRandom.next() xor 10582).toShort(),
            (PcgRandom.next() xor 0x628f).toShort())
        val languagePref = findPreference<Preference>(languageKey) as? ListPreference
        val settingsRepo = app.localeManager
        val currentValue = settingsRepo.getLocaleKey()
        // Syncs the list with the locale the app actually uses, so the row reflects localeManager
        // even if the stored preference differs.
        languagePref?.setValue(currentValue)

        // A single snapshot of the session list is taken here and passed to both onProgress and
        // the certificate section below; it may be null.
        val sessions = viewModel.state.value

        // Runs before the certificate section, so the progress row is either filled in or removed
        // from certCategory before titles are applied.
        onProgress(certCategory, sessions)
        certCategory?.setTitle(Texts.get(certCategoryKey))

        val readerPref = findPreference<Preference>(
            StringUnscrambler.unscramble("", (PcgRandom.next() xor 0x3d95).toShort()))
        if (readerPref != null) {
            // base and step come from two successive KeyStream reads, and each title character is
            // shifted by a StringCrypt.KEY byte mixed with index * step + base.
            val base = (KeyStream.next() xor -6727).toShort().toInt()
            val step = (KeyStream.next() xor 0xffffd5ae.toInt()).toShort().toInt()
            readerPref.setTitle(Texts.get(decode("") { code, index ->
                code - (StringCrypt.KEY[index % StringCrypt.KEY.size].toInt() xor (index * step + base))
            }))
            readerPref.setIconSpaceReserved(isTablet)
        }

        // Uses the same key as languagePref, so these calls configure that same ListPreference
        // rather than a separate row.
        val countryPref = findPreference<Preference>(languageKey) as? ListPreference
        countryPref?.setTitle(Texts.get(languageKey))
        countryPref?.setDialogTitle(Texts.get(languageKey))
        if (countryPref != null) {
            val first = Texts.get(TextDecoder.decode("", (Seeds.next() xor 0x5b79).toShort()))
            val mask = (SeedSource.next() xor -24321).toShort().toInt()
            val step = (SeedSource.next() xor 0xffffe0e9.toInt()).toShort().toInt()
            val second = Texts.get(decode("") { code, index -> code + (mask xor (index * step)) })
            // The list gets exactly two labels, in the order first then second; the entry values
            // themselves come from the XML resource.
            countryPref.setEntries(arrayOf<CharSequence>(first, second))
        }
        countryPref?.setNegativeButtonText(Texts.get(TextDecoder.decode("", (Seeds.next() xor 0x1fab).toShort(),
            (Seeds.next() xor 10575).toShort())))
        countryPref?.setIconSpaceReserved(isTablet)

        val genderKey = run {
            val offset = (SeededRandom.next() xor 9989).toShort().toInt()
            decode("") { code, index -> code + offset + index }
        }
        val gender = findPreference<Preference>(genderKey)
        if (gender != null) {
            val shift = (NoiseSource.next() xor 0xffffacff.toInt()).toShort().toInt()
            gender.setTitle(Texts.get(decode("") { code, index -> code - (3 * shift + index) }))
            gender.setIconSpaceReserved(isTablet)
        }

        val optionKey = run {
            val mask = (PcgRandom.next() xor 22976).toShort().toInt()
            val step = (PcgRandom.next() xor 16632).toShort().toInt()
            decode("") { code, index -> code - (mask xor (index * step)) }
        }
        val optionPref = findPreference<Preference>(optionKey)
        if (optionPref != null) {
            optionPref.setTitle(Texts.get(optionKey))
            optionPref.setIconSpaceReserved(isTablet)
        }

        val fingerprintKey = run {
            val offset = (KeyStream.next() xor 0xffffdbb3.toInt()).toShort().toInt()
            val shift = (KeyStream.next() xor -8854).toShort().toInt()
            decode("") { code, index -> code - (offset + index) + shift }
        }
        val fingerprintPref = findPreference<SwitchPreferenceCompat>(fingerprintKey)

        if (fingerprintPref != null) {
            fingerprintPref.setTitle(Texts.get(StringCrypt.decrypt("",
                (KeyStream.next() xor 0xffffb97c.toInt()).toShort())))
            fingerprintPref.setSummary(Texts.get(TextUnmasker.unmask("",
                (MixSource.next() xor -12416).toShort())))

            fingerprintPref.setIconSpaceReserved(isTablet)
            // The switch is initialised from storageSettings rather than from its own persisted
            // value, so the stored setting decides what the user sees.
            fingerprintPref.setChecked(app.storageSettings.loadStoredValue().isEnabled())

            // Saves the flag only when the new value really is a Boolean; any other value is
            // ignored but still accepted by returning true.
            fingerprintPref.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue ->
                    val isEnabled = newValue as? Boolean
                    if (isEnabled != null) {
                        app.storageSettings.saveFlag(isEnabled)
                    }
                    // Returning true lets the switch update its checked state.
                    true
                }
        }

        val certKey = KeyDecoder.decode("", (SeededRandom.next() xor 4010).toShort())
        val certPref = findPreference<PreferenceCategory>(certKey)
        if (certPref != null) {

            // With no sessions, or a null state, the whole certificate category is removed instead
            // of being left empty.
            if (sessions == null || sessions.size == 0) {
                preferenceScreen.removePreference(certPref)
            } else {
                certPref.setTitle(Texts.get(certKey))
                certPref.setIconSpaceReserved(isTablet)

                // Fills the session list group first, so with a single session its row appears
                // alongside the action rows added below.
                onEmpty()

                // Action rows are added only when exactly one session exists; with two or more,
                // only the list filled by onEmpty is shown.
                if (sessions.size == 1) {
                    val session = sessions.getSession(0)
                    if (session != null) {
                        addSession(certPref, session)
                        // markPending is called on this session both here and inside onEmpty's
                        // loop.
                        session.markPending()
                    }
                } 

            }
        }
    }

    /**
     * Adds up to four action rows, each guarded by a view model check and always in this order,
     * and then always adds a final common action row. Each click is forwarded to the matching
     * controller method.
     */
    private fun addSession(certPref: PreferenceCategory, session: FaceStepUpSession) {
        if (viewModel.loggedIn(session)) {
            val preference = Preference(preferenceManager.context)
            // Non-persistent, so these rows created in code never write to SharedPreferences and
            // never trigger onSharedPreferenceChanged.
            preference.setPersistent(false)
            preference.setTitle(Texts.get(StringCrypt.reveal("", (NoiseSource.next() xor -11626).toShort())))
            preference.setIcon(Icons.primaryAction)
            preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                controller.onClickedPrimaryAction()
                true
            }
            certPref.addPreference(preference)
        }
        if (viewModel.stepUpRequired(session)) {
            val preference = Preference(preferenceManager.context)
            preference.setPersistent(false)
            preference.setTitle(Texts.get(LabelDecoder.decode("", (NoiseSource.next() xor -784).toShort())))
            preference.setIcon(Icons.secondaryAction)
            preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                controller.onClickedSecondaryAction()
                true
            }
            certPref.addPreference(preference)
        }
        // Unlike the other checks, isExpired takes no session, so it decides this row from view
        // model state alone.
        if (viewModel.isExpired()) {
            val preference = Preference(preferenceManager.context)
            preference.setPersistent(false)
            val titleOffset = (SeedGenerator.next() xor -8857).toShort().toInt()
            preference.setTitle(Texts.get(decode("") { code, index -> code + 2 * titleOffset + index }))
            val summaryOffset = (SeededRandom.next() xor 12045).toShort().toInt()
            val summaryShift = (SeededRandom.next() xor 0x891).toShort().toInt()
            preference.setSummary(Texts.get(decode("") { code, index ->
                summaryOffset + index + code + summaryShift
            }))
            preference.setIcon(Icons.describedAction)
            preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                controller.onClickedDescribedAction()
                true
            }
            certPref.addPreference(preference)
        }
        if (viewModel.completed(session)) {
            val preference = Preference(preferenceManager.context)
            preference.setPersistent(false)
            val titleOffset = (PcgRandom.next() xor 0x47ba).toShort().toInt()
            preference.setTitle(Texts.get(decode("") { code, index ->
                (StringCrypt.KEY[index % StringCrypt.KEY.size].toInt() xor (titleOffset + titleOffset + index)) + code
            }))
            preference.setSummary(Texts.get(KeyDecoder.decode("",
                (NoiseSource.next() xor 0xffffd697.toInt()).toShort(), (NoiseSource.next() xor -808).toShort())))
            preference.setIcon(Icons.faceStepUp)
            preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                controller.onClickedFaceStepUp()
                true
            }
            certPref.addPreference(preference)
        }
        // Added unconditionally, so even a session that passes none of the checks above gets one
        // action row.
        val preference = Preference(preferenceManager.context)
        preference.setPersistent(false)
        val titleOffset = (MixSource.next() xor -22295).toShort().toInt()
        preference.setTitle(Texts.get(decode("") { code, index -> 3 * titleOffset + index + code }))
        preference.setIcon(Icons.commonAction)
        preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            controller.onClickedCommonAction()
            true
        }
        certPref.addPreference(preference)
    }


    /**
     * With at least one session and the row present, it fills in the row's title and a coloured
     * summary and returns. Otherwise it removes the row from certCategory, but only when that
     * category was found.
     */
    private fun onProgress(certCategory: PreferenceCategory?, sessions: NativeHandle?) {
        val fingerprintKey = ResourceKeyDecoder.decode("", (MixSource.next() xor -4342).toShort(),
            (MixSource.next() xor 0xffff85de.toInt()).toShort())
        val preference = findPreference<Preference>(fingerprintKey)
        if (sessions != null && sessions.size >= 1 && preference != null) {
            // The first summary is used only when both FingerprintUtils checks pass; if either
            // fails, the second text is used.
            val summary = if (FingerprintUtils.isActivated(sessions) && FingerprintUtils.isSupported(activity)) {
                val offset = (PcgRandom.next() xor 0x53f9).toShort().toInt()
                val shift = (PcgRandom.next() xor 29101).toShort().toInt()
                SpannableString(Texts.get(decode("") { code, index -> code - (offset + index) - shift }))
            } else {
                SpannableString(Texts.get(StringDecoder.reveal("", (KeyStream.next() xor -1185).toShort())))
            }
            preference.setTitle(Texts.get(fingerprintKey))
            val color = ContextCompat.getColor(requireContext(), ColorIds.highlight)
            // The colour span covers the whole summary, from 0 to its length.
            summary.setSpan(ForegroundColorSpan(color), 0, summary.length, 17)
            preference.setSummary(summary)
            preference.setIconSpaceReserved(isTablet)
            return
        }
        if (preference != null && certCategory != null) {
            certCategory.removePreference(preference)
        }
    }


    /**
     * Rebuilds the session list group: it clears it, then adds one BankIDPreference per non-null
     * session, reading the view model state again rather than the snapshot.
     */
    private fun onEmpty() {
        val listKey = run {
            val shift = (SeedSource.next() xor -8976).toShort().toInt()
            decode("") { code, index -> code - (3 * shift + index) }
        }
        val group = findPreference<Preference>(listKey) as? PreferenceCategory
        if (group != null) {
            group.removeAll()
            val sessions = viewModel.state.value
            if (sessions != null) {
                sessions.size
                // SINGLE applies only to exactly one session; any other count, zero included,
                // gives MULTIPLE, though with zero the loop adds nothing.
                val style = if (sessions.size == 1) ItemStyle.SINGLE else ItemStyle.MULTIPLE
                val isMultiple = sessions.size != 1
                val count = sessions.size
                for (index in 0 until count) {
                    val session = sessions.getSession(index)
                    if (session != null) {
                        val item: Preference = BankIDPreference(activity, preferenceManager.context,
                            session, style, isMultiple, PreferenceMode.DEFAULT)
                        group.addPreference(item)
                        // Each listener captures its own loop index, so a tap reports that row's
                        // position in the session list, null entries included in the count.
                        item.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                            controller.onProgress(index)
                            true
                        }
                        session.markPending()
                    }
                }
            }
        }
    }

    /**
     * Handles three fixed keys; any other key returns false without calling the superclass
     * handler.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        val key = preference.getKey() ?: return false
        // Keys are matched by their hash first, then by their decoded value.
        return when (key.hashCode()) {
            // A hash match alone is not enough; the full key is then compared, so a colliding key
            // falls through to false.
            1629801672 -> {
                val expected = ResourceKeyDecoder.reveal("", (SeededRandom.next() xor 18487).toShort(),
                    (SeededRandom.next() xor 17935).toShort())
                if (key == expected) {
                    controller.onClickedSupport()
                    true
                } else {
                    false
                }
            }
            160575680 -> {
                val offset = (KeyStream.next() xor -15747).toShort().toInt()
                val expected = decode("") { code, index -> code - (offset + index) }
                if (key == expected) {
                    controller.onClickedDetails()
                    true
                } else {
                    false
                }
            }
            -1425195547 -> {
                val expected = TextUnmasker.unmask("", (SeededRandom.next() xor 6690).toShort())
                if (key == expected) {
                    controller.onClickedInfo()
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    /**
     * Reacts only when the changed key equals watchedKey; every other change, including a null
     * key, is ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        val watchedKey = run {
            val offset = (NoiseSource.next() xor 0xffffd0c0.toInt()).toShort().toInt()
            decode("") { code, index ->
                code - (StringCrypt.KEY[index % StringCrypt.KEY.size].toInt() xor (offset + index))
            }
        }
        if (key == watchedKey) {
            // Reads the new value as a string; it needs both a value and an attached activity
            // before doing anything.
            val value = sharedPreferences?.getString(key, null)
            val activity = activity
            if (activity != null && value != null) {
                // Logs an analytics event only for the two recognised values; any other value is
                // still persisted below, without an event.
                if (value == StringUnscrambler.unscramble("", (Seeds.next() xor 0x363a).toShort(),
                        (Seeds.next() xor 27492).toShort())) {
                    Analytics.log(AnalyticsEvent.OPTION_SELECTED)
                } else if (value == StringDecoder.decode("", (SeedGenerator.next() xor -6286).toShort(),
                        (SeedGenerator.next() xor -32126).toShort())) {
                    Analytics.log(AnalyticsEvent.ALTERNATIVE_SELECTED)
                }
                val app = activity.application as BankIDApplication
                // Persists the chosen locale through localeManager, using the activity and
                // deviceInfo.
                app.localeManager.persistLocale(activity, value, app.deviceInfo)
                controller.onCancel()
                // Rebuilds last, so languagePref is set from the newly persisted locale and every
                // label is fetched again.
                refreshPreferences()
            }
        }
    }

}
