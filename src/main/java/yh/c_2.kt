package yh

/** Two-argument mapping step: the served RxJava BiFunction. */
typealias c_2<T1, T2, R> = io.reactivex.functions.BiFunction<T1, T2, R>
