/*
 * Shows a prize-style wheel whose slices are the items of the selected stored turntable template,
 * and spins it to a random angle when the start button is tapped. When the store is empty, default
 * templates are seeded from string resources. buildItems fills the shared items field, which the
 * renderer draws and which SpinAnimationListener reads after a spin to show the slice under the
 * pointer. The PieView's spinning and startAngle fields carry state between spins. spinning blocks
 * new spins until the animation ends, and startAngle lets each spin begin where the last one
 * stopped.
 */
package app.collect;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.fragment.app.Fragment;

import com.Brirofen.recipes.R;
import com.Brirofen.recipes.StkTurnTableItem;
import com.Brirofen.recipes.TemplateBean;
import com.Brirofen.recipes.databinding.FragmentTurntableBinding;

import app.stk.ui.TurnTableItemRenderer;
import app.util.DisplayUtils;
import app.util.ListUtils;
import app.util.RecipeListStore;
import com.soltalia.view.PieView;
import com.soltalia.view.SliceAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class TurntableFragment extends Fragment implements View.OnClickListener {


    private String firstArg;
    private String secondArg;

    private TurnTableItemRenderer adapter;
    private FragmentTurntableBinding binding;
    /**
     * The slice list last built by buildItems. Its order and size must match what the renderer
     * holds, because the spin result is looked up in it by index.
     */
    private List<StkTurnTableItem> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTurntableBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupViews must run first because it creates the renderer that initData pushes items
        // into.
        setupViews();
        initData();
    }

    public void onSettingClick(View view) {
    }

    public void spinWheel(View view) {
        PieView pie = binding.turnTableContainer.turnTable;
        // spinning marks a spin in progress. Taps are ignored until onAnimationEnd clears it.
        if (pie.spinning) {
            return;
        }

        pie.spinning = true;
        // The random stop angle lies in [0, 360) degrees.
        float endDegree = new Random().nextFloat() * 360.0F;

        // Ten full turns plus the random end angle
        RotateAnimation rotateAnimation = new RotateAnimation(pie.startAngle, endDegree + 3600.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // Because endDegree + 3600 is the same orientation as endDegree, storing endDegree lets
        // the next spin start from the shown position without a jump.
        pie.startAngle = endDegree;
        // This keeps the wheel at its final rotation after the animation instead of snapping back
        // to the start angle.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(5000L);
        rotateAnimation.setAnimationListener(new SpinAnimationListener(pie, endDegree));
        pie.startAnimation(rotateAnimation);
    }

    private List<StkTurnTableItem> buildItems(String[] entries) {
        // Each call replaces the field with a new list, so later spin results index the newest
        // slices.
        this.items = new ArrayList<>();
        for (int i = 0; i < entries.length; i++) {
            StkTurnTableItem item = new StkTurnTableItem();
            item.text = entries[i];
            // Slices alternate colours: even indexes get the tinted colour and odd indexes get
            // white, so neighbouring slices differ.
            item.bgColor = i % 2 == 0 ? Color.parseColor("#FFF9D7") : Color.WHITE;
            item.textColor = Color.parseColor("#FF8101");
            // The text size is given in pixels, converted from 15 dp.
            item.textSize = DisplayUtils.dp2px(15.0F);
            this.items.add(item);
        }
        return this.items;
    }

    public void setupViews() {
        binding.iHeader.ivSetting.setOnClickListener(this);
        binding.iHeader.tvTitle.setText(getString(R.string.what_to_have_for_breakfast));
        binding.btnStarRotate.setOnClickListener(this);

        this.adapter = new TurnTableItemRenderer();
        // A negative text offset is passed to the renderer for slice labels.
        this.adapter.setTextOffset(-15.0F);
        binding.turnTableContainer.setAdapter(this.adapter);


        binding.turnTableContainer.setListener(new PieView.Listener() {

        });
    }

    public void initData() {
        // An empty store triggers seeding. Otherwise the selected template's items go straight to
        // the renderer.
        if (ListUtils.isEmpty(RecipeListStore.loadTurntableList())) {
            loadTemplates();
        } else {
            for (TemplateBean templateBean : RecipeListStore.loadTurntableList()) {
                if (templateBean.isSelected()) {
                    this.adapter.setItems(buildItems(templateBean.getItemList().toArray(new String[templateBean.getItemList().size()])));
                }
            }
        }


    }

    private void loadTemplates() {
        String[] templates_name = getResources().getStringArray(R.array.template_name);
        String[] zs = getResources().getStringArray(R.array.zs);
        String[] dz = getResources().getStringArray(R.array.dz);
        String[] gzr = getResources().getStringArray(R.array.gzr);
        ArrayList<TemplateBean> templateBeanList = new ArrayList<>();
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
            templateBeanList.add(templateBean);
        }
        // After saving, the items are read back and built, but only into the field; the renderer
        // receives them in onResume, which runs after this setup.
        RecipeListStore.saveTurntableList(templateBeanList);

        for (TemplateBean templateBean : RecipeListStore.loadTurntableList()) {
            if (templateBean.isSelected()) {
                buildItems(templateBean.getItemList().toArray(new String[templateBean.getItemList().size()]));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // On every resume, the selected template's items are rebuilt and handed to the renderer,
        // so changes made to the store elsewhere appear here.
        for (TemplateBean templateBean : RecipeListStore.loadTurntableList()) {
            if (templateBean.isSelected()) {
                this.adapter.setItems(buildItems(templateBean.getItemList().toArray(new String[templateBean.getItemList().size()])));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivSetting) {
            onSettingClick(view);
        }

        if (view.getId() == R.id.btnStarRotate) {
            spinWheel(view);
        }
    }

    public class SpinAnimationListener implements Animation.AnimationListener {

        /**
         * The stop angle of the spin, in [0, 360), used to find the winning slice.
         */
        public final float angle;

        public final PieView wheel;

        public SpinAnimationListener(PieView wheel, float endDegree) {
            this.wheel = wheel;
            this.angle = endDegree;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            SliceAdapter adapter = this.wheel.adapter;
            if (adapter == null) {
                return;
            }
            // Map the final angle to the slice under the pointer
            float perAngle = 360.0F / adapter.getCount();
            // The angle is measured against the slice width, offset by half a slice. For example,
            // with 6 slices (60 degrees each) and angle 100: (360 - 100 + 30) / 60 = 4.83, so
            // slice 4. With angle 10: 380 / 60 = 6.33, which gives 6 and wraps to slice 0 below.
            int position = (int) ((360.0F - this.angle + perAngle / 2.0F) / perAngle);
            if (position >= adapter.getCount()) {
                position = 0;
            }
            // The result text is written only when the wheel has a listener set.
            if (this.wheel.listener != null) {
                binding.tvName.setText(items.get(position).text);
            }
            // Clearing the flag lets the next tap on start spin again.
            this.wheel.spinning = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
