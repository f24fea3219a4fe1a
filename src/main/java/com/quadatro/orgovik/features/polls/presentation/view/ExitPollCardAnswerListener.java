/*
 * Turns the outcome of a location request into an answer for one poll column of
 * ExitPollCardFragment. A received position is stored through the fragment's view model, while a
 * failure is reported with SneakType.ERROR rather than ATTENTION.
 */
package com.quadatro.orgovik.features.polls.presentation.view;

import androidx.fragment.app.FragmentActivity;

import com.quadatro.core.data.model.ColumnStructure;
import com.quadatro.orgovik.system.extensions.SneakType;
import com.quadatro.orgovik.system.extensions.SneakUtilsKt;

/**
 * Both callbacks reach the fragment. onUnavailable() shows an error sneak only while the fragment is attached
 * to an activity.
 */
public final class ExitPollCardAnswerListener implements app.location.LocationHelper.LocationCallback {

    /**
     * Column that receives the coordinates as its answer.
     */
    public final ColumnStructure structure;

    /**
     * Fragment that supplies both the view model and the host activity.
     */
    public final ExitPollCardFragment fragment;

    public ExitPollCardAnswerListener(ExitPollCardFragment fragment, ColumnStructure structure) {
        this.fragment = fragment;
        this.structure = structure;
    }

    @Override
    public void onUnavailable() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            SneakUtilsKt.showSneakOnActivity(activity, strings.StringDecoder.decode(-1411350703565775L), strings.StringDecoder.decode(-1411445192846287L), false, 1000, SneakType.ERROR);
        }
    }

    @Override
    public void onLocationReceived(app.location.LocationHelper.LatLng location) {
        strings.StringDecoder.decode(-1411312048860111L);
        // Default double-to-string conversion is used, so -33.9 and 18.4 give "-33.9,18.4".
        fragment.getViewModel().setAnswer(structure, location.getLatitude() + "," + location.getLongitude());
    }
}
