package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout title_bar_tools (tag "layout/title_bar_tools_0"); it has no variables.
 */
public class TitleBarToolsBinding extends ViewDataBinding {
    public TitleBarToolsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
