package androidx.room

/** One statement reported by the query-interceptor database [p]: its callback [q], SQL [r] and arguments [s]. */
class s_2(@JvmField val q: p.a_2, @JvmField val r: String, @JvmField val s: List<Any?>)
