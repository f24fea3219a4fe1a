package callbacks

/** Kotlin's own `() -> Unit` under the name the callers use. */
typealias ZeroArgFunction = () -> Unit
