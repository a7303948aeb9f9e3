package bindings;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** View binding of dialog_reset_password (ResetPasswordDialog builds it from the looked-up children). */
public final class BottomSheetDefaultBinding {
    public final LinearLayout root;
    public final ImageButton btnClose;
    public final MaterialButton btnResetPassword;
    public final MaterialCardView cardEmailAddress;
    public final EditText emailAddress;

    public BottomSheetDefaultBinding(LinearLayout root, ImageButton btnClose, MaterialButton btnResetPassword,
            MaterialCardView cardEmailAddress, EditText emailAddress) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnResetPassword = btnResetPassword;
        this.cardEmailAddress = cardEmailAddress;
        this.emailAddress = emailAddress;
    }
}
