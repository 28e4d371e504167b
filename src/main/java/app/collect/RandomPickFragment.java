/*
 * Runs a random draw over the items of the selected stored template and lists the drawn items. The
 * store is seeded with default templates from string resources when it is empty. The count to draw
 * lives as text in tvNum, which the count dialog, onResume and each draw all read or write, and it
 * is parsed again on every draw. Tapping start shuffles the selected template's items, keeps the
 * first N and shows them as one column, or as a two-column grid when N is above 3. The switch
 * control can also overwrite one drawn slot with a copy of another.
 */
package app.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Brirofen.recipes.R;
import com.Brirofen.recipes.TemplateBean;
import com.Brirofen.recipes.databinding.FragmentSuixinBinding;

import app.adapter.BaseAdapter;
import app.dialog.SelectDialog;
import app.listener.OnItemClickListener;
import app.stk.ui.TextItemAdapter;
import app.util.ListUtils;
import app.util.RecipeListStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class RandomPickFragment extends Fragment implements View.OnClickListener, OnItemClickListener {
    /**
     * Set in onCreateView and used by every handler below, so no handler may run before the view
     * is created.
     */
    private FragmentSuixinBinding binding;

    private TextItemAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSuixinBinding.inflate(getLayoutInflater());
        setupViews();
        initData();
        return binding.getRoot();
    }

    private void setupViews() {
        // The default count is 4, so the first draw uses the two-column grid unless onResume
        // lowers the count first.
        binding.tvNum.setText("4");
        binding.tvNum.setOnClickListener(this);
        binding.ivStart.setOnClickListener(this);
        binding.ivSwitch.setOnClickListener(this);
        binding.tvTemplate.setOnClickListener(this);
        // The layout starts as one column; each draw in pickRandomItems picks the layout manager
        // again from the current count.
        binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TextItemAdapter(R.layout.item_suixin);
        binding.rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivStart) {
            pickRandomItems();
        } else if (view.getId() == R.id.ivSwitch) {
            // Tapping flips the switch's selected state, and the flag below mirrors it so that the
            // next draw can read it.
            binding.ivSwitch.setSelected(!binding.ivSwitch.isSelected());
            shuffleEnabled = binding.ivSwitch.isSelected();
        } else if (view.getId() == R.id.tvNum) {
            showEditDialog(2);
        } else if (view.getId() == R.id.tvTemplate) {
            showEditDialog(1);
        }
    }

    /**
     * When true, each draw copies one random drawn item over another random slot.
     */
    private boolean shuffleEnabled;

    private void pickRandomItems() {
        // Each template marked selected is drawn in turn, so if several are marked, the adapter
        // ends up showing the last one's result.
        for (TemplateBean templateBean : RecipeListStore.loadSuiXinList()) {
            if (templateBean.isSelected()) {
                // This shuffles the loaded item list in place, so the first N items below are a
                // random pick.
                Collections.shuffle(templateBean.getItemList());
                // The tvNum text must parse as an integer here. For example, 4 switches to a
                // two-column grid and 3 keeps a single column.
                if (Integer.parseInt(binding.tvNum.getText().toString()) > 3) {
                    binding.rvList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                } else {
                    binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
                }
                binding.rvList.setAdapter(adapter);
                // subList is a view over the shuffled list, so the set below writes through to it.
                // A count above the list size draws the whole list.
                List<String> strings = templateBean.getItemList().subList(0, Math.min(
                        Integer.parseInt(binding.tvNum.getText().toString()), templateBean.getItemList().size()));

                // For example, with a drawn list [a, b, c], picking slot 2 and value a gives [a,
                // b, a]. The two indexes may also hit the same slot, which leaves the list
                // unchanged.
                if (shuffleEnabled) {
                    // Copy one random pick over another random slot
                    strings.set(new Random().nextInt(strings.size()), strings.get(new Random().nextInt(strings.size())));
                }
                adapter.setList(strings);
            }
        }
    }

    /**
     * A type of 1 edits the template name and 2 edits the draw count. InputListener uses the
     * same value to choose the field.
     */
    private void showEditDialog(int type) {
        SelectDialog selectDialog = new SelectDialog(getActivity());

        selectDialog.setType(type);
        // Passes the current count so the dialog starts from it. This happens even when the name
        // is being edited.
        selectDialog.setNum(binding.tvNum.getText().toString());
        selectDialog.setOnSelectListener(new InputListener(type));

        selectDialog.show();
    }

    @Override
    public void onItemClick(BaseAdapter<?, ?> adapter, View view, int position) {

    }

    /**
     * Writes the dialog's result back into the label chosen by type. This changes only the shown
     * text: the template used for drawing is still the one marked selected in the store.
     */
    public class InputListener implements SelectDialog.OnSelectListener {

        public final int type;

        public InputListener(int type) {
            this.type = type;
        }

        @Override
        public void onSelected(String result) {
            if (type == 1) {
                binding.tvTemplate.setText(result);
            } else {
                binding.tvNum.setText(result);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the labels from the store on each resume. If the selected template has fewer
        // than 3 items, the count is lowered to its size, so 2 items set the count to "2".
        for (TemplateBean templateBean : RecipeListStore.loadSuiXinList()) {
            if (templateBean.isSelected()) {
                binding.tvTemplate.setText(templateBean.getTemplateName());
                if (templateBean.getItemList().size() < 3) {
                    binding.tvNum.setText(templateBean.getItemList().size() + "");
                }
            }
        }
    }

    private void initData() {
        // An empty store means nothing has been saved yet, so the defaults are seeded; otherwise
        // the selected template's name is shown.
        if (ListUtils.isEmpty(RecipeListStore.loadSuiXinList())) {
            loadTemplates();
        } else {
            for (TemplateBean templateBean : RecipeListStore.loadSuiXinList()) {
                if (templateBean.isSelected()) {
                    binding.tvTemplate.setText(templateBean.getTemplateName());
                }
            }
        }
    }

    private void loadTemplates() {
        String[] templates_name = getResources().getStringArray(R.array.template_name);
        String[] zs = getResources().getStringArray(R.array.zs);
        String[] dz = getResources().getStringArray(R.array.dz);
        String[] gzr = getResources().getStringArray(R.array.gzr);
        ArrayList<TemplateBean> templateList = new ArrayList<>();
        // Only the first three names get a template, paired in order with the zs, dz and gzr
        // arrays, and only the first is marked selected. Extra names are skipped, and fewer names
        // give fewer templates.
        for (int index = 0; index < templates_name.length; index++) {
            TemplateBean templateBean;
            if (index == 0) {
                templateBean = new TemplateBean(templates_name[index], Arrays.asList(zs), true);
            } else if (index == 1) {
                templateBean = new TemplateBean(templates_name[index], Arrays.asList(dz), false);
            } else if (index == 2) {
                templateBean = new TemplateBean(templates_name[index], Arrays.asList(gzr), false);
            } else {
                continue;
            }
            templateList.add(templateBean);
        }
        // After saving, the list is read back so that the label reflects what the store actually
        // holds.
        RecipeListStore.saveSuiXinList(templateList);

        for (TemplateBean templateBean : RecipeListStore.loadSuiXinList()) {
            if (templateBean.isSelected()) {
                binding.tvTemplate.setText(templateBean.getTemplateName());
            }
        }
    }
}
