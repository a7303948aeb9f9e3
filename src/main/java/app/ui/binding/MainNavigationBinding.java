package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

/**
 * Base binding for the main navigation screen. It holds the bottom navigation, six image buttons,
 * a container frame, an icon, two constraint layouts, a card, a footer and two text views. Several
 * parameters share a type: six ImageButtons, two ConstraintLayouts and two TextViews. Swapping two
 * of them in a subclass call still compiles but binds the wrong view.
 */
public abstract class MainNavigationBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;
    public final ImageButton navButton1;
    public final ImageButton navButton2;
    public final ImageButton navButton3;
    public final FrameLayout navContainer;
    public final ImageButton navButton4;
    public final ImageButton navButton5;
    public final ImageButton navButton6;
    public final AppCompatImageView navIcon;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final MaterialCardView cardContainer;
    public final LinearLayout footerLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public MainNavigationBinding(Object bindingComponent, View root, BottomNavigationView bottomNavigation, ImageButton navButton1, ImageButton navButton2, ImageButton navButton3, FrameLayout navContainer, ImageButton navButton4, ImageButton navButton5, ImageButton navButton6, AppCompatImageView navIcon, ConstraintLayout topLayout, ConstraintLayout bottomLayout, MaterialCardView cardContainer, LinearLayout footerLayout, TextView titleText, TextView subtitleText) {
        super(0, root, bindingComponent);
        this.bottomNavigation = bottomNavigation;
        this.navButton1 = navButton1;
        this.navButton2 = navButton2;
        this.navButton3 = navButton3;
        this.navContainer = navContainer;
        this.navButton4 = navButton4;
        this.navButton5 = navButton5;
        this.navButton6 = navButton6;
        this.navIcon = navIcon;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.cardContainer = cardContainer;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


}
