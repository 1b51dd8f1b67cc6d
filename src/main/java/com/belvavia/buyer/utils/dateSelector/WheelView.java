/*
 * Keeps a current item index and a pixel offset, scrollingOffset, which together decide what the
 * wheel shows. Item i is drawn at the centre slot plus i item heights plus that offset. Drags
 * reach doScroll through the GestureDetector, while flings, settling and animated selection run a
 * Scroller that the animation Runnable steps once per frame into doScroll. When a motion ends with
 * an offset left over, settle rolls the wheel to the nearest item, and only then do the scrolling
 * listeners hear the finish.
 */
package com.belvavia.buyer.utils.dateSelector;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Vertical wheel: the current item sits in the middle between two lines, the neighbours above and
 * below. Items are views from a WheelViewAdapter, drawn one under the other. A drag or fling turns
 * the wheel; when it stops, it settles on the nearest item.
 */
public class WheelView extends View {

	private static final int DEF_VISIBLE_ITEMS = 5;
	private static final int SETTLE_DURATION = 300;
	private static final int ITEM_SCROLL_DURATION = 400;

	private WheelViewAdapter viewAdapter;
	private int currentItem = 0;
	private int visibleItems = DEF_VISIBLE_ITEMS;
	private boolean isCyclic = false;
	/**
	 * This is zero until onMeasure sets it. While it is zero, doScroll and onDraw do nothing and
	 * setCurrentItem jumps instead of animating.
	 */
	private int itemHeight = 0;
	/** How far the items are moved down from their rest place, in pixels. */
	private int scrollingOffset = 0;
	/**
	 * Set by startScrolling and cleared by finishScrolling, so onScrollingStarted and
	 * onScrollingFinished each fire once per motion, however many steps that motion has.
	 */
	private boolean isScrollingPerformed;
	/**
	 * True while the Scroller runs a settle or an animated selection. Both of those already end on
	 * an item, so the animation then finishes instead of settling again.
	 */
	private boolean isSettling;

	private final List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();

	/** Item views kept to be handed back to the adapter as convertView. */
	private final List<View> recycled = new ArrayList<View>();
	private final List<View> recycledEmpty = new ArrayList<View>();
	private final Paint linePaint = new Paint();

	private GestureDetector gestureDetector;
	private Scroller scroller;
	/**
	 * Holds the Scroller's last Y as seen by the animation; each frame passes only the difference
	 * to doScroll, so this must be reset to 0 before every new scroller run.
	 */
	private int lastScrollY;

	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			invalidate();
		}

		@Override
		public void onInvalidated() {
			// Invalidation drops the cached item views, so stale ones are never handed back to the
			// adapter as convertView.
			recycled.clear();
			recycledEmpty.clear();
			invalidate();
		}
	};

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// A new touch stops any fling, settle or animated selection where it is. The
				// offset left over is settled when the finger lifts.
				scroller.forceFinished(true);
				removeCallbacks(animation);
				isSettling = false;
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				startScrolling();
				// distanceY is positive when the finger moves up, while doScroll counts down as
				// positive, hence the sign flip.
				doScroll((int) -distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				startScrolling();
				lastScrollY = 0;
				// The fling starts at 0 with bounds wide enough not to clip it. doScroll itself
				// stops a plain wheel at its ends.
				scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x3FFFFFFF, 0x3FFFFFFF);
				postOnAnimation(animation);
				return true;
			}
		});
		linePaint.setColor(Color.LTGRAY);
		linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
	}

	public WheelViewAdapter getViewAdapter() {
		return viewAdapter;
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		if (viewAdapter != null) {
			viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		viewAdapter = adapter;
		if (viewAdapter != null) {
			viewAdapter.registerDataSetObserver(dataObserver);
		}
		recycled.clear();
		recycledEmpty.clear();
		// Resetting the height makes the next onMeasure take it from the new adapter's item view.
		itemHeight = 0;
		requestLayout();
		invalidate();
	}

	public int getVisibleItems() {
		return visibleItems;
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public boolean isCyclic() {
		return isCyclic;
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void removeScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.remove(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/**
	 * Selects the item at index. Animated, the wheel turns there and the scrolling listeners hear
	 * the start and the finish; otherwise it jumps. A cyclic wheel wraps an index out of range, a
	 * plain wheel ignores it.
	 */
	public void setCurrentItem(int index, boolean animated) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!isCyclic) {
				return;
			}
			// Wraps in both directions: with 12 items, -1 becomes 11 and 13 becomes 1.
			index = ((index % count) + count) % count;
		}
		if (index == currentItem) {
			return;
		}
		if (animated && itemHeight > 0) {
			int itemsToScroll = index - currentItem;
			if (isCyclic) {
				// The shorter way round.
				int other = itemsToScroll > 0 ? itemsToScroll - count : itemsToScroll + count;
				if (Math.abs(other) < Math.abs(itemsToScroll)) {
					itemsToScroll = other;
				}
			}
			startScrolling();
			scroller.forceFinished(true);
			lastScrollY = 0;
			isSettling = true;
			// Scrolling down by one item height reaches the previous item, so moving forward needs
			// negative pixels. Subtracting the current offset makes the run end exactly on the
			// target: going from item 2 to item 5 with height 100 and offset 0 covers -300.
			scroller.startScroll(0, 0, 0, -itemsToScroll * itemHeight - scrollingOffset, ITEM_SCROLL_DURATION);
			removeCallbacks(animation);
			postOnAnimation(animation);
		} else {
			scrollingOffset = 0;
			changeCurrentItem(index);
		}
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	private void changeCurrentItem(int index) {
		int old = currentItem;
		currentItem = index;
		// Listeners are called on a copy, so one may add or remove listeners during its callback
		// without a ConcurrentModificationException.
		for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
			listener.onChanged(this, old, index);
		}
		invalidate();
	}

	private void startScrolling() {
		if (!isScrollingPerformed) {
			isScrollingPerformed = true;
			for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
				listener.onScrollingStarted(this);
			}
		}
	}

	private void finishScrolling() {
		if (isScrollingPerformed) {
			isScrollingPerformed = false;
			for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
				listener.onScrollingFinished(this);
			}
		}
		invalidate();
	}

	/**
	 * Moves the items by delta pixels (down is positive) and turns the current item for every whole
	 * item passed. A plain wheel stops at its first and last item.
	 */
	private void doScroll(int delta) {
		int count = getItemsCount();
		if (count == 0 || itemHeight == 0) {
			return;
		}
		scrollingOffset += delta;
		// Whole items passed are taken off the offset. With height 100, current item 5 and offset
		// 250, two items are passed, so the current item becomes 3 and the offset 50. Division
		// truncates toward zero, so an offset of -250 gives item 7 and an offset of -50.
		int itemsToScroll = scrollingOffset / itemHeight;
		int pos = currentItem - itemsToScroll;
		if (isCyclic) {
			pos = ((pos % count) + count) % count;
		} else if (pos < 0) {
			// A plain wheel clamps at its ends and counts only items that exist. At item 1 with
			// offset 250 it stops at item 0 with 150 left over, which the next check drops.
			itemsToScroll = currentItem;
			pos = 0;
		} else if (pos >= count) {
			itemsToScroll = currentItem - count + 1;
			pos = count - 1;
		}
		int offset = scrollingOffset - itemsToScroll * itemHeight;
		// At the first item a downward offset, or at the last item an upward one, would show empty
		// space. So the offset is cut to 0 and any running fling is stopped.
		if (!isCyclic && ((pos == 0 && offset > 0) || (pos == count - 1 && offset < 0))) {
			offset = 0;
			scroller.forceFinished(true);
		}
		scrollingOffset = offset;
		if (pos != currentItem) {
			changeCurrentItem(pos);
		} else {
			invalidate();
		}
	}

	/** One step of a turn per frame (postOnAnimation), until the scroller is done. */
	private final Runnable animation = new Runnable() {
		@Override
		public void run() {
			// The running flag is read before the step is applied, so the final position is still
			// passed to doScroll on the last frame.
			boolean running = scroller.computeScrollOffset();
			int currY = scroller.getCurrY();
			int delta = currY - lastScrollY;
			lastScrollY = currY;
			if (delta != 0) {
				doScroll(delta);
			}
			// isFinished is checked as well because doScroll may have called forceFinished at a
			// plain wheel's end.
			if (running && !scroller.isFinished()) {
				postOnAnimation(this);
			} else if (isSettling || scrollingOffset == 0) {
				// Reached when a settle or animated selection ends, or when nothing is left to
				// settle. Any other end, such as a fling that stopped between items, goes on to
				// settle.
				isSettling = false;
				scrollingOffset = 0;
				finishScrolling();
			} else {
				settle();
			}
		}
	};

	/**
	 * Turns the wheel to the nearest item after a drag or a fling.
	 */
	private void settle() {
		if (scrollingOffset == 0 || itemHeight == 0) {
			isSettling = false;
			finishScrolling();
			return;
		}
		int delta = -scrollingOffset;
		// Rolls on to the next item when the offset is past half a height, and back otherwise.
		// With height 100, an offset of 70 rolls 30 further and doScroll turns one item; an offset
		// of 30 rolls back by -30.
		if (scrollingOffset > itemHeight / 2) {
			delta = itemHeight - scrollingOffset;
		} else if (scrollingOffset < -itemHeight / 2) {
			delta = -itemHeight - scrollingOffset;
		}
		lastScrollY = 0;
		isSettling = true;
		scroller.startScroll(0, 0, 0, delta, SETTLE_DURATION);
		postOnAnimation(animation);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getItemsCount() == 0) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		gestureDetector.onTouchEvent(event);
		int action = event.getAction();
		// If a fling started, the Scroller is running and the animation settles at its end, so
		// only a plain drag is settled here.
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
			if (isScrollingPerformed) {
				settle();
			}
		}
		return true;
	}

	/**
	 * Returns the view of the item at index, reusing the view kept in slot, or the empty item for
	 * an index outside a plain wheel. Empty items are kept apart, so the adapter only gets back its
	 * own item views.
	 */
	private View getItemView(int index, int slot) {
		int count = getItemsCount();
		if (isCyclic && count > 0) {
			// Only a cyclic wheel wraps. On a plain wheel, indices out of range, such as those
			// above the first item, get the empty item.
			index = ((index % count) + count) % count;
		}
		boolean empty = index < 0 || index >= count;
		List<View> cache = empty ? recycledEmpty : recycled;
		View convertView = slot < cache.size() ? cache.get(slot) : null;
		View view = empty ? viewAdapter.getEmptyItem(convertView, null) : viewAdapter.getItem(index, convertView, null);
		if (view != null) {
			// Pads the cache with nulls up to the slot, so each drawing slot keeps its own view
			// between draws.
			while (cache.size() <= slot) {
				cache.add(null);
			}
			cache.set(slot, view);
		}
		return view;
	}

	private void measureItem(View view, int width) {
		int widthSpec = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int heightSpec = itemHeight > 0 ? MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		view.measure(widthSpec, heightSpec);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = 0;
		if (getItemsCount() > 0) {
			View view = getItemView(currentItem, 0);
			if (view != null) {
				// The item is measured with no height limit to find its natural height. A height
				// already known is kept, so the wheel's size stays steady as the current item
				// changes.
				int saved = itemHeight;
				itemHeight = 0;
				measureItem(view, 0);
				itemHeight = saved > 0 ? saved : view.getMeasuredHeight();
				width = view.getMeasuredWidth();
			}
		}
		if (itemHeight <= 0) {
			// With no item view, or a zero height, 40dp is used so the wheel still gets a size.
			itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
		}
		int measuredWidth = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		int measuredHeight = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (getItemsCount() == 0 || itemHeight == 0) {
			return;
		}
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int centerTop = (getHeight() - itemHeight) / 2;
		// One extra item is drawn on each side. With 5 visible items, half is 3, so seven views in
		// slots 0 to 6 are drawn and items partly scrolled in at the edges are filled.
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			View view = getItemView(currentItem + i, i + half);
			if (view == null) {
				continue;
			}
			measureItem(view, width);
			view.layout(0, 0, width, itemHeight);
			canvas.save();
			// Each item sits i heights from the centre slot, shifted by scrollingOffset; a
			// positive offset moves every item down.
			canvas.translate(getPaddingLeft(), centerTop + i * itemHeight + scrollingOffset);
			view.draw(canvas);
			canvas.restore();
		}
		canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
		canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the per-frame animation so it no longer steps the Scroller once the view has left
		// the window.
		removeCallbacks(animation);
		scroller.forceFinished(true);
		super.onDetachedFromWindow();
	}
}
