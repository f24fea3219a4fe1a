package app.territories.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.quadatro.core.data.model.LocationInfo
import com.quadatro.core.data.model.LocationInfoChanges
import com.quadatro.core.system.extensions.SwitchedCallback
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableCreate
import com.quadatro.orgovik.features.territories.domain.TreeInterractor

class TreeViewModel2(
        @JvmField val interactor: TreeInterractor,
        preferences: SharedPreferences
) : ViewModel() {
    /**
     * Starts as null until assigned, so readers must handle the unset case.
     */
    @JvmField
    var location: LocationInfo? = null

    /** The edited location, under the name the card's listeners use. */
    var locationInfo: LocationInfo?
        get() = location
        set(value) {
            location = value
        }

    /**
     * Stores the edited location's fields as its changes for the upload (as the card's save click
     * does); completes at once with no location.
     */
    fun save(): Completable = location?.run {
        CompletableCreate(
            SwitchedCallback(
                LocationInfoChanges(
                    id, availability, floors, entrances, flats, condition, houseType, oktmo,
                    internalWallMaterial, managementOrganizationUrl, managementOrganizationName,
                    commissioningYear, lifecyclePhase, reconstructionYear, elevators,
                    nonResidentialPremises, totalAreaOfResidentialPremises,
                    totalAreaOfNonResidentialPremises, emergencyStatus, wearPercent
                ),
                interactor.locationsRepository,
                3
            )
        )
    } ?: Completable.complete()
}
