package account

import app.data.requests.AppServiceLocator

/** Presenter of the account flow, made from the activity's scoped component. */
class AccountFlowPresenter(val serviceLocator: AppServiceLocator) : FlowPresenter()
