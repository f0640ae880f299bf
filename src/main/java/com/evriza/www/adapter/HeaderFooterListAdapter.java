/*
 * Wraps a ListAdapter so a list shows an optional header view before its items and an optional
 * footer view after them. Each position is mapped by subtracting headerCount: below zero is the
 * header, within the wrapped count goes to the wrapped adapter, and anything past that is the
 * footer. View types are shifted so header and footer never share a recycled view with wrapped
 * rows. Data-set observers are passed straight to the wrapped adapter, so its changes refresh the
 * list.
 */
package com.evriza.www.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

public final class HeaderFooterListAdapter implements WrapperListAdapter {
    /**
     * Set to 0 or 1 by the constructor; at most one header and one footer are supported.
     */
    private int headerCount = -1;

    private int footerCount = -1;

    private ListAdapter wrapped;

    /**
     * Always true after construction; nothing in this class changes it.
     */
    boolean itemsEnabled;

    View headerView;
    View footerView;

    /**
     * These type constants are public, static and not final, so a change applies to every instance
     * at once.
     */
    public static int headerViewType = 0;

    public static int footerViewType = 1;

    public static int wrappedViewTypeOffset = 2;
    /**
     * 类型：0为header，1为footer，从2开始则为内容
     */
    public static int extraViewTypeCount = 2;

    public HeaderFooterListAdapter(View header, View footer, ListAdapter wrapped) {
        this.wrapped = wrapped;

        if (header == null)
            headerCount = 0;
        else {
            headerCount = 1;
            headerView = header;
        }
        if (footer == null)
            footerCount = 0;
        else {
            footerCount = 1;
            footerView = footer;
        }

        itemsEnabled = true;
    }

    @Override
    public final boolean areAllItemsEnabled() {

        return wrapped == null || (itemsEnabled && wrapped.areAllItemsEnabled());
    }

    @Override
    public final int getCount() {
        int count;
        if (wrapped != null) {
            // Example: a header, a footer and three wrapped items give 5 positions. Position 0 is
            // the header, positions 1 to 3 are wrapped items 0 to 2, and position 4 is the footer.
            count = headerCount + footerCount + wrapped.getCount();
        } else {

            count = headerCount + footerCount;
        }
        return count;
    }

    @Override
    public final Object getItem(int position) {

        Object item;
        if (position < headerCount) {
            item = headerView;
        } else {
            final int wrappedPos = position - headerCount;
            // With a header, position 0 returns the header view itself. A position past the
            // wrapped items returns the footer view.
            if (wrapped != null && wrappedPos < wrapped.getCount()) {
                item = wrapped.getItem(wrappedPos);
            } else {
                item = footerView;
            }
        }

        return item;
    }

    @Override
    public final long getItemId(int position) {
        // Header and footer have no id and report -1.
        if (wrapped != null && position >= headerCount) {
            final int wrappedPos = position - headerCount;
            if (wrappedPos < wrapped.getCount())
                return wrapped.getItemId(wrappedPos);
        }

        return -1;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < headerCount) {
            return headerViewType;
        } else {
            if (wrapped != null && position >= headerCount) {
                final int wrappedPos = position - headerCount;
                // A wrapped type t becomes t + 2, so wrapped type 0 does not collide with the
                // header's type 0.
                if (wrappedPos < wrapped.getCount())
                    return wrapped.getItemViewType(wrappedPos) + wrappedViewTypeOffset;
            }

            return footerViewType;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Header and footer are returned as the same instances every time and ignore convertView;
        // only wrapped rows receive a recycled view.
        View view = null;
        if (position < headerCount) {
            view = headerView;
        } else {
            final int wrappedPos = position - headerCount;
            if (wrapped == null || wrappedPos >= wrapped.getCount()) {
                view = footerView;
            } else {
                view = wrapped.getView(wrappedPos, convertView, parent);
            }
        }
        return view;
    }

    @Override
    public final int getViewTypeCount() {
        if (wrapped != null) {

            // Adds the two extra types so the shifted wrapped types stay below the reported count.
            return wrapped.getViewTypeCount() + extraViewTypeCount;
        }
        return 1;
    }

    @Override
    public final ListAdapter getWrappedAdapter() {
        return wrapped;
    }

    @Override
    public final boolean hasStableIds() {
        if (wrapped != null) {
            return wrapped.hasStableIds();
        }
        return false;
    }

    @Override
    public final boolean isEmpty() {
        // Counts only wrapped items, so a list showing just a header and footer still reports
        // empty.
        return (wrapped == null || wrapped.isEmpty());
    }

    @Override
    public final boolean isEnabled(int position) {
        // The header row is enabled, while the footer falls through to false below.
        if (position < headerCount) {
            return true;
        } else {
            final int wrappedPos = position - headerCount;
            boolean isEnabled = false;
            if (wrapped != null && wrappedPos < wrapped.getCount()) {
                isEnabled = wrapped.isEnabled(wrappedPos);
            }
            return isEnabled;
        }
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        // Observers go only to the wrapped adapter. With no wrapped adapter, nothing notifies the
        // list of changes.
        if (wrapped != null) {
            wrapped.registerDataSetObserver(observer);
        }
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        if (wrapped != null) {
            wrapped.unregisterDataSetObserver(observer);
        }
    }
}
