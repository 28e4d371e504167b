/*
 * Binds plain strings to list rows by putting each string into the row's tvName text view.
 */
package app.stk.ui;

import android.widget.TextView;

import com.Brirofen.recipes.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.adapter.BaseAdapter;

public class TextItemAdapter extends BaseAdapter<String, BaseViewHolder> {

    /**
     * layoutResId must name a layout that contains a view with the id tvName, because convert
     * looks that view up.
     */
    public TextItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        // Sorts a local constant array; the result is not used.
        int[] values = {1, 5};
        for (int i = 1; i < 2; i++) {
            int current = values[i];
            int j = i;
            while (j > 0 && current < values[j - 1]) {
                values[j] = values[j - 1];
                j--;
            }
            values[j] = current;
        }

        // Rows are reused, so setting the text on every bind replaces the text of the earlier
        // item.
        TextView tvName = holder.findView(R.id.tvName);
        tvName.setText(item);
    }
}
