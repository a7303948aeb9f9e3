package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of set_goal_dialog, built by SetGoalDialog from the views it looks up. */
public final class SetGoalBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton btnCancel;
    public final ImageButton btnClose;
    public final MaterialButton btnConfirm;
    public final EditText input;
    public final TextView unit;

    public SetGoalBinding(LinearLayout root, MaterialButton btnCancel, ImageButton btnClose, MaterialButton btnConfirm,
            EditText input, TextView unit) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.input = input;
        this.unit = unit;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
