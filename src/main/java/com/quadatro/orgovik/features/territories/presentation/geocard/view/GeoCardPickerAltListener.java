/*
 * On each picker callback, scrolls the held FastNumberPickerView to the same X and double its
 * current Y offset; for example, scrollY 15 goes to 30, and 0 stays 0.
 */
package com.quadatro.orgovik.features.territories.presentation.geocard.view;

import com.quadatro.orgovik.system.widget.FastNumberPickerView;

public final class GeoCardPickerAltListener
  implements wf.a_2.a_3 {
  public final FastNumberPickerView picker;

  public GeoCardPickerAltListener(FastNumberPickerView picker) {
    this.picker = picker;
  }

  @Override
  public final void a(wf.a_2 pickerView, int value) {
    FastNumberPickerView view = this.picker;
    view.scrollTo(view.getScrollX(), view.getScrollY() * 2);
  }
}
