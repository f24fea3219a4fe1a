package types

/** Gson's type token, under the name the poll file list uses for its element type. */
typealias GenericType<T> = com.google.gson.reflect.TypeToken<T>
