package com.weltatro.bus.fragments.preferences.history

import android.view.View

/** The history search opened: reported as the fragment's history action. */
class SearchTextListener : View.OnClickListener {
    override fun onClick(view: View) = HistoryUiFragment.trackHistoryAction(view)
}
