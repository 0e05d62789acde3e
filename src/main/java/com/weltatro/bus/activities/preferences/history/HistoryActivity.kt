package com.weltatro.bus.activities.preferences.history

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.preferences.history.HistoryUiFragment
import wz.HistoryCallbacks

/** The history screen (it was missing): hosts [HistoryUiFragment] and opens the picked event's details. */
class HistoryActivity : BankIDActivity(), HistoryCallbacks {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment is handed its callbacks whenever it attaches, also after the activity is made again.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is HistoryUiFragment) fragment.callbacks = this
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.history_activity)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.history_title)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.history_fragment, HistoryUiFragment()).commitNow()
        }
    }

    /** The fragment's view stands once the screen has started: its list and search are set up then. */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val fragment = supportFragmentManager.findFragmentById(R.id.history_fragment) as HistoryUiFragment
        fragment.setUpHistoryList()
        fragment.setHasOptionsMenu(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onEventSelected(detail: String) {
        startActivity(Intent(this, HistoryDetailsActivity::class.java).putExtra(EXTRA_DETAIL, detail))
    }

    companion object {
        const val EXTRA_DETAIL = "detail"
    }
}
