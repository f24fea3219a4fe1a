/*
 * Reacts to the picker callback by moving the held FastNumberPickerView to twice its current
 * vertical scroll position, keeping X; for example, scrollY 10 becomes 20.
 */
package com.quadatro.orgovik.features.territories.presentation.geocard.view;

import com.quadatro.orgovik.system.widget.FastNumberPickerView;

public final class GeoCardPickerSimpleListener
  implements wf.a_2.a_3 {
  public final FastNumberPickerView picker;

  public GeoCardPickerSimpleListener(FastNumberPickerView picker) {
    this.picker = picker;
  }

  @Override
  public final void a(wf.a_2 pickerView, int value) {
    FastNumberPickerView view = this.picker;
    view.scrollTo(view.getScrollX(), this.picker.getScrollY() * 2);
  }
}
