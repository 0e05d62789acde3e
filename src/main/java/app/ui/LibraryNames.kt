package app.ui

// Library classes that the code names under other names (GUIDE rule 5).
typealias ViewModelProvider = androidx.lifecycle.ViewModelProvider
typealias FragmentEntryPoint = androidx.annotation.Keep
typealias FragmentMarker = androidx.annotation.Keep
