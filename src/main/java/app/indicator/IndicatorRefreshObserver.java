/*
 * Listens for RecyclerView adapter data changes and, on each full change notification, calls the
 * page indicator's f method.
 */
package app.indicator;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView2;

public class IndicatorRefreshObserver extends RecyclerView.AdapterDataObserver {

	public final PageIndicatorView2 indicator;

	public IndicatorRefreshObserver(PageIndicatorView2 indicator) {
		this.indicator = indicator;
	}

	@Override
	public void onChanged() {
		PageIndicatorView2 indicator = this.indicator;
		Handler handler = PageIndicatorView2.w;
		indicator.f();
	}
}
