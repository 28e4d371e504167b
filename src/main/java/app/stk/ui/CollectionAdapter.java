package app.stk.ui;

import android.view.View;
import android.widget.ImageView;

import com.Brirofen.recipes.R;
import com.Brirofen.recipes.StkResBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Rows of item_menu_list: image and name of a resource. On a tag list the heart shows the bean's
 * selected flag; on the collection page the heart is hidden and, in edit mode, the selection mark
 * shows the flag instead.
 */
public class CollectionAdapter extends RecAdapter {

    public boolean editMode;
    public boolean collectionMode;
    /**
     * Kept for the callers; paging is done by the refresh layout, so the adapter does not read it.
     */
    public boolean loadMoreEnabled;

    public CollectionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, StkResBean item) {
        super.convert(holder, item);
        holder.findView(R.id.ivColl).setVisibility(collectionMode ? View.GONE : View.VISIBLE);
        ImageView ivSelector = holder.findView(R.id.ivSelector);
        if (editMode) {
            ivSelector.setVisibility(View.VISIBLE);
            ivSelector.setImageResource(item.isSelected()
                    ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        } else {
            ivSelector.setVisibility(View.GONE);
        }
    }
}
