/*
 * Receives the outcome of a location lookup for a task card. If no location is available, it shows
 * an attention notice on the fragment's activity. If a location arrives, it starts an Intent whose
 * URI joins the coordinates with the requester address text, but only while the fragment still has
 * its view.
 */
package com.quadatro.orgovik.features.taskcards.presentation.view;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.location.LocationHelper;

import com.quadatro.orgovik.system.extensions.SneakType;
import com.quadatro.core.system.extensions.UiHelpersKt;
import com.quadatro.orgovik.R;

import strings.StringDecoder;

public final class TaskCardActionListener implements LocationHelper.LocationCallback {
	public final TaskCardItemFragment fragment;

	@Override
	public void onUnavailable() {
		FragmentActivity activity = this.fragment.getActivity();
		// A detached fragment has no activity, so the notice is skipped.
		if (activity != null) {
			UiHelpersKt.showSneaker(activity, StringDecoder.decode(-1988611488017359L),
					StringDecoder.decode(-1988705977297871L), 1000, SneakType.ATTENTION);
		}

	}

	@Override
	public void onLocationReceived(LocationHelper.LatLng location) {
		StringDecoder.decode(-1988272185600975L);
		// The address is read from the fragment's view, and Fragment.startActivity throws on a
		// fragment that is not added. The method therefore returns before building the Intent.
		if (!this.fragment.isAdded() || this.fragment.getView() == null) return;
		// The URI is a fixed prefix, "latitude,longitude", a fixed separator, and then the
		// tvRequesterAddress text.
		Intent intent = new Intent(StringDecoder.decode(-1988310840306639L),
				Uri.parse(StringDecoder.decode(-1988426804423631L) + location.latitude + "," + location.longitude + StringDecoder.decode(-1988577128278991L) + ((TextView)this.fragment._$_findCachedViewById(R.id.tvRequesterAddress)).getText()));
		this.fragment.startActivity(intent);
	}

	public TaskCardActionListener(TaskCardItemFragment fragment) {
		this.fragment = fragment;
	}
}
