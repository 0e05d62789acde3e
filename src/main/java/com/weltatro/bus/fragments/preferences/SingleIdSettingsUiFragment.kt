/*
 * Builds a preference screen for one identity from an XML resource and fits it to a
 * FaceStepUpSession. The activity-scoped AuthViewModel3 decides which rows stay. setIdentity
 * reinflates the resource, finds rows by decoded keys, orders them after a new BankIDPreference
 * header, and removes rows whose condition fails. Rows that stay get titles and summaries through
 * TextLookup and click listeners that forward to the SingleIdSettingsListener in viewModel.
 * viewModel must be assigned before any row is clicked, and setIdentity must run while the
 * fragment is attached, because the view model lookup needs the activity.
 */
package com.weltatro.bus.fragments.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltatro.bus.activities.preferences.BankIDPreference
import app.ui.AuthViewModel3
import app.ui.CharDecoder
import app.ui.FaceStepUpSession
import app.ui.KeyTable
import app.ui.PcgRandom
import app.ui.SeedGenerator
import app.ui.SeedGenerator2
import app.ui.SeededRandom
import app.ui.Seeds
import app.ui.SingleKeyStringDecoder
import app.ui.StringCursor
import app.ui.StringDecoder
import app.ui.TextLookup
import app.ui.ViewSpacingHelper
import app.ui.XmlResources
import app.ui.SingleIdSettingsListener
import com.weltatro.cava.BisaPlatformInfo
import core.ItemStyle
import core.PreferenceMode

class SingleIdSettingsUiFragment : PreferenceFragmentCompat() {

    companion object {
        /**
         * Scopes the view model to the hosting activity, so every fragment of that activity shares
         * one AuthViewModel3; requireActivity throws if the fragment is not attached.
         */
        private fun getSettingsFrom(fragment: SingleIdSettingsUiFragment): AuthViewModel3 {
            return ViewModelProvider(fragment.requireActivity()).get(AuthViewModel3::class.java)
        }
    }

    /**
     * Lazy, so the lookup runs on first use inside setIdentity rather than at construction, when
     * no activity exists yet.
     */
    private val authViewModel: AuthViewModel3 by lazy {
        getSettingsFrom(this)
    }

    /**
     * Receives every row click; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SingleIdSettingsListener

    // Rebuilds a string by mapping each decoded code point together with its index through [transform].
    private fun decodeString(encoded: String, transform: (Int, Int) -> Int): String {
        // Sized by char count, which is never less than the number of code points, so the buffer
        // cannot overflow; only the first index entries become the result.
        val codePoints = IntArray(encoded.length)
        val cursor = StringCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val decoder = CharDecoder.of(codePoint)
            // Each code point is turned into a plain value by its CharDecoder, shifted by
            // transform using its position, and turned back by the same decoder.
            codePoints[index] = decoder.encode(transform(decoder.decode(codePoint), index))
            index++
        }
        return String(codePoints, 0, index)
    }

    fun setIdentity(session: FaceStepUpSession?) {
        // Clears earlier rows so that repeated calls rebuild the screen from the resource instead
        // of stacking duplicates.
        preferenceScreen?.removeAll()
        addPreferencesFromResource(XmlResources.singleIdSettings)
        val group = preferenceScreen
        // With no session the screen keeps the resource rows as inflated, with no header and no
        // click listeners.
        if (session == null) return

        val changeIdPref = findPreference<Preference>(
            StringDecoder.decode(
                "",
                (SeedGenerator.seed() xor -22447).toShort(),
                (SeedGenerator.seed() xor -31682).toShort()
            )
        )

        val changePinShift = (SeedGenerator.seed() xor -20146).toShort()
        // The same key is reused further down as the TextLookup key for this row's title.
        val changePinKey = decodeString("") { decoded, index ->
            decoded - (changePinShift + changePinShift + index)
        }
        val changePinPref = findPreference<Preference>(changePinKey)

        val faceStepUpShift = (SeedGenerator2.seed() xor 0x45d3).toShort()
        val faceStepUpPref = findPreference<Preference>(decodeString("") { decoded, index ->
            decoded - (faceStepUpShift.toInt() xor index)
        })

        val resetShift = (SeedGenerator2.seed() xor 0x7728).toShort()
        val resetPref = findPreference<Preference>(decodeString("") { decoded, index ->
            resetShift + resetShift + index + decoded
        })

        val cancelShift = (Seeds.seed() xor -1360).toShort()
        val cancelOffset = (Seeds.seed() xor -21848).toShort()
        val cancelKey = decodeString("") { decoded, index ->
            cancelShift + index + decoded + cancelOffset
        }
        val cancelPref = findPreference<Preference>(cancelKey)

        // The header is created in code, not read from the resource, and is bound to the session.
        val headerPref = BankIDPreference(
            activity,
            preferenceManager.context, session,
            ItemStyle.ROOT, false, PreferenceMode.DEFAULT
        )
        // Rows are ordered relative to the change-id row. If it has order 5, the header gets 5,
        // change PIN 6, change id 7, face step-up 8, reset 9 and cancel 10. If that row is
        // missing, the sequence starts at 0.
        val baseOrder = changeIdPref?.order ?: 0
        headerPref.order = baseOrder
        changePinPref?.order = baseOrder + 1
        changeIdPref?.order = baseOrder + 2
        faceStepUpPref?.order = baseOrder + 3
        resetPref?.order = baseOrder + 4
        cancelPref?.order = baseOrder + 5

        val group2 = group
        group2.addPreference(headerPref)

        val hasNfc = BisaPlatformInfo.hasNFCSupport()
        val capList = listOf(headerPref, changePinPref, changeIdPref, faceStepUpPref, resetPref, cancelPref)
        // Set on every row, including rows removed below, so icon spacing follows whether the
        // device has NFC.
        capList.forEach { preference -> preference?.isIconSpaceReserved = hasNfc }

        // Each of the four checks from here on either wires its row or removes it from the screen,
        // so a conditional row appears only when its view model check passes.
        if (authViewModel.loggedIn(session)) {
            changePinPref?.setTitle(TextLookup.text(changePinKey))
            changePinPref?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener { onChangePinClick(this, it) }
        } else {
            changePinPref?.let { group2.removePreference(it) }
        }

        if (authViewModel.stepUpRequired(session)) {
            changeIdPref?.setTitle(
                TextLookup.text(SingleKeyStringDecoder.decode("", (SeededRandom.seed() xor -32689).toShort()))
            )
            changeIdPref?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener { onRemoveIdClick(this, it) }
        } else {
            changeIdPref?.let { group2.removePreference(it) }
        }

        if (authViewModel.completed(session)) {
            faceStepUpPref?.let { preference ->
                val shift = (SeedGenerator2.seed() xor 0xc0c).toShort()
                val factor = (SeedGenerator2.seed() xor 0x3311).toShort()
                preference.setTitle(TextLookup.text(decodeString("") { decoded, index ->
                    decoded - (KeyTable.keys[index % KeyTable.keys.size] xor (index * factor + shift))
                }))
            }
            faceStepUpPref?.let { preference ->
                val shift = (SeedGenerator2.seed() xor 0x183a).toShort()
                preference.setSummary(TextLookup.text(decodeString("") { decoded, index ->
                    shift + shift + shift + index + decoded
                }))
            }
            faceStepUpPref?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener { onFaceStepUpClick(this, it) }
        } else {
            faceStepUpPref?.let { group2.removePreference(it) }
        }

        // Unlike the other checks, this one does not take the session and depends only on view
        // model state.
        if (authViewModel.isExpired()) {
            resetPref?.let { preference ->
                val shift = (SeedGenerator2.seed() xor 0x4896).toShort()
                val factor = (SeedGenerator2.seed() xor 0x2af8).toShort()
                preference.setTitle(TextLookup.text(decodeString("") { decoded, index ->
                    ((index * factor) xor shift.toInt()) + decoded
                }))
            }
            resetPref?.let { preference ->
                val shift = (PcgRandom.seed() xor -2490).toShort()
                val offset = (PcgRandom.seed() xor -27831).toShort()
                preference.setSummary(TextLookup.text(decodeString("") { decoded, index ->
                    decoded - (shift + index) - offset
                }))
            }
            resetPref?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener { onResetClick(this, it) }
        } else {
            resetPref?.let { group2.removePreference(it) }
        }

        // Cancel has no condition and stays whenever it was found; it is titled from the same key
        // used to look it up.
        cancelPref?.setTitle(TextLookup.text(cancelKey))
        cancelPref?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener { onCancelClick(this, it) }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(XmlResources.singleIdSettings, rootKey)
    }

    override fun onCreateRecyclerView(inflater: LayoutInflater, parent: ViewGroup, savedInstanceState: Bundle?): RecyclerView {
        val view = super.onCreateRecyclerView(inflater, parent, savedInstanceState)
        // Turns off item animations so rows added or removed by setIdentity change without
        // animating.
        view.itemAnimator = null
        ViewSpacingHelper.apply(view)
        return view
    }

    /**
     * Each click handler gets this fragment as its first argument and returns true, which tells
     * the preference framework the click was handled and needs no further processing.
     */
    fun onChangePinClick(fragment: SingleIdSettingsUiFragment, preference: Preference): Boolean {
        fragment.viewModel.onChangePin()
        return true
    }

    fun onRemoveIdClick(fragment: SingleIdSettingsUiFragment, preference: Preference): Boolean {
        fragment.viewModel.onRemoveId()
        return true
    }

    fun onFaceStepUpClick(fragment: SingleIdSettingsUiFragment, preference: Preference): Boolean {
        fragment.viewModel.onClickedFaceStepUp()
        return true
    }

    fun onResetClick(fragment: SingleIdSettingsUiFragment, preference: Preference): Boolean {
        fragment.viewModel.onReset()
        return true
    }

    fun onCancelClick(fragment: SingleIdSettingsUiFragment, preference: Preference): Boolean {
        fragment.viewModel.onCancel()
        return true
    }
}
