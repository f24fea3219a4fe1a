/*
 * Receives the outcome of a location lookup for a request card. If no location is available, it
 * shows an attention notice on the fragment's activity. If a location arrives, it starts an Intent
 * whose URI combines the coordinates with the address shown on the card.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.location.LocationHelper;

import com.quadatro.orgovik.R;
import com.quadatro.orgovik.system.extensions.SneakType;
import com.quadatro.orgovik.system.extensions.SneakUtilsKt;

import strings.StringDecoder;

public final class RequestCardActionListener implements LocationHelper.LocationCallback {
    public final RequestCardFragment fragment;

    @Override
    public void onUnavailable() {
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity is null while the fragment is detached, and then the notice is skipped.
        if (activity != null) {

            SneakUtilsKt.showSneakOnActivity(activity, StringDecoder.decode(-1676753912654799L), StringDecoder.decode(-1676848401935311L), 4000, SneakType.ATTENTION);
        }
    }

    @Override
    public void onLocationReceived(LocationHelper.LatLng location) {
        StringDecoder.decode(-1676414610238415L);
        // The URI is a fixed prefix, then "latitude,longitude", then a fixed separator, then the
        // current text of tvRequesterAddress. For example, 55.7 and 37.6 give prefix + "55.7,37.6"
        // + separator + address.
        Intent intent = new Intent(StringDecoder.decode(-1676453264944079L), Uri.parse(StringDecoder.decode(-1676569229061071L) + location.latitude + "," + location.longitude + StringDecoder.decode(-1676719552916431L) + ((TextView)this.fragment._$_findCachedViewById(R.id.tvRequesterAddress)).getText()));
        this.fragment.startActivity(intent);
    }

    public RequestCardActionListener(RequestCardFragment fragment) {
        this.fragment = fragment;
    }
}
