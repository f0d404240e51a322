// Stand-in for the data-binding runtime's layout-to-binding mapper (androidx.databinding), written for this project.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
