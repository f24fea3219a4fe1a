/*
 * One click listener shared by many screens: kind picks a branch and target is cast to the type
 * that branch expects, so a mismatched pair throws ClassCastException on click. Most branches
 * forward the clicked view to a static helper on the target's class or call one method on the
 * target. The location-card branch checks the edited fields in a fixed order, shows a warning for
 * the first one that fails, and saves the changes through the repository only when all pass.
 */
package com.quadatro.orgovik.features.territories.presentation.card.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import com.irozon.sneaker.Sneaker
import com.quadatro.core.data.model.LocationInfoChanges
import com.quadatro.core.system.extensions.SwitchedCallback
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.territories.presentation.geocard.view.GeoCameraFragment
import com.quadatro.orgovik.features.territories.presentation.geocard.view.GeoCardFragment
import com.quadatro.orgovik.features.territories.presentation.geocard.view.MapPointFragment
import com.quadatro.orgovik.features.territories.presentation.geocard.view.PicturesFragment
import com.quadatro.orgovik.features.user.presentation.view.UserCardFragment
import com.quadatro.orgovik.features.votercard.presentation.view.VoterFragment
import com.quadatro.orgovik.features.ware.presentation.view.WareCardFragment
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.showSneakOnFragment
import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace
import com.quadatro.uikit.multilineChips.MultilineChip
import com.yandex.mapkit.Animation
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import io.reactivex.internal.operators.completable.CompletableCreate
import strings.StringDecoder

/**
 * Both target and kind are fixed at construction, so each instance always performs the same single
 * action.
 */
class CardClickListener(val target: Any, val kind: Int): View.OnClickListener{
    override fun onClick(v: View?) {
        when(kind){
            0 -> {
                target as GeoPointMapFragment

                // Does nothing when no user position is known; otherwise moves the camera there at
                // zoom 16, azimuth and tilt 0, with a smooth animation of duration 1F.
                target.userPosition?.run {
                    (target.requireView().findViewById<MapView>(R.id.mapView)).map.move(CameraPosition(this, 16F, 0F, 0F), Animation(Animation.Type.SMOOTH, 1F), null)
                }

            }
            1 -> {
                target as LocationCardFragment

                // Validates the edited location info before saving it.
                when {
                    // Each check reads a null location or null field as valid through ?: false, so
                    // only values that are set are tested, and the first failing case wins; this
                    // one requires the whole URL to match Android's WEB_URL pattern.
                    target.viewModel.location?.managementOrganizationUrl?.let { !Patterns.WEB_URL.matcher(it).matches() }?: false -> {
                        // Every failure shows an attention sneak with a title and message from
                        // StringDecoder for 2000 and leaves the click without saving.
                        target.showSneakOnFragment(
                            StringDecoder.decode(-1289588380724175L),
                            StringDecoder.decode(-1289687164971983L),
                            2000,
                            SneakType.ATTENTION
                        )
                    }
                    // Elvis binds tighter than the comparison, so this reads (length ?: 0) > 100;
                    // a null phase counts as length 0 and passes.
                    target.viewModel.location?.lifecyclePhase?.length?: 0 > 100 -> {
                        target.showSneakOnFragment(
                            StringDecoder.decode(-1289901913336783L),
                            StringDecoder.decode(-1290000697584591L),
                            2000,
                            SneakType.ATTENTION
                        )
                    }
                    // Year bounds are inclusive: 3000 passes, 0 or 3001 fails.
                    target.viewModel.location?.reconstructionYear?.toInt()?.run { this !in 1..3000 }?: false -> {
                        target.showSneakOnFragment(
                            StringDecoder.decode(-1290284165426127L),
                            StringDecoder.decode(-1290382949673935L),
                            2000,
                            SneakType.ATTENTION
                        )
                    }
                    // Only a value strictly above 100000 fails; exactly 100000 is accepted.
                    target.viewModel.location?.totalAreaOfResidentialPremises?.toFloat()?.run { this > 100000F }?: false -> {
                        target.showSneakOnFragment(
                            StringDecoder.decode(-1290606287973327L),
                            StringDecoder.decode(-1290705072221135L),
                            2000,
                            SneakType.ATTENTION
                        )
                    }
                    // Same 1..3000 range as the reconstruction year.
                    target.viewModel.location?.commissioningYear?.toInt()?.run { this !in 1..3000 } ?: false -> {
                        target.showSneakOnFragment(
                            StringDecoder.decode(-1290984245095375L),
                            StringDecoder.decode(-1291083029343183L),
                            2000,
                            SneakType.ATTENTION
                        )
                    }
                    // Same strict 100000 limit as the residential area.
                    target.viewModel.location?.totalAreaOfNonResidentialPremises?.toFloat()?.run { this > 100000F } ?: false -> {
                        target.showSneakOnFragment(
                            StringDecoder.decode(-1291259123002319L),
                            StringDecoder.decode(-1291357907250127L),
                            2000,
                            SneakType.ATTENTION
                        )
                    }
                    // Zero is allowed here, unlike floors, flats and entrances, which must be at
                    // least 1.
                    target.viewModel.location?.nonResidentialPremises?.toInt()?.run { this !in 0..1000 } ?: false -> {
                        target.showSneakOnFragment(
                            StringDecoder.decode(-1291645670058959L),
                            StringDecoder.decode(-1291744454306767L),
                            2000,
                            SneakType.ATTENTION
                        )
                    }
                    // Floors must lie in 1..100, so 0 or 101 fails.
                    target.viewModel.location?.floors?.toInt()?.run { this !in 1..100 } ?: false -> {
                        target.showSneakOnFragment(
                            StringDecoder.decode(-1291984972475343L),
                            StringDecoder.decode(-1292083756723151L),
                            2000,
                            SneakType.ATTENTION
                        )
                    }
                    // Unlike the other checks, a null oktmo gives true, negated to false, so it
                    // passes; a set value must match oktmoPattern as a whole string, and the Regex
                    // is rebuilt on each click.
                    !(target.viewModel.location?.oktmo?.matches(Regex(target.oktmoPattern)) ?: true)-> {
                        target.showSneakOnFragment(
                            StringDecoder.decode(-1292272735284175L),
                            StringDecoder.decode(-1292371519531983L),
                            2000,
                            SneakType.ATTENTION
                        )
                    }
                    // Flats must lie in 1..1000 inclusive.
                    target.viewModel.location?.flats?.toInt()?.run { this !in 1..1000 } ?: false -> {
                        target.showSneakOnFragment(
                            StringDecoder.decode(-1292530433321935L),
                            StringDecoder.decode(-1292629217569743L),
                            2000,
                            SneakType.ATTENTION
                        )
                    }
                    // A name longer than 200 characters fails; null counts as 0.
                    target.viewModel.location?.managementOrganizationName?.length?: 0 > 200 -> {
                        target.showSneakOnFragment(
                            StringDecoder.decode(-1292826786065359L),
                            StringDecoder.decode(-1292925570313167L),
                            2000,
                            SneakType.ATTENTION
                        )
                    }
                    // Elevators accept 0..1000, so a building without elevators passes.
                    target.viewModel.location?.elevators?.toInt()?.run { this !in 0..1000 } ?: false -> {
                        target.showSneakOnFragment(
                            StringDecoder.decode(-1293204743187407L),
                            StringDecoder.decode(-1293303527435215L),
                            2000,
                            SneakType.ATTENTION
                        )
                    }
                    // Entrances must lie in 1..200 inclusive.
                    target.viewModel.location?.entrances?.toInt()?.run { this !in 1..200 } ?: false -> {
                        target.showSneakOnFragment(
                            StringDecoder.decode(-1293496800963535L),
                            StringDecoder.decode(-1293595585211343L),
                            2000,
                            SneakType.ATTENTION
                        )
                    }
                    else -> {

                        (target.viewModel.location?.run {
                            // Copies the location's fields into LocationInfoChanges and runs
                            // SwitchedCallback with mode 3 against the repository once subscribed;
                            // with no location the elvis substitutes an already completed
                            // Completable, so nothing is sent. The chain is bound to the
                            // fragment's view and ends when that view detaches.
                            CompletableCreate(
                                SwitchedCallback(
                                    LocationInfoChanges(
                                        id,
                                        availability,
                                        floors,
                                        entrances,
                                        flats,
                                        condition,
                                        houseType,
                                        oktmo,
                                        internalWallMaterial,
                                        managementOrganizationUrl,
                                        managementOrganizationName,
                                        commissioningYear,
                                        lifecyclePhase,
                                        reconstructionYear,
                                        elevators,
                                        nonResidentialPremises,
                                        totalAreaOfResidentialPremises,
                                        totalAreaOfNonResidentialPremises,
                                        emergencyStatus,
                                        wearPercent
                                    ),
                                    target.viewModel.interactor.locationsRepository,
                                    3
                                )
                            )
                        } ?: io.reactivex.Completable.complete())

                            .applySchedulersCompletable()
                            .bindToLifecycle(target.requireView())
                            .subscribeCompletableAndTrace(LocationCardInitCard20Action1, LocationCardInitCard20Action2(target))
                    }
                }

            }
            2 -> {
                target as GeoCameraFragment
                // Closes the camera fragment; no state is saved here.
                target.dismiss()
            }
            3 -> {
                target as GeoCardFragment
                // Kinds 3 and 5 to 8 hand the target and clicked view to a static helper on the
                // fragment's class, which holds the real logic.
                GeoCardFragment.validateAndSave(target, v)
            }
            4 -> {
                target as MapPointFragment

                // Zooms in by one level around the current camera target, resetting azimuth and
                // tilt to 0, with a smooth animation of duration 0.3F.
                target.requireView().findViewById<MapView>(R.id.mapView).map.move(CameraPosition(
                    target.requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition.target,
                    target.requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition.zoom + 1F, 0F, 0F), Animation(Animation.Type.SMOOTH, 0.3F), null)

            }
            5 -> {
                target as PicturesFragment
                PicturesFragment.confirmDelete(target, v)
            }
            6 -> {
                target as UserCardFragment
                UserCardFragment.handleClick(target, v)
            }
            7 -> {
                target as VoterFragment
                VoterFragment.showMunicipalityPicker(target, v)
            }
            8 -> {
                target as WareCardFragment
                WareCardFragment.openQrScanner(target, v)
            }
            9 -> {
                target as Sneaker
                // Hides the Sneaker notification this listener was attached to.
                target.hide()
            }
            10 -> {
                target as Context
                // Builds an intent whose action and URI scheme and part come from StringDecoder,
                // with a null fragment.
                val intent = Intent()
                intent.action = StringDecoder.decode(-2026351365647311L)
                val uri = Uri.fromParts(
                    StringDecoder.decode(-2026548934142927L),
                    StringDecoder.decode(-2026583293881295L), null
                )
                intent.data = uri
                // FLAG_ACTIVITY_NEW_TASK is needed because target may be a Context other than an
                // Activity, and Android refuses to start an activity from such a Context without
                // it.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Throws ActivityNotFoundException when no installed activity handles the intent.
                target.startActivity(intent)
            }
            12 -> {
                target as MultilineChip

                // A chip that is not checkable on touch ignores the click entirely.
                if(target.checkableOnTouch){
                    target.toggle()
                }
            }
            13 -> {
                // target must be a no-argument function; its Unit result is discarded.
                target as () -> Unit
                (target as () -> Unit)()
            }
            else -> {
                // Switches the YouTube player between full screen and its size in the layout.
                (target as app.progress.YouTubePlayerController).playerView.toggleFullScreen()
            }
        }
    }
}
