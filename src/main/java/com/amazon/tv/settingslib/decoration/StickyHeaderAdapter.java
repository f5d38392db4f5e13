/*
 * Contract for a RecyclerView adapter that also creates and binds the view holder used for a
 * header.
 */
package com.amazon.tv.settingslib.decoration;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    void onBindHeaderViewHolder(T holder, int position);

    T onCreateHeaderViewHolder(ViewGroup parent);
}
