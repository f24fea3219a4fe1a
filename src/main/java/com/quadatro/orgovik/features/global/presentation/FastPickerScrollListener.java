package com.quadatro.orgovik.features.global.presentation;

import com.quadatro.orgovik.system.widget.FastNumberPickerView;

public final class FastPickerScrollListener implements wf.a_2.a_3 {
    public final FastNumberPickerView picker;

    public FastPickerScrollListener(FastNumberPickerView picker) {
        this.picker = picker;
    }
    @Override // the number picker's scroll listener
    public final void a(wf.a_2 pickerView, int i) {
        // Each callback keeps the current x and y offsets, so the picker stays where it is. An
        // offset of 0 stays 0, and i is ignored.
        int scrollX = this.picker.getScrollX();
        int scrollY = this.picker.getScrollY();
        this.picker.scrollTo(scrollX, scrollY);
    }
}
