package com.weltatro.bus.activities.preferences

import android.app.Activity
import android.content.Context
import androidx.preference.Preference
import app.ui.FaceStepUpSession
import com.weltatro.cava.BisaIdentity
import core.ItemStyle
import core.PreferenceMode

/**
 * One identity as a row of the settings: its name as the title and its issuer as the summary. The row at the top
 * of an identity's own page ([ItemStyle.ROOT]) is no entry to pick.
 */
class BankIDPreference(
    @Suppress("UNUSED_PARAMETER") activity: Activity?,
    context: Context,
    session: FaceStepUpSession,
    style: ItemStyle,
    @Suppress("UNUSED_PARAMETER") isMultiple: Boolean,
    @Suppress("UNUSED_PARAMETER") mode: PreferenceMode
) : Preference(context) {
    init {
        val identity = BisaIdentity(session.nativeObject)
        title = identity.name
        summary = identity.issuerName
        isPersistent = false
        isSelectable = style != ItemStyle.ROOT
    }
}
