package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmationBindingBase extends ViewDataBinding {
    public final CardView cardView;

    public final AppCompatButton button;

    public final EditText confirmationCodeInput;

    public final ConstraintLayout constraintLayout;

    public final ProgressBar progressBar;

    public final TextView verifyDescription;

    public ConfirmationBindingBase(Object _bindingComponent, View _root, CardView cardView, AppCompatButton button, EditText editText, ConstraintLayout constraintLayout, ProgressBar progressBar, TextView verifyDescription) {
        // Zero observable local fields, so this binding watches no observable objects.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.button = button;
        this.confirmationCodeInput = editText;
        this.constraintLayout = constraintLayout;
        this.progressBar = progressBar;
        this.verifyDescription = verifyDescription;
    }
}
