/*
 * Updates a PicturesFragment page counter whenever the ViewPager2 settles on a page. The callback
 * turns the zero-based position into a one-based "current/total" label and writes it into the
 * fragment's tvPage view.
 */
package com.quadatro.orgovik.features.territories.presentation.geocard.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.quadatro.orgovik.R;

public final class PageIndicatorCallback
extends ViewPager2.OnPageChangeCallback {

  public PageIndicatorCallback(PicturesFragment fragment) {
    this.fragment = fragment;
  }

  // Shows the current page number out of the total.
  @Override
  public void onPageSelected(int position) {
    // The fragment's layout must have tvPage as a TextView; otherwise the cast below fails.
    // Example: position 0 with getPageCount() 4 shows "1/4".
    final View pageView = (View) fragment._$_findCachedViewById(R.id.tvPage);
    ((TextView) pageView).setText((position + 1) + "/" + fragment.getPageCount());
  }

  public final PicturesFragment fragment;
}
