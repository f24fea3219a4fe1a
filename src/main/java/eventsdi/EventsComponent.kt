package eventsdi

import app.data.requests.AppServiceLocator
import appcontext.AppContextHolder

/** Component of the events flow, made from the activity's scoped component. */
class EventsComponent(val serviceLocator: AppServiceLocator, val config: Any?) : AppContextHolder()
