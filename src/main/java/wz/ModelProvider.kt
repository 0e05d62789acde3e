package wz

/** The library's view model provider, under the name the history screen calls it. */
typealias ModelProvider = androidx.lifecycle.ViewModelProvider
