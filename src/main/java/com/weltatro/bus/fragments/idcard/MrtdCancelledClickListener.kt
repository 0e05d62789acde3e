package com.weltatro.bus.fragments.idcard

import android.view.View
import vh.ClickAction

/** A settings row's click: runs the row's [action] through the fragment's static row click. */
class MrtdCancelledClickListener(private val action: ClickAction<*>, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        IdCardSettingsUiFragment.dispatchRowClick(action, view)
    }
}
