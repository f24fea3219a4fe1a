package listadapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/** A list adapter whose rows are set as one list (the sectioned diff adapters of the cards). */
typealias ItemAdapter<T> = AsyncListDifferDelegationAdapter<T>
