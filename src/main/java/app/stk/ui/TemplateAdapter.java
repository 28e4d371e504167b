/*
 * Binds TemplateBean items to list rows. Each row's tvName shows the template name and is colored
 * according to the item's selected flag.
 */
package app.stk.ui;

import android.graphics.Color;
import android.widget.TextView;

import com.Brirofen.recipes.R;
import com.Brirofen.recipes.TemplateBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.adapter.BaseAdapter;

public class TemplateAdapter extends BaseAdapter<TemplateBean, BaseViewHolder> {
    public TemplateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, TemplateBean item) {
        // Sorts a local constant array; the result is not used.
        int[] values = {2, 3};
        for (int i = 0; i < 1; i++) {
            for (int j = 0; j < 1 - i; j++) {
                if (values[j] > values[j + 1]) {
                    int tmp = values[j];
                    values[j] = values[j + 1];
                    values[j + 1] = tmp;
                }
            }
        }

        // The layout passed to the constructor must contain a view with the id tvName.
        TextView tvName = holder.findView(R.id.tvName);
        tvName.setText(item.getTemplateName());

        // Both branches set both colors because rows are reused, so a row that was shown selected
        // before must lose its highlight.
        if(item.isSelected()){
            tvName.setBackgroundColor(Color.parseColor("#FFF9D7"));
            tvName.setTextColor(Color.parseColor("#332001"));
        }else{
            tvName.setTextColor(Color.parseColor("#717171"));
            // #00000000 has zero alpha, so an unselected row's background is transparent.
            tvName.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }
}
