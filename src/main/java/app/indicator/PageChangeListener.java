/*
 * Drives a page indicator's interactive animation from ViewPager2 scroll callbacks. While
 * scrolling, it mirrors and clamps the reported page, picks the target page and the fraction
 * scrolled toward it, writes selecting, selected and previous positions into the shared
 * IndicatorState, and passes that progress to the animation controller.
 */
package app.indicator;

import android.util.Pair;

import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView2;
import com.rd.animation.type.AnimationType;

import indicatoranimation.IndicatorDrawer;
import indicatorstate.IndicatorState;

public class PageChangeListener extends ViewPager2.OnPageChangeCallback {

	public final PageIndicatorView2 indicator;

	public PageChangeListener(PageIndicatorView2 indicator) {
		this.indicator = indicator;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// When the pager settles, the state's interactive flag is reloaded from the indicator's u
		// field, and onPageScrolled only animates while that flag is true.
		if (state == ViewPager2.SCROLL_STATE_IDLE) {
			indicator.q.getState().interactive = indicator.u;
		}
	}

	@Override
	public void onPageScrolled(
			int viewsPosition,
			float rate,
			int positionOffsetPixels
	) {
		PageIndicatorView2 indicator = this.indicator;
		IndicatorState state = indicator.q.getState();

		AnimationType animationType = state.getAnimationType();
		boolean isInteractiveAnimation = state.interactive;
		// A zero measured width and height skips all work, so nothing animates before layout.
		boolean isNotInEditMode = indicator.getMeasuredHeight() != 0 || indicator.getMeasuredWidth() != 0;
		int selectingPosition = 0;

		if (isNotInEditMode && isInteractiveAnimation && animationType != AnimationType.NONE) {
			boolean isRtl = indicator.b();
			int pageCount = state.pageCount;
			int selectedPosition = state.selectedPosition;
			// With 5 pages and b() true, position 1 mirrors to 5 - 1 - 1 = 3; the result is then
			// clamped to 0..pageCount - 1.
			if (isRtl) viewsPosition = pageCount - 1 - viewsPosition;

			if (viewsPosition < 0) viewsPosition = 0;
			else {
				int max = pageCount - 1;
				if (viewsPosition > max) viewsPosition = max;
			}

			// Selection snaps to viewsPosition when it lies after the selected page or, left to
			// right, more than one page before it: selected 3 and viewsPosition 1 gives 2 < 3, so
			// selection becomes 1.
			boolean isLeftOverScrolled = viewsPosition > selectedPosition;
			boolean isRightOverScrolled = isRtl ?
					viewsPosition - 1 < selectedPosition
					: viewsPosition + 1 < selectedPosition;

			if (isLeftOverScrolled || isRightOverScrolled) {
				state.selectedPosition = viewsPosition;
				selectedPosition = viewsPosition;
			}

			float progress = 0.0F;
			// Scrolling away from the selected page targets its neighbour and keeps rate;
			// otherwise the target is viewsPosition and progress is 1 - rate, so rate 0.3 gives
			// 0.7.
			boolean isRightScrolled = selectedPosition == viewsPosition && rate != 0;

			if (isRightScrolled) {
				if (isRtl)
					viewsPosition = viewsPosition - 1;
				else
					viewsPosition = viewsPosition + 1;
			} else {
				rate = 1 - rate;
			}

			if (rate > 1) rate = 1;
			else if (rate < 0) rate = 0;

			Pair<Integer, Float> pair = new Pair<>(viewsPosition, rate);

			int position = pair.first;
			float positionOffset = pair.second;

			IndicatorState currentState = indicator.q.getState();
			if (currentState.interactive) {
				int count = currentState.pageCount;
				if (count > 0 && position >= 0) {
					selectingPosition = count - 1;
					if (position <= selectingPosition) selectingPosition = position;
				}

				if (!(positionOffset < 0)) {
					if (positionOffset > 1) progress = 1;
					else progress = positionOffset;
				}

				// Only full progress commits the move, saving the old selection as previous.
				if (progress == 1) {
					currentState.previousPosition = currentState.selectedPosition;
					currentState.selectedPosition = selectingPosition;
				}
				currentState.selectingPosition = selectingPosition;

				IndicatorDrawer controller = indicator.q.animationManager.animationController;
				if (controller != null) {
					controller.interactive = true;
					controller.progress = progress;
					controller.animate();
				}
			}
		}
	}
}
