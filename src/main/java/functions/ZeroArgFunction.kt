package functions

/** A function of no arguments: Kotlin's own `() -> R` under the name the callers use. */
typealias ZeroArgFunction<R> = () -> R
