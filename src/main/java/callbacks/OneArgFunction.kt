package callbacks

/** Kotlin's own `(P) -> R` under the name the callers use. */
typealias OneArgFunction<P, R> = (P) -> R
