package app.delegate

/** The adapters' observable item lists are Kotlin's observable property delegate. */
typealias ObservableProperty<T> = kotlin.properties.ObservableProperty<T>
