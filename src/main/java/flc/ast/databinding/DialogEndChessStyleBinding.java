/*
 * Exposes the root LinearLayout of a dialog and its title text view as typed, non-null fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogEndChessStyleBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;

    /**
     * The subclass fills container from slot 0, the root's slot, and the title from slot 1.
     */
    public DialogEndChessStyleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout container, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = tvTitle;
    }
}
