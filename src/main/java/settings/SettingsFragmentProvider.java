/*
 * Shows the settings page as a plain text list and turns a tapped row into an activity launch.
 * onCreateView fills the ListView from items with the platform's single-line row layout and
 * forwards each click position to openItem, which picks the target activity by that position. The
 * order of items must therefore match the branches there.
 */
package settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.box.app.common.ui.BoxXieYiActivity;
import com.box.app.common.ui.setting.CommonFeedBackActivity;
import com.dhs.jyly.R;
import com.soltalia.activity.MyCollActivity;

/**
 * The settings page: a list whose rows open the collection, the feedback form, and the user
 * agreement and privacy policy (the same addresses as the splash dialog).
 */
public class SettingsFragmentProvider extends Fragment {
    /**
     * Cached instance handed out by getInstance; newInstance never touches it, so the two
     * factories can yield different objects.
     */
    private static SettingsFragmentProvider fragment = null;

    private final String[] items = {"我的收藏", "意见反馈", "用户协议", "隐私政策"};

    public static SettingsFragmentProvider newInstance() {
        return new SettingsFragmentProvider();
    }

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static SettingsFragmentProvider getInstance() {
        if (fragment == null) {
            fragment = new SettingsFragmentProvider();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        ListView settingsList = root.findViewById(R.id.settingsList);
        // requireContext cannot throw here, because onCreateView only runs while the fragment is
        // attached.
        settingsList.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, items));
        settingsList.setOnItemClickListener((parent, view, position, id) -> openItem(position));
        return root;
    }

    /**
     * Positions 0 and 1 open screens with no extras. Positions 2 and 3 open the same agreement
     * screen and differ only in the title and content extras. Any position above 3 also lands in
     * the last branch.
     */
    private void openItem(int position) {
        Intent intent;
        if (position == 0) {
            intent = new Intent(getActivity(), MyCollActivity.class);
        } else if (position == 1) {
            intent = new Intent(getActivity(), CommonFeedBackActivity.class);
        } else if (position == 2) {
            intent = new Intent(getActivity(), BoxXieYiActivity.class);
            intent.putExtra(BoxXieYiActivity.titleExtraKey, "用户协议");
            intent.putExtra(BoxXieYiActivity.contentExtraKey, "https://app.example/agreement/user.html");
        } else {
            intent = new Intent(getActivity(), BoxXieYiActivity.class);
            intent.putExtra(BoxXieYiActivity.titleExtraKey, "隐私政策");
            intent.putExtra(BoxXieYiActivity.contentExtraKey, "https://app.example/agreement/privacy.html");
        }
        startActivity(intent);
    }
}
