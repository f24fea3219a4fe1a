/*
 * Responds to the number picker callback by doubling the vertical scroll offset of the stored
 * FastNumberPickerView while keeping its horizontal offset. The kind value picks a switch branch,
 * and both branches scroll the same way.
 */
package com.quadatro.orgovik.features.territories.presentation.card.view;

import com.quadatro.orgovik.system.widget.FastNumberPickerView;

public final class CardPickerListener
  implements wf.a_2.a_3 {
  public final int kind;
  public final FastNumberPickerView picker;

  public CardPickerListener(FastNumberPickerView picker, int kind) {
    this.kind = kind;
    this.picker = picker;
  }

  @Override
  public final void a(wf.a_2 pickerView, int value) {
    switch (this.kind) {
      case 0:
        FastNumberPickerView view = this.picker;
        // Example: scrollX 0 and scrollY 30 become scrollTo(0, 60); a picker at scrollY 0 does not
        // move.
        view.scrollTo(view.getScrollX(), view.getScrollY() * 2);
        break;
      default:
        view = this.picker;
        view.scrollTo(view.getScrollX(), view.getScrollY() * 2);
    }

  }
}
