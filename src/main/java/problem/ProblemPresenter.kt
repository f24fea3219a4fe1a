package problem

import app.data.requests.AppServiceLocator
import appcontext.AppContextHolder

/** Presenter of the problems flow, made from the activity's scoped component. */
class ProblemPresenter(val serviceLocator: AppServiceLocator, val config: Any?) : AppContextHolder()
