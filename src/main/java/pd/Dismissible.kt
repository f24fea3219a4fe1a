package pd

/** The filter side sheet host under the name this package's callers use. */
typealias Dismissible = dialogs.Dismissible
