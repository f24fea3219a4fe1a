package stores

/** The store card list's adapter. */
typealias StoreCardListAdapter = app.store.adapters.CardStoreAdapter
