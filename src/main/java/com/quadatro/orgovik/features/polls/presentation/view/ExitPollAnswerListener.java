/*
 * Handles the result of a location request for one poll column of ExitPollFragment. A received
 * position becomes that column's answer through the fragment's view model. An unavailable position
 * instead shows an ATTENTION sneak on the host activity.
 */
package com.quadatro.orgovik.features.polls.presentation.view;

import androidx.fragment.app.FragmentActivity;

import com.quadatro.core.data.model.ColumnStructure;
import com.quadatro.orgovik.system.extensions.SneakType;
import com.quadatro.orgovik.system.extensions.SneakUtilsKt;

public final class ExitPollAnswerListener implements app.location.LocationHelper.LocationCallback {
    /**
     * Column whose answer is filled in once a location arrives.
     */
    public final ColumnStructure structure;
    public final ExitPollFragment fragment;

    public ExitPollAnswerListener(ExitPollFragment fragment, ColumnStructure structure) {
        this.fragment = fragment;
        this.structure = structure;
    }

    @Override
    public void onUnavailable() {
        // Without an attached activity, onUnavailable() does nothing.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            SneakUtilsKt.showSneakOnActivity(activity, strings.StringDecoder.decode(-1509825713728463L), strings.StringDecoder.decode(-1509920203008975L), false, 1000, SneakType.ATTENTION);
        }
    }

    @Override
    public void onLocationReceived(app.location.LocationHelper.LatLng location) {
        strings.StringDecoder.decode(-1509787059022799L);
        // Latitude and longitude are joined by a comma with no space, so 55.75 and 37.61 give
        // "55.75,37.61".
        fragment.getViewModel().setAnswer(structure, location.getLatitude() + "," + location.getLongitude());
    }
}
