package storecontext

import app.data.requests.AppServiceLocator
import appcontext.AppContextHolder

/** Presenter of the store flow, made from the activity's scoped component. */
class StoreContextHolder(val serviceLocator: AppServiceLocator, val config: Any?) : AppContextHolder()
