/*
 * Fills each menu cell from a MenuBean by setting the tag name and the icon on a single TextView.
 */
package app.stk.ui;

import android.widget.TextView;

import com.Brirofen.recipes.MenuBean;
import com.Brirofen.recipes.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.adapter.BaseAdapter;

/**
 * Cells of item_menu: the tag's name with its icon above it.
 */
public class MenuAdapter extends BaseAdapter<MenuBean, BaseViewHolder> {

    public MenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MenuBean item) {
        TextView tvMenu = holder.findView(R.id.tvMenu);
        tvMenu.setText(item.name);
        // The icon goes in the top slot; 0 in the other slots sets no drawable there.
        tvMenu.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
    }
}
