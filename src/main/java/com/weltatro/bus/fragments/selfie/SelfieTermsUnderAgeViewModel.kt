package com.weltatro.bus.fragments.selfie

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.AppViewModel

/** The under-age terms page's model: its screen's. */
internal fun Fragment.newSelfieTermsUnderAgeViewModel(): AppViewModel =
    ViewModelProvider(requireActivity())[AppViewModel::class.java]
