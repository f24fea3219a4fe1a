package pi

/** Kotlin's own function types under the names the callers use. */
typealias ZeroArgFunction<R> = () -> R

typealias OneArgFunction<P, R> = (P) -> R
