package com.weltatro.bus.fragments

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatro.bus.R

/** The selfie terms page's texts and whether the user has ticked the consent; shared with its screen. */
class SelfieTermsViewModel(application: Application) : AndroidViewModel(application) {
    private var accepted = false

    fun titleText(): String = getApplication<Application>().getString(R.string.selfie_terms_title)

    fun bodyText(): String = getApplication<Application>().getString(R.string.selfie_terms_body)

    fun checkboxText(): String = getApplication<Application>().getString(R.string.selfie_terms_checkbox)

    fun acceptText(): String = getApplication<Application>().getString(R.string.selfie_terms_accept)

    fun isAccepted(): Boolean = accepted

    fun setAccepted(accepted: Boolean) {
        this.accepted = accepted
    }
}

internal fun Fragment.newSelfieTermsViewModel(): SelfieTermsViewModel =
    ViewModelProvider(requireActivity())[SelfieTermsViewModel::class.java]
