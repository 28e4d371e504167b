package app.listener;

import android.view.View;

import app.adapter.BaseAdapter;

/**
 * Called when a row of a BaseAdapter is tapped; position is the row's index in the adapter's data.
 */
public interface OnItemClickListener {
    void onItemClick(BaseAdapter<?, ?> adapter, View view, int position);
}
