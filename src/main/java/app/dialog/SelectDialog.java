/*
 * Shows a modal list and reports one chosen row. With type 1 it lists the stored templates and
 * saves them back on finish; with any other type it lists the numbers 1 to n, where n is the item
 * count of the stored template flagged selected. setType and setNum must be called before the
 * dialog is first created, because onCreate reads them in initView. A row click moves the single
 * selected flag and updates selectedPos and selectedValue, and the finish button hands
 * selectedValue to the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Brirofen.recipes.R;
import com.Brirofen.recipes.TemplateBean;

import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseAdapter;

import app.stk.ui.TemplateAdapter;

import app.listener.OnItemClickListener;

import app.util.RecipeListStore;

public class SelectDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * 1 selects template mode; any other value selects number mode.
     */
    private int type;
    /**
     * Compared as a string against each generated row number to preselect that row.
     */
    private String num;
    private List<TemplateBean> templates;
    private TemplateAdapter adapter;

    private OnSelectListener listener;
    private String selectedValue;
    /**
     * Defaults to 0 and keeps that value when no loaded row is flagged selected; selectedValue
     * then stays null.
     */
    private int selectedPos;

    public SelectDialog(Context context) {
        super(context);
        this.context = context;
    }

    public interface OnSelectListener {
        void onSelected(String result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Back presses and outside taps do not close the dialog; onClick dismisses it after either
        // button.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_sel, null));
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getContext().getString(type == 1 ? R.string.template_sel2 : R.string.number_sel));
        findViewById(R.id.tvCancel).setOnClickListener(this);
        findViewById(R.id.tvFinish).setOnClickListener(this);
        RecyclerView rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TemplateAdapter(R.layout.item_suixin_sel);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener());

        templates = RecipeListStore.loadSuiXinList();
        if (type == 1) {
            // An empty stored list leaves the adapter without rows and without the footer.
            if (!ListUtils.isEmpty(templates)) {
                Log.e("SelDialog", "initView b2 != null");
                adapter.setList(templates);

                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_suixin_sel_footer, null);
                adapter.addFooterView(view);
                view.findViewById(R.id.tvName).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("SelDialog", "initView click 自定义view");
                    }
                });
            }
        } else {
            Log.e("SelDialog", "initView type != 1");
            // Every selected template replaces the adapter's data, so when several are flagged the
            // last one wins.
            for (TemplateBean item : templates) {
                if (item.isSelected()) {
                    List<TemplateBean> data = new ArrayList<>();
                    // Runs from 1 to the item count inclusive; a template with 3 items gives rows
                    // "1", "2" and "3".
                    for (int i = 1; i < item.getItemList().size() + 1; i++) {
                        String num = String.valueOf(i);
                        data.add(new TemplateBean(num, num.equals(this.num)));
                    }
                    adapter.setList(data);
                }
            }
        }
        // If several rows are flagged, the last one found sets the selection.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isSelected()) {
                selectedPos = i;
                selectedValue = adapter.getItem(i).getTemplateName();
            }
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setType(int type) {
        Log.e("SelDialog", "setType " + type);
        this.type = type;
    }

    public void setNum(String num) {
        Log.e("SelDialog", "setNum " + num);
        this.num = num;
    }

    @Override
    public void onClick(View v) {
        // Every path, including unknown views, ends in dismiss().
        int id = v.getId();
        if (id == R.id.tvCancel) {
            Log.e("SelDialog", "click tvCancel");
        } else if (id == R.id.tvFinish) {
            Log.e("SelDialog", "click tvFinish");
            // Without a listener, finishing neither reports nor saves.
            if (listener != null) {
                listener.onSelected(selectedValue);
                if (type == 1) {
                    // Saves the adapter's current rows along with the selection flags that clicks
                    // have changed.
                    RecipeListStore.saveSuiXinList(adapter.getData());
                }
            }
        } else {
            Log.e("SelDialog", "click else");
        }
        dismiss();
    }

    public class ItemClickListener implements OnItemClickListener {

        @Override
        public void onItemClick(BaseAdapter<?, ?> adapter, View view, int position) {
            // The old flag is cleared before the new one is set, so clicking the current row
            // leaves it selected; the outer adapter is used, not the parameter.
            SelectDialog.this.adapter.getItem(selectedPos).setSelected(false);
            SelectDialog.this.adapter.getItem(position).setSelected(true);
            selectedPos = position;
            SelectDialog.this.adapter.notifyDataSetChanged();
            selectedValue = SelectDialog.this.adapter.getItem(selectedPos).getTemplateName();
            Log.e("SelDialog", "onItemClick select tmpPos " + selectedPos + " " + selectedValue);
        }
    }
}
