/*
 * Builds the preference screen for one card entry. initPreferences reloads the ID layout and looks
 * up four preferences by keys computed at runtime. It puts a new BankIDPreference ahead of them
 * and then keeps and titles, or removes, each one according to what SettingsViewModel reports for
 * the entry. Clicks on kept preferences go through the companion's static handlers, which forward
 * to settings, so settings must be assigned before any click. onCreatePreferences loads the same
 * layout and requires the host activity to be a BankIDActivity.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltatro.bus.R
import com.weltatro.bus.activities.preferences.BankIDPreference
import com.weltatro.bus.application.BankIDActivity
import vh.ActivityUtil
import app.ui.BiasSeed
import vh.CardEntry
import vh.CardMode
import vh.CardStyle
import vh.CharCodec
import app.ui.CodePointIterator
import app.ui.DoubleKeyDecoder
import vh.FeatureFlags
import app.ui.KeyTable
import vh.Keep
import vh.Localization
import app.ui.MaskSeed
import app.ui.OffsetSeed
import vh.SettingsViewModel
import app.ui.ShiftSeed
import vh.SingleIdSettings
import app.ui.SingleKeyDecoder
import app.ui.StrideSeed

@Keep
class SingleIdSettingsUiFragment : PreferenceFragmentCompat() {
	/**
	 * Receives every click forwarded by the companion handlers; if it is still unassigned, the
	 * first click throws UninitializedPropertyAccessException.
	 */
	lateinit var settings: SingleIdSettings
	/**
	 * Created on first access and scoped to this fragment, so repeated calls to initPreferences
	 * reuse the same instance.
	 */
	private val viewModel: SettingsViewModel by lazy { ViewModelProvider(this)[SettingsViewModel::class.java] }

	/**
	 * Safe to call again: clearing the screen before reloading the resource keeps preferences from
	 * a previous call from piling up.
	 */
	fun initPreferences(id: CardEntry?) {
		preferenceScreen?.removeAll()
		addPreferencesFromResource(R.xml.preferences_id)

		val screen = preferenceScreen

		// The screen is already reset at this point, so a null id leaves the plain layout from the
		// resource.
		id ?: return

		// look up the preferences defined in the resource
		val idPref = findPreference<Preference>(run {
			// Both shorts come from BiasSeed; each code point is decoded, shifted by first +
			// second + its index, and re-encoded with the codec chosen for that code point.
			val first = (BiasSeed.value() xor 0xbf83).toShort()
			val second = (BiasSeed.value() xor 0x4347.inv()).toShort()
			// The buffer is sized to the source length as an upper bound, and count records how
			// many slots were filled, so the result takes only those.
			val chars = IntArray("".length)
			val iterator = CodePointIterator("")
			var count = 0
			while (iterator.hasNext()) {
				val codePoint = iterator.next()
				val codec = CharCodec.forCodePoint(codePoint)
				chars[count] = codec.encode(first + count + codec.decode(codePoint) + second)
				count++
			}
			String(chars, 0, count)
		})
		val shortcutKey = run {
			// From each code point this subtracts the table entry at count modulo the table size,
			// XORed with count * stride + offset; the modulo makes the table repeat when the
			// source is longer than it.
			val offset = (StrideSeed.value() xor 0xaa0).toShort()
			val stride = (StrideSeed.value() xor 0x58b8).toShort()
			val chars = IntArray("".length)
			val iterator = CodePointIterator("")
			var count = 0
			while (iterator.hasNext()) {
				val codePoint = iterator.next()
				val codec = CharCodec.forCodePoint(codePoint)
				val keys = KeyTable.KEYS
				val mask = keys[count % keys.size].toInt()
				chars[count] = codec.encode(codec.decode(codePoint) - (mask xor (count * stride + offset)))
				count++
			}
			String(chars, 0, count)
		}
		val idShortcutPref = findPreference<Preference>(shortcutKey)
		val idToCardPref = findPreference<Preference>(
			SingleKeyDecoder.decode("", (OffsetSeed.value() xor -17933).toShort())
		)
		// Kept in a variable because the same key is later used to look up the history title.
		val historyKey = DoubleKeyDecoder.decode(
			"",
			(BiasSeed.value() xor -2833).toShort(),
			(BiasSeed.value() xor 0x68b0.inv()).toShort()
		)
		val idHistoryPref = findPreference<Preference>(historyKey)

		// create a new BankIDPreference
		val newIdPref = BankIDPreference(
			activity, preferenceManager.`_᫃᫉__4`(), id,
			CardStyle.DEFAULT, false, CardMode.DEFAULT
		)

		// set the order of the preferences
		val order = idPref?.order ?: 0
		// Orders start from idPref's original order, or 0 if it is absent. For example, with order
		// 5 the new preference gets 5, the shortcut 6, the ID 7, the card 8 and the history 9.
		newIdPref.order = order
		idShortcutPref?.order = order + 1
		idPref?.order = order + 2
		idToCardPref?.order = order + 3
		idHistoryPref?.order = order + 4

		// add the new BankIDPreference to the screen
		screen.addPreference(newIdPref)

		// The same flag reaches all five preferences before any of them can be removed below.
		val isEnabled = FeatureFlags.isEnabled(context)
		newIdPref.`_᫔᫅`(isEnabled)
		idShortcutPref?.`_᫔᫅`(isEnabled)
		idPref?.`_᫔᫅`(isEnabled)
		idToCardPref?.`_᫔᫅`(isEnabled)
		idHistoryPref?.`_᫔᫅`(isEnabled)

		// set the title and click listener for the ID shortcut preference, or remove it
		if (viewModel.hasFirst(id)) {
			// The lookup key doubles as the localization key for the title.
			idShortcutPref?.title = Localization.getText(shortcutKey)
			// When hasFirst is false, the preference is removed only if it was found.
			idShortcutPref?.onPreferenceClickListener = Preference.OnPreferenceClickListener { onPrimaryClick(this, it) }
		} else if (idShortcutPref != null) screen.removePreference(idShortcutPref)

		// set the title and click listener for the ID preference, or remove it
		if (viewModel.hasSecond(id)) {
			idPref?.title = Localization.getText(run {
				// One key is used twice, so each code point gets 2 * key + its index added.
				val key = (OffsetSeed.value() xor -28365).toShort()
				val chars = IntArray("".length)
				val iterator = CodePointIterator("")
				var count = 0
				while (iterator.hasNext()) {
					val codePoint = iterator.next()
					val codec = CharCodec.forCodePoint(codePoint)
					chars[count] = codec.encode(key + key + count + codec.decode(codePoint))
					count++
				}
				String(chars, 0, count)
			})
			idPref?.onPreferenceClickListener = Preference.OnPreferenceClickListener { onSecondaryClick(this, it) }
		} else if (idPref != null) screen.removePreference(idPref)

		// set the title, summary and click listener for the ID to card preference, or remove it
		if (viewModel.hasThird(id)) {
			idToCardPref?.title = Localization.getText(run {
				// The amount added is (2 * key + index) XOR the table entry at index modulo the
				// table size.
				val key = (MaskSeed.value() xor 0x4244).toShort()
				val chars = IntArray("".length)
				val iterator = CodePointIterator("")
				var count = 0
				while (iterator.hasNext()) {
					val codePoint = iterator.next()
					val codec = CharCodec.forCodePoint(codePoint)
					val keys = KeyTable.KEYS
					val mixed = (key + key + count) xor keys[count % keys.size].toInt()
					chars[count] = codec.encode(mixed + codec.decode(codePoint))
					count++
				}
				String(chars, 0, count)
			})
			idToCardPref?.summary = Localization.getText(run {
				// Each code point loses (index * stride) XOR offset, because xor binds more
				// loosely than multiplication.
				val offset = (ShiftSeed.value() xor 0x183b).toShort()
				val stride = (ShiftSeed.value() xor 0xe75).toShort()
				val chars = IntArray("".length)
				val iterator = CodePointIterator("")
				var count = 0
				while (iterator.hasNext()) {
					val codePoint = iterator.next()
					val codec = CharCodec.forCodePoint(codePoint)
					chars[count] = codec.encode(codec.decode(codePoint) - (count * stride xor offset.toInt()))
					count++
				}
				String(chars, 0, count)
			})
			idToCardPref?.onPreferenceClickListener = Preference.OnPreferenceClickListener { onTertiaryClick(this, it) }
		} else if (idToCardPref != null) screen.removePreference(idToCardPref)

		// set the title and click listener for the ID history preference
		idHistoryPref?.title = Localization.getText(historyKey)
		// Unlike the other three, history is never removed; it gets its title and listener
		// whenever it exists.
		idHistoryPref?.onPreferenceClickListener = Preference.OnPreferenceClickListener { onQuaternaryClick(this, it) }
	}

	override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
		// Loads the layout with rootKey; initPreferences later clears the screen and reloads this
		// same resource.
		setPreferencesFromResource(R.xml.preferences_id, rootKey)
		// Throws ClassCastException if the hosting activity is not a BankIDActivity.
		ActivityUtil.init(activity as BankIDActivity)
	}

	override fun onCreateRecyclerView(
		inflater: LayoutInflater,
		parent: ViewGroup?,
		savedInstanceState: Bundle?
	): RecyclerView {
		// Turns off item animations, so preferences added, removed or reordered by initPreferences
		// appear without animated transitions.
		return super.onCreateRecyclerView(inflater, parent, savedInstanceState).also { it.itemAnimator = null }
	}

	companion object {
		@JvmStatic
		fun onPrimaryClick(fragment: SingleIdSettingsUiFragment, preference: Preference) = true.apply {
			fragment.settings.onPrimary()
		}

		@JvmStatic
		fun onSecondaryClick(fragment: SingleIdSettingsUiFragment, preference: Preference) = true.apply {
			fragment.settings.onSecondary()
		}

		@JvmStatic
		fun onTertiaryClick(fragment: SingleIdSettingsUiFragment, preference: Preference) = true.apply {
			fragment.settings.onTertiary()
		}

		@JvmStatic
		fun onQuaternaryClick(fragment: SingleIdSettingsUiFragment, preference: Preference) = true.apply {
			fragment.settings.onQuaternary()
		}
	}
}
