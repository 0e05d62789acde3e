package com.weltatro.bus.activities.preferences

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.AboutUiFragment
import vh.AboutController
import vh.AboutViewModel

/** The about screen: hosts [AboutUiFragment] and answers its hidden gestures with the technical information. */
class AboutActivity : BankIDActivity(), AboutController {

    private val viewModel: AboutViewModel by lazy { AboutViewModel.of(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment is handed its controller whenever it attaches, also after the activity is made again.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is AboutUiFragment) fragment.controller = this
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.about_activity)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.about_title)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.about_fragment, AboutUiFragment()).commitNow()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /** Shows the technical information. */
    override fun onInfoTaps() {
        AlertDialog.Builder(this)
            .setTitle(R.string.about_technical_title)
            .setMessage(viewModel.technicalInfo())
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Hands the technical information to another app, for support. */
    override fun onActionTaps() {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, viewModel.technicalInfo())
        startActivity(Intent.createChooser(send, getString(R.string.about_technical_title)))
    }

    /** Copies the technical information. */
    override fun onLongPress() {
        val clipboard = getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.about_technical_title), viewModel.technicalInfo()))
        Toast.makeText(this, R.string.about_copied, Toast.LENGTH_SHORT).show()
    }
}
