package account

import androidx.fragment.app.Fragment
import appcontext.AppContextHolder

/** Presenter of a flow whose screens ask it to inject them; the account screens need nothing injected. */
abstract class FlowPresenter : AppContextHolder() {
    open fun inject(fragment: Fragment) {}
}
