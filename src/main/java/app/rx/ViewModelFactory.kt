package app.rx

/**
 * The factory field of the geo card and ware confirm screens: AppComponentImpl hands them
 * different factories (screens.ViewModelFactory, app.content.list.ContentViewModelFactory).
 */
typealias ViewModelFactory = androidx.lifecycle.ViewModelProvider.Factory
