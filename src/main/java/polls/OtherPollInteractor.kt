package polls

/** The other-poll interactor under the name the core dispatchers import (held until interactors.OtherPollInteractor lands). */
typealias OtherPollInteractor = interactors.OtherPollInteractor
