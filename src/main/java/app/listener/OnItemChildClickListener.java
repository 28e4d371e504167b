package app.listener;

import android.view.View;

import app.adapter.BaseAdapter;

/**
 * Called when a view registered with addChildClickViewIds is tapped; view is that child.
 */
public interface OnItemChildClickListener {
    void onItemChildClick(BaseAdapter<?, ?> adapter, View view, int position);
}
