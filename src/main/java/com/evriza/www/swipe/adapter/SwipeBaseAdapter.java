package com.evriza.www.swipe.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evriza.www.swipe.SimpleSwipeListener;
import com.evriza.www.swipe.SwipeLayout;
import com.evriza.www.swipe.mode.SwipeMode;
import com.evriza.www.swipe.state.SwipeItemStateManager;
import com.evriza.www.swipe.state.SwipeLayoutIdProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adapter whose rows each hold a SwipeLayout (the view of getSwipeLayoutResourceId). It remembers
 * which positions are open, so that a recycled row shows the state of its new position; in
 * SwipeMode.Single, the default, opening a row closes the others.
 */
public abstract class SwipeBaseAdapter extends BaseAdapter implements SwipeItemStateManager,
		SwipeLayoutIdProvider {
	private SwipeMode mode = SwipeMode.Single;
	private final Set<Integer> openPositions = new HashSet<Integer>();
	/**
	 * The layouts made so far, with the position each shows now.
	 */
	private final Map<SwipeLayout, Integer> shownLayouts = new HashMap<SwipeLayout, Integer>();

	private final SimpleSwipeListener stateListener = new SimpleSwipeListener() {
		@Override
		public void onOpen(SwipeLayout layout) {
			if (mode == SwipeMode.Single) {
				closeAllExcept(layout);
				openPositions.clear();
			}
			openPositions.add(shownLayouts.get(layout));
		}

		@Override
		public void onClose(SwipeLayout layout) {
			openPositions.remove(shownLayouts.get(layout));
		}
	};

	/**
	 * Makes a new row; its values are filled in by fillValues.
	 */
	public abstract View generateView(int position, ViewGroup parent);

	public abstract void fillValues(int position, View convertView);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = generateView(position, parent);
		}
		SwipeLayout layout = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position));
		if (!shownLayouts.containsKey(layout)) {
			layout.addSwipeListener(stateListener);
		}
		shownLayouts.put(layout, position);
		layout.setOpen(isOpen(position));
		fillValues(position, view);
		return view;
	}

	@Override
	public void openItem(int pos) {
		if (mode == SwipeMode.Single) {
			openPositions.clear();
		}
		openPositions.add(pos);
		notifyDataSetChanged();
	}

	@Override
	public void closeItem(int pos) {
		openPositions.remove(pos);
		notifyDataSetChanged();
	}

	@Override
	public void closeAllExcept(SwipeLayout layout) {
		for (SwipeLayout shown : shownLayouts.keySet()) {
			if (shown != layout) {
				shown.close();
			}
		}
	}

	@Override
	public List<Integer> getOpenItems() {
		return new ArrayList<Integer>(openPositions);
	}

	@Override
	public List<SwipeLayout> getOpenLayouts() {
		List<SwipeLayout> layouts = new ArrayList<SwipeLayout>();
		for (Map.Entry<SwipeLayout, Integer> entry : shownLayouts.entrySet()) {
			if (isOpen(entry.getValue())) {
				layouts.add(entry.getKey());
			}
		}
		return layouts;
	}

	@Override
	public void removeShownLayouts(SwipeLayout layout) {
		shownLayouts.remove(layout);
	}

	@Override
	public boolean isOpen(int pos) {
		return openPositions.contains(pos);
	}

	/**
	 * Changing the mode closes every row.
	 */
	@Override
	public void setMode(SwipeMode mode) {
		this.mode = mode;
		openPositions.clear();
		notifyDataSetChanged();
	}

	@Override
	public SwipeMode getMode() {
		return mode;
	}
}
