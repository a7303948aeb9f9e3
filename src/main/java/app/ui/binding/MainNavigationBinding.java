/*
 * Abstract holder for the views of the main navigation screen. A subclass finds the views and
 * passes them in, and the constructor only stores each one in a final field, reporting zero
 * observable fields to the library.
 */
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

public abstract class MainNavigationBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigationView;
    public final ImageButton buttonPlay;
    public final ImageButton buttonFunction;
    public final ImageButton buttonInfo;
    public final FrameLayout buttonInfoHolder;
    public final ImageButton buttonMap;
    public final ImageButton buttonNavigation;
    public final ImageButton buttonRecord;
    public final AppCompatImageView buttonPause;
    public final ConstraintLayout layoutStartStop;
    public final ConstraintLayout bottomLayout;
    public final MaterialCardView cardContainer;
    public final LinearLayout toolbar;
    public final TextView toolbarSubTitle;
    public final TextView titleText;

    /**
     * Argument names differ from field names, so match them by position: navButton1 to navButton6
     * fill buttonPlay, buttonFunction, buttonInfo, buttonMap, buttonNavigation and buttonRecord in
     * that order. navContainer fills buttonInfoHolder, navIcon fills buttonPause, topLayout fills
     * layoutStartStop and footerLayout fills toolbar.
     */
    public MainNavigationBinding(Object bindingComponent, View root, BottomNavigationView bottomNavigation, ImageButton navButton1, ImageButton navButton2, ImageButton navButton3, FrameLayout navContainer, ImageButton navButton4, ImageButton navButton5, ImageButton navButton6, AppCompatImageView navIcon, ConstraintLayout topLayout, ConstraintLayout bottomLayout, MaterialCardView cardContainer, LinearLayout footerLayout, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, 0);
        this.bottomNavigationView = bottomNavigation;
        this.buttonPlay = navButton1;
        this.buttonFunction = navButton2;
        this.buttonInfo = navButton3;
        this.buttonInfoHolder = navContainer;
        this.buttonMap = navButton4;
        this.buttonNavigation = navButton5;
        this.buttonRecord = navButton6;
        this.buttonPause = navIcon;
        this.layoutStartStop = topLayout;
        this.bottomLayout = bottomLayout;
        this.cardContainer = cardContainer;
        this.toolbar = footerLayout;
        // toolbarSubTitle takes the titleText argument, while the titleText field takes
        // subtitleText.
        this.toolbarSubTitle = titleText;
        this.titleText = subtitleText;
    }


}
