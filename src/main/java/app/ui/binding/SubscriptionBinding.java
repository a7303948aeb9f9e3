/*
 * Binds the subscription screen's inflated view tree. The public constructor has
 * ViewDataBinding.mapBindings collect 18 views into an array, placing each view whose id is in
 * ID_INDEX_MAP at its mapped slot and the rest by their binding tags. It then hands the subscribe
 * button, close button, container, two pricing rows and trial card to ButtonBarBinding, and runs
 * the other card and scroll sections through static helpers. Those helpers look up each required
 * child with ViewFinder and call throwMissingId, which throws NullPointerException naming the
 * absent id. dirtyFlags, guarded by the instance lock, records whether a rebind is pending; with
 * no variables, a binding pass only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.TrialCardBinding;
import util.ViewFinder;
import de.welravel.R;
import me.grantland.widget.AutofitTextView;

/**
 * Each instance is built from exactly one inflated root. Every slot is cast to a fixed widget
 * type, so the root must come from the matching layout, or construction fails with
 * ClassCastException or a missing-id NullPointerException.
 */
public final class SubscriptionBinding extends ButtonBarBinding {
    // Maps view ids to their slot in the bindings array.
    public static final SparseIntArray ID_INDEX_MAP = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs. After that only 1 (pending) and 0 (bound) are written,
     * always inside a synchronized block on this instance.
     */
    public long dirtyFlags = -1L;

    static {
        // Example: the view with id pricingTop lands in args[3] and pricingBottom in args[9]; the
        // constructor wraps each with pricingBinding before passing them to the superclass.
        ID_INDEX_MAP.put(R.id.pricingTop, 3);
        ID_INDEX_MAP.put(R.id.pricingBottom, 9);
        ID_INDEX_MAP.put(R.id.trial_activation, 10);
        ID_INDEX_MAP.put(R.id.nestedScrollView, 11);
        ID_INDEX_MAP.put(R.id.imageView8, 12);
        ID_INDEX_MAP.put(R.id.button_close, 13);
        ID_INDEX_MAP.put(R.id.textView13, 14);
        ID_INDEX_MAP.put(R.id.textView14, 15);
        ID_INDEX_MAP.put(R.id.textView17, 16);
        // Slot 17 is the highest index, which is why the constructor requests 18 slots. Adding a
        // slot means raising that count as well.
        ID_INDEX_MAP.put(R.id.btn_subscribe, 17);
    }

    /**
     * Walks the tree once through mapBindings and delegates to the private constructor, so the
     * slot array exists only while construction runs. The null argument means no included layouts
     * are described to mapBindings, and 18 is one more than the highest mapped index.
     */
    public SubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, ID_INDEX_MAP));
    }

    /**
     * Reads the array by fixed slot number. For example, R.id.button_close maps to 13, so args[13]
     * is cast to AppCompatImageButton and passed to ButtonBarBinding. A slot the layout lacks
     * holds null: the wrapper helpers return null for it, and a direct cast passes the null on to
     * the superclass.
     */
    private SubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] args) {
        // The superclass receives the bottom row (slot 9) before the top row (slot 3), then the
        // trial card from slot 10. Swapping the two pricing calls would swap which row the
        // superclass treats as which.
        super(bindingComponent, root,
                (Button) args[17],
                (AppCompatImageButton) args[13],
                (LinearLayout) args[2],
                pricingBinding(args[9]),
                pricingBinding(args[3]),
                bindTrialCard(args[10]));
        // mapBindings finds untagged-by-id views through their tags, so the tag is reset to null
        // once the lookup is done; slots 0 and 1 get the same step. container is an inherited
        // field, so this line depends on the super call having set it.
        this.container.setTag(null);
        // Slot 0 must be a ConstraintLayout; any other type throws ClassCastException here, before
        // the section checks run.
        ConstraintLayout dialog = (ConstraintLayout) args[0];
        dialog.setTag(null);
        LinearLayout cardHeaders = (LinearLayout) args[1];
        cardHeaders.setTag(null);
        // Each section helper returns the section view itself, but only after confirming all of
        // its required children, and throws on the first absent one. For a null slot it returns
        // null and runs no check at all.
        ConstraintLayout cardFooter = bindCardFooter(args[4]);
        // Slots 5 and 6 are two separate cards. Slot 6, checked by bindCardTrial, is a different
        // view from the trial_activation view in slot 10 that bindTrialCard wraps.
        CardView cardSubscription = bindCardSubscription(args[5]);
        CardView cardTrial = bindCardTrial(args[6]);
        ConstraintLayout cardView = bindCardView(args[7]);
        // The scroll section is validated last. A failure here still aborts construction before
        // the root is tagged with this binding.
        HorizontalScrollView view = bindHorizontalScrollView(args[8]);
        // Stores this binding on the root under R.id.dataBinding, the key data binding uses to
        // find an existing binding for a view. It runs only after every check above has passed, so
        // a failed construction leaves no binding attached.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first binding pass through requestRebind.
        this.invalidateAll();
    }

    /**
     * A present view is handed to PricingItemsBinding.bind. An absent slot yields null instead of
     * an error, so a layout without one of the pricing rows still binds.
     */
    private static PricingItemsBinding pricingBinding(Object pricingItem) {
        if (pricingItem != null) return PricingItemsBinding.bind((View) pricingItem);
        return null;
    }

    /**
     * Checks the card's children in a fixed order: description, then title, then trial_switch. It
     * throws for the first one missing. Only when all three exist does it build a
     * TrialCardBinding; a null slot returns null without any lookup.
     */
    private static TrialCardBinding bindTrialCard(Object trial) {
        if (trial != null) {
            View groupView = (View) trial;
            // Casts before any lookup, so a slot holding another layout type fails with
            // ClassCastException rather than a missing-id error.
            ConstraintLayout root = (ConstraintLayout) groupView;
            AutofitTextView description = ViewFinder.findChildById(R.id.description, groupView);
            if (description != null) {
                AutofitTextView title = ViewFinder.findChildById(R.id.title, groupView);
                if (title != null) {
                    SwitchCompat trialSwitch = ViewFinder.findChildById(R.id.trial_switch, groupView);
                    if (trialSwitch != null) {
                        // The same ConstraintLayout fills the first two TrialCardBinding
                        // arguments.
                        return new TrialCardBinding(root, root, description, title, trialSwitch);
                    }

                    // Example: a card that has description and title but no trial_switch reaches
                    // this line, and the exception message carries the trial_switch resource name.
                    return throwMissingId(groupView, R.id.trial_switch);
                }

                // Reached when description exists but title does not. The error names title, and
                // trial_switch is never looked up.
                return throwMissingId(groupView, R.id.title);
            }

            // description is checked first, so a card missing several of the three children always
            // reports description.
            return throwMissingId(groupView, R.id.description);
        }
        return null;
    }

    /**
     * Every lookup helper below follows one shape: find the child by id under group, return it
     * when non-null, otherwise throw through throwMissingId. None of them ever returns null. Ids
     * that share a base name but differ by an _b or _c suffix are separate resources, each looked
     * up on its own.
     */
    private static ImageView bindImageView30(View group) {
        // The widget type comes from the assignment target of the generic lookup. A child that has
        // this id but a different widget type surfaces as ClassCastException, not as a missing-id
        // error.
        ImageView imageView30 = ViewFinder.findChildById(R.id.imageView30, group);
        if (imageView30 != null) return imageView30;
        // Writing this as a return satisfies the ImageView return type, even though throwMissingId
        // never completes normally.
        return throwMissingId(group, R.id.imageView30);
    }

    /**
     * Checks only R.id.imageView30_b; the presence of imageView30 or imageView30_c does not
     * satisfy it.
     */
    private static ImageView bindImageView30_b(View group) {
        ImageView imageView30_b = ViewFinder.findChildById(R.id.imageView30_b, group);
        if (imageView30_b != null) return imageView30_b;
        return throwMissingId(group, R.id.imageView30_b);
    }

    private static ImageView bindImageView30_c(View group) {
        ImageView imageView30_c = ViewFinder.findChildById(R.id.imageView30_c, group);
        if (imageView30_c != null) return imageView30_c;
        return throwMissingId(group, R.id.imageView30_c);
    }

    /**
     * The three linearLayout9 helpers check the row containers of the scroll section in the same
     * way as the image helpers.
     */
    private static LinearLayout bindLinearLayout9(View group) {
        LinearLayout linearLayout9 = ViewFinder.findChildById(R.id.linearLayout9, group);
        if (linearLayout9 != null) return linearLayout9;

        return throwMissingId(group, R.id.linearLayout9);
    }

    private static LinearLayout bindLinearLayout9_b(View group) {
        LinearLayout linearLayout9_b = ViewFinder.findChildById(R.id.linearLayout9_b, group);
        if (linearLayout9_b != null) return linearLayout9_b;

        return throwMissingId(group, R.id.linearLayout9_b);
    }

    private static LinearLayout bindLinearLayout9_c(View group) {
        LinearLayout linearLayout9_c = ViewFinder.findChildById(R.id.linearLayout9_c, group);
        if (linearLayout9_c != null) return linearLayout9_c;

        return throwMissingId(group, R.id.linearLayout9_c);
    }

    /**
     * The textView40 variants are plain TextView, while the textView41 variants below are
     * AutofitTextView. Changing a widget's class in the layout requires changing the matching
     * helper's return type.
     */
    private static TextView bindTextView40(View group) {
        TextView textView40 = ViewFinder.findChildById(R.id.textView40, group);
        if (textView40 != null) return textView40;

        return throwMissingId(group, R.id.textView40);
    }

    private static TextView bindTextView40_b(View group) {
        TextView textView40_b = ViewFinder.findChildById(R.id.textView40_b, group);
        if (textView40_b != null) return textView40_b;

        return throwMissingId(group, R.id.textView40_b);
    }

    private static TextView bindTextView40_c(View group) {
        TextView textView40_c = ViewFinder.findChildById(R.id.textView40_c, group);
        if (textView40_c != null) return textView40_c;

        return throwMissingId(group, R.id.textView40_c);
    }

    /**
     * AutofitTextView extends TextView, so a plain TextView at this id would fail the assignment,
     * but an AutofitTextView at a TextView id would pass.
     */
    private static AutofitTextView bindTextView41(View group) {
        AutofitTextView textView41 = ViewFinder.findChildById(R.id.textView41, group);
        if (textView41 != null) return textView41;

        return throwMissingId(group, R.id.textView41);
    }

    private static AutofitTextView bindTextView41_b(View group) {
        AutofitTextView textView41_b = ViewFinder.findChildById(R.id.textView41_b, group);
        if (textView41_b != null) return textView41_b;

        return throwMissingId(group, R.id.textView41_b);
    }

    private static AutofitTextView bindTextView41_c(View group) {
        AutofitTextView textView41_c = ViewFinder.findChildById(R.id.textView41_c, group);
        if (textView41_c != null) return textView41_c;

        return throwMissingId(group, R.id.textView41_c);
    }

    /**
     * Validates twelve children: the base, _b and _c forms of imageView30, linearLayout9,
     * textView40 and textView41. It then returns the slot as a HorizontalScrollView. The call
     * order decides only which missing id gets reported first.
     */
    private static HorizontalScrollView bindHorizontalScrollView(Object scrollView) {
        if (scrollView != null) {
            View groupView = (View) scrollView;
            // If imageView30 is missing, the exception names it even when later children are also
            // missing.
            ImageView imageView30 = bindImageView30(groupView);
            ImageView imageView30_b = bindImageView30_b(groupView);
            ImageView imageView30_c = bindImageView30_c(groupView);
            LinearLayout linearLayout9 = bindLinearLayout9(groupView);
            LinearLayout linearLayout9_b = bindLinearLayout9_b(groupView);
            LinearLayout linearLayout9_c = bindLinearLayout9_c(groupView);
            TextView textView40 = bindTextView40(groupView);
            TextView textView40_b = bindTextView40_b(groupView);
            TextView textView40_c = bindTextView40_c(groupView);
            AutofitTextView textView41 = bindTextView41(groupView);
            AutofitTextView textView41_b = bindTextView41_b(groupView);
            AutofitTextView textView41_c = bindTextView41_c(groupView);
            // The cast runs after all lookups, so a wrong wrapper type is reported only once every
            // child has been found.
            HorizontalScrollView wrapper = (HorizontalScrollView) groupView;
            return wrapper;
        }

        return null;
    }

    /**
     * These four image helpers serve bindCardView only; each fails on its own id.
     */
    private static ImageView bindImageView10(View group) {
        ImageView imageView10 = ViewFinder.findChildById(R.id.imageView10, group);
        if (imageView10 != null) return imageView10;
        return throwMissingId(group, R.id.imageView10);
    }

    private static ImageView bindImageView11(View group) {
        ImageView imageView11 = ViewFinder.findChildById(R.id.imageView11, group);
        if (imageView11 != null) return imageView11;
        return throwMissingId(group, R.id.imageView11);
    }

    private static ImageView bindImageView12(View group) {
        ImageView imageView12 = ViewFinder.findChildById(R.id.imageView12, group);
        if (imageView12 != null) return imageView12;
        return throwMissingId(group, R.id.imageView12);
    }

    private static ImageView bindImageView13(View group) {
        ImageView imageView13 = ViewFinder.findChildById(R.id.imageView13, group);
        if (imageView13 != null) return imageView13;
        return throwMissingId(group, R.id.imageView13);
    }

    private static TextView bindTextView19(View group) {
        TextView textView19 = ViewFinder.findChildById(R.id.textView19, group);
        if (textView19 != null) return textView19;

        return throwMissingId(group, R.id.textView19);
    }

    private static TextView bindTextView20(View group) {
        TextView textView20 = ViewFinder.findChildById(R.id.textView20, group);
        if (textView20 != null) return textView20;

        return throwMissingId(group, R.id.textView20);
    }

    /**
     * textView21, 23 and 24 are AutofitTextView, while textView19, 20 and 7 are plain TextView.
     */
    private static AutofitTextView bindTextView21(View group) {
        AutofitTextView textView21 = ViewFinder.findChildById(R.id.textView21, group);
        if (textView21 != null) return textView21;

        return throwMissingId(group, R.id.textView21);
    }

    private static AutofitTextView bindTextView23(View group) {
        AutofitTextView textView23 = ViewFinder.findChildById(R.id.textView23, group);
        if (textView23 != null) return textView23;

        return throwMissingId(group, R.id.textView23);
    }

    private static AutofitTextView bindTextView24(View group) {
        AutofitTextView textView24 = ViewFinder.findChildById(R.id.textView24, group);
        if (textView24 != null) return textView24;

        return throwMissingId(group, R.id.textView24);
    }

    private static TextView bindTextView7(View group) {
        TextView textView7 = ViewFinder.findChildById(R.id.textView7, group);
        if (textView7 != null) return textView7;

        return throwMissingId(group, R.id.textView7);
    }

    /**
     * A View-typed lookup only requires that a child with this id exists, whatever its subclass,
     * so it cannot fail on type.
     */
    private static View bindView3(View group) {
        View view3 = ViewFinder.findChildById(R.id.view3, group);
        if (view3 != null) return view3;

        return throwMissingId(group, R.id.view3);
    }

    private static View bindView4(View group) {
        View view4 = ViewFinder.findChildById(R.id.view4, group);
        if (view4 != null) return view4;

        return throwMissingId(group, R.id.view4);
    }

    private static View bindView5(View group) {
        View view5 = ViewFinder.findChildById(R.id.view5, group);
        if (view5 != null) return view5;

        return throwMissingId(group, R.id.view5);
    }

    /**
     * Checks thirteen children of the section: four images, three plain and three autofit text
     * views, and three plain views. It then returns the slot cast to ConstraintLayout; a null slot
     * returns null.
     */
    private static ConstraintLayout bindCardView(Object cardView) {
        if (cardView != null) {
            View groupView = (View) cardView;
            ImageView imageView10 = bindImageView10(groupView);
            ImageView imageView11 = bindImageView11(groupView);
            ImageView imageView12 = bindImageView12(groupView);
            ImageView imageView13 = bindImageView13(groupView);
            TextView textView19 = bindTextView19(groupView);
            TextView textView20 = bindTextView20(groupView);
            AutofitTextView textView21 = bindTextView21(groupView);
            AutofitTextView textView23 = bindTextView23(groupView);
            AutofitTextView textView24 = bindTextView24(groupView);
            TextView textView7 = bindTextView7(groupView);
            View view3 = bindView3(groupView);
            View view4 = bindView4(groupView);
            View view5 = bindView5(groupView);
            // A slot that is not a ConstraintLayout fails here with ClassCastException, after its
            // children have already been confirmed.
            ConstraintLayout cardLayout = (ConstraintLayout) groupView;
            return cardLayout;
        }

        return null;
    }

    /**
     * imageView18 is the only image the subscription card requires.
     */
    private static ImageView bindImageView18(View group) {
        ImageView imageView18 = ViewFinder.findChildById(R.id.imageView18, group);
        if (imageView18 != null) return imageView18;
        return throwMissingId(group, R.id.imageView18);
    }

    private static AutofitTextView bindTextView25(View group) {
        AutofitTextView textView25 = ViewFinder.findChildById(R.id.textView25, group);
        if (textView25 != null) return textView25;
        return throwMissingId(group, R.id.textView25);
    }

    private static TextView bindTextView29(View group) {
        TextView textView29 = ViewFinder.findChildById(R.id.textView29, group);
        if (textView29 != null) return textView29;
        return throwMissingId(group, R.id.textView29);
    }

    /**
     * R.id.textView30 is a different id from R.id.imageView30 in the scroll section, despite the
     * shared number; each helper checks only its own id.
     */
    private static AutofitTextView bindTextView30(View group) {
        AutofitTextView textView30 = ViewFinder.findChildById(R.id.textView30, group);
        if (textView30 != null) return textView30;
        return throwMissingId(group, R.id.textView30);
    }

    /**
     * Requires four children, imageView18 and textView25, 29 and 30, then returns the slot as a
     * CardView. A null slot yields null.
     */
    private static CardView bindCardSubscription(Object cardSub) {
        if (cardSub != null) {
            View groupView = (View) cardSub;
            ImageView imageView18 = bindImageView18(groupView);
            AutofitTextView textView25 = bindTextView25(groupView);
            TextView textView29 = bindTextView29(groupView);
            AutofitTextView textView30 = bindTextView30(groupView);
            // Unlike bindCardView, this helper casts to CardView, so slots 5 and 7 need different
            // root widget types.
            CardView cardView = (CardView) groupView;
            return cardView;
        }

        return null;
    }

    /**
     * Guideline is a ConstraintLayout helper view, so it is found by id like any other child, and
     * its absence fails the same way.
     */
    private static Guideline bindGuideline8(View group) {
        Guideline guideline8 = ViewFinder.findChildById(R.id.guideline8, group);
        if (guideline8 != null) return guideline8;

        return throwMissingId(group, R.id.guideline8);
    }

    private static Guideline bindGuideline9(View group) {
        Guideline guideline9 = ViewFinder.findChildById(R.id.guideline9, group);
        if (guideline9 != null) return guideline9;

        return throwMissingId(group, R.id.guideline9);
    }

    private static ImageView bindImageView19(View group) {
        ImageView imageView19 = ViewFinder.findChildById(R.id.imageView19, group);
        if (imageView19 != null) return imageView19;
        return throwMissingId(group, R.id.imageView19);
    }

    private static ImageView bindImageView20(View group) {
        ImageView imageView20 = ViewFinder.findChildById(R.id.imageView20, group);
        if (imageView20 != null) return imageView20;
        return throwMissingId(group, R.id.imageView20);
    }

    private static ImageView bindImageView21(View group) {
        ImageView imageView21 = ViewFinder.findChildById(R.id.imageView21, group);
        if (imageView21 != null) return imageView21;
        return throwMissingId(group, R.id.imageView21);
    }

    private static ImageView bindImageView22(View group) {
        ImageView imageView22 = ViewFinder.findChildById(R.id.imageView22, group);
        if (imageView22 != null) return imageView22;
        return throwMissingId(group, R.id.imageView22);
    }

    private static ImageView bindImageView23(View group) {
        ImageView imageView23 = ViewFinder.findChildById(R.id.imageView23, group);
        if (imageView23 != null) return imageView23;
        return throwMissingId(group, R.id.imageView23);
    }

    private static ImageView bindImageView24(View group) {
        ImageView imageView24 = ViewFinder.findChildById(R.id.imageView24, group);
        if (imageView24 != null) return imageView24;
        return throwMissingId(group, R.id.imageView24);
    }

    private static ImageView bindImageView25(View group) {
        ImageView imageView25 = ViewFinder.findChildById(R.id.imageView25, group);
        if (imageView25 != null) return imageView25;
        return throwMissingId(group, R.id.imageView25);
    }

    private static ImageView bindImageView26(View group) {
        ImageView imageView26 = ViewFinder.findChildById(R.id.imageView26, group);
        if (imageView26 != null) return imageView26;
        return throwMissingId(group, R.id.imageView26);
    }

    private static ImageView bindImageView27(View group) {
        ImageView imageView27 = ViewFinder.findChildById(R.id.imageView27, group);
        if (imageView27 != null) return imageView27;
        return throwMissingId(group, R.id.imageView27);
    }

    private static ImageView bindImageView28(View group) {
        ImageView imageView28 = ViewFinder.findChildById(R.id.imageView28, group);
        if (imageView28 != null) return imageView28;
        return throwMissingId(group, R.id.imageView28);
    }

    /**
     * textView31 and 32 are the only plain TextView children of the trial card; textView33 to 39
     * are all AutofitTextView.
     */
    private static TextView bindTextView31(View group) {
        TextView textView31 = ViewFinder.findChildById(R.id.textView31, group);
        if (textView31 != null) return textView31;

        return throwMissingId(group, R.id.textView31);
    }

    private static TextView bindTextView32(View group) {
        TextView textView32 = ViewFinder.findChildById(R.id.textView32, group);
        if (textView32 != null) return textView32;

        return throwMissingId(group, R.id.textView32);
    }

    private static AutofitTextView bindTextView33(View group) {
        AutofitTextView textView33 = ViewFinder.findChildById(R.id.textView33, group);
        if (textView33 != null) return textView33;

        return throwMissingId(group, R.id.textView33);
    }

    private static AutofitTextView bindTextView34(View group) {
        AutofitTextView textView34 = ViewFinder.findChildById(R.id.textView34, group);
        if (textView34 != null) return textView34;

        return throwMissingId(group, R.id.textView34);
    }

    private static AutofitTextView bindTextView35(View group) {
        AutofitTextView textView35 = ViewFinder.findChildById(R.id.textView35, group);
        if (textView35 != null) return textView35;

        return throwMissingId(group, R.id.textView35);
    }

    private static AutofitTextView bindTextView36(View group) {
        AutofitTextView textView36 = ViewFinder.findChildById(R.id.textView36, group);
        if (textView36 != null) return textView36;

        return throwMissingId(group, R.id.textView36);
    }

    private static AutofitTextView bindTextView37(View group) {
        AutofitTextView textView37 = ViewFinder.findChildById(R.id.textView37, group);
        if (textView37 != null) return textView37;

        return throwMissingId(group, R.id.textView37);
    }

    private static AutofitTextView bindTextView38(View group) {
        AutofitTextView textView38 = ViewFinder.findChildById(R.id.textView38, group);
        if (textView38 != null) return textView38;

        return throwMissingId(group, R.id.textView38);
    }

    private static AutofitTextView bindTextView39(View group) {
        AutofitTextView textView39 = ViewFinder.findChildById(R.id.textView39, group);
        if (textView39 != null) return textView39;

        return throwMissingId(group, R.id.textView39);
    }

    /**
     * Like the other View helpers, any View subclass with this id satisfies the lookup.
     */
    private static View bindView10(View group) {
        View view10 = ViewFinder.findChildById(R.id.view10, group);
        if (view10 != null) return view10;

        return throwMissingId(group, R.id.view10);
    }

    private static View bindView12(View group) {
        View view12 = ViewFinder.findChildById(R.id.view12, group);
        if (view12 != null) return view12;

        return throwMissingId(group, R.id.view12);
    }

    private static View bindView13(View group) {
        View view13 = ViewFinder.findChildById(R.id.view13, group);
        if (view13 != null) return view13;

        return throwMissingId(group, R.id.view13);
    }

    private static View bindView14(View group) {
        View view14 = ViewFinder.findChildById(R.id.view14, group);
        if (view14 != null) return view14;

        return throwMissingId(group, R.id.view14);
    }

    private static View bindView15(View group) {
        View view15 = ViewFinder.findChildById(R.id.view15, group);
        if (view15 != null) return view15;

        return throwMissingId(group, R.id.view15);
    }

    private static View bindView16(View group) {
        View view16 = ViewFinder.findChildById(R.id.view16, group);
        if (view16 != null) return view16;

        return throwMissingId(group, R.id.view16);
    }

    private static View bindView17(View group) {
        View view17 = ViewFinder.findChildById(R.id.view17, group);
        if (view17 != null) return view17;

        return throwMissingId(group, R.id.view17);
    }

    private static View bindView18(View group) {
        View view18 = ViewFinder.findChildById(R.id.view18, group);
        if (view18 != null) return view18;

        return throwMissingId(group, R.id.view18);
    }

    private static View bindView6(View group) {
        View view6 = ViewFinder.findChildById(R.id.view6, group);
        if (view6 != null) return view6;

        return throwMissingId(group, R.id.view6);
    }

    private static View bindView7(View group) {
        View view7 = ViewFinder.findChildById(R.id.view7, group);
        if (view7 != null) return view7;

        return throwMissingId(group, R.id.view7);
    }

    private static View bindView8(View group) {
        View view8 = ViewFinder.findChildById(R.id.view8, group);
        if (view8 != null) return view8;

        return throwMissingId(group, R.id.view8);
    }

    private static View bindView9(View group) {
        View view9 = ViewFinder.findChildById(R.id.view9, group);
        if (view9 != null) return view9;

        return throwMissingId(group, R.id.view9);
    }

    /**
     * Requires 33 children: two guidelines, ten images, nine text views and twelve plain views. It
     * then returns the slot as a CardView. With this many checks, a layout edit that drops or
     * renames any one of them breaks construction of the whole binding.
     */
    private static CardView bindCardTrial(Object cardTrial) {
        if (cardTrial != null) {
            View groupView = (View) cardTrial;
            Guideline guideline8 = bindGuideline8(groupView);
            Guideline guideline9 = bindGuideline9(groupView);
            ImageView imageView19 = bindImageView19(groupView);
            ImageView imageView20 = bindImageView20(groupView);
            ImageView imageView21 = bindImageView21(groupView);
            ImageView imageView22 = bindImageView22(groupView);
            ImageView imageView23 = bindImageView23(groupView);
            ImageView imageView24 = bindImageView24(groupView);
            ImageView imageView25 = bindImageView25(groupView);
            ImageView imageView26 = bindImageView26(groupView);
            ImageView imageView27 = bindImageView27(groupView);
            ImageView imageView28 = bindImageView28(groupView);
            TextView textView31 = bindTextView31(groupView);
            TextView textView32 = bindTextView32(groupView);
            AutofitTextView textView33 = bindTextView33(groupView);
            AutofitTextView textView34 = bindTextView34(groupView);
            AutofitTextView textView35 = bindTextView35(groupView);
            AutofitTextView textView36 = bindTextView36(groupView);
            AutofitTextView textView37 = bindTextView37(groupView);
            AutofitTextView textView38 = bindTextView38(groupView);
            AutofitTextView textView39 = bindTextView39(groupView);
            View view10 = bindView10(groupView);
            View view12 = bindView12(groupView);
            View view13 = bindView13(groupView);
            View view14 = bindView14(groupView);
            View view15 = bindView15(groupView);
            View view16 = bindView16(groupView);
            View view17 = bindView17(groupView);
            View view18 = bindView18(groupView);
            View view6 = bindView6(groupView);
            View view7 = bindView7(groupView);
            View view8 = bindView8(groupView);
            View view9 = bindView9(groupView);
            // The cast follows all 33 lookups, so a wrong card type shows up only after every
            // child is present.
            CardView mainView = (CardView) groupView;

            return mainView;
        }

        return null;
    }

    /**
     * The footer helpers name their parameter footerView but behave exactly like the group-based
     * helpers above.
     */
    private static Guideline bindGuideline6(View footerView) {
        Guideline guideline6 = ViewFinder.findChildById(R.id.guideline6, footerView);
        if (guideline6 != null) return guideline6;

        return throwMissingId(footerView, R.id.guideline6);
    }

    private static Guideline bindGuideline7(View footerView) {
        Guideline guideline7 = ViewFinder.findChildById(R.id.guideline7, footerView);
        if (guideline7 != null) return guideline7;

        return throwMissingId(footerView, R.id.guideline7);
    }

    private static ImageView bindImageView14(View footerView) {
        ImageView imageView14 = ViewFinder.findChildById(R.id.imageView14, footerView);
        if (imageView14 != null) return imageView14;
        return throwMissingId(footerView, R.id.imageView14);
    }

    private static ImageView bindImageView15(View footerView) {
        ImageView imageView15 = ViewFinder.findChildById(R.id.imageView15, footerView);
        if (imageView15 != null) return imageView15;
        return throwMissingId(footerView, R.id.imageView15);
    }

    private static ImageView bindImageView16(View footerView) {
        ImageView imageView16 = ViewFinder.findChildById(R.id.imageView16, footerView);
        if (imageView16 != null) return imageView16;
        return throwMissingId(footerView, R.id.imageView16);
    }

    private static ImageView bindImageView17(View footerView) {
        ImageView imageView17 = ViewFinder.findChildById(R.id.imageView17, footerView);
        if (imageView17 != null) return imageView17;
        return throwMissingId(footerView, R.id.imageView17);
    }

    /**
     * All six footer text views are AutofitTextView; none is looked up as a plain TextView.
     */
    private static AutofitTextView bindTextView15(View footerView) {
        AutofitTextView textView15 = ViewFinder.findChildById(R.id.textView15, footerView);
        if (textView15 != null) return textView15;

        return throwMissingId(footerView, R.id.textView15);
    }

    private static AutofitTextView bindTextView18(View footerView) {
        AutofitTextView textView18 = ViewFinder.findChildById(R.id.textView18, footerView);
        if (textView18 != null) return textView18;

        return throwMissingId(footerView, R.id.textView18);
    }

    private static AutofitTextView bindTextView22(View footerView) {
        AutofitTextView textView22 = ViewFinder.findChildById(R.id.textView22, footerView);
        if (textView22 != null) return textView22;

        return throwMissingId(footerView, R.id.textView22);
    }

    private static AutofitTextView bindTextView26(View footerView) {
        AutofitTextView textView26 = ViewFinder.findChildById(R.id.textView26, footerView);
        if (textView26 != null) return textView26;

        return throwMissingId(footerView, R.id.textView26);
    }

    private static AutofitTextView bindTextView27(View footerView) {
        AutofitTextView textView27 = ViewFinder.findChildById(R.id.textView27, footerView);
        if (textView27 != null) return textView27;

        return throwMissingId(footerView, R.id.textView27);
    }

    private static AutofitTextView bindTextView28(View footerView) {
        AutofitTextView textView28 = ViewFinder.findChildById(R.id.textView28, footerView);
        if (textView28 != null) return textView28;

        return throwMissingId(footerView, R.id.textView28);
    }

    /**
     * Requires twelve children, two guidelines, four images and six autofit text views, then
     * returns the slot as a ConstraintLayout. A null slot returns null unchecked.
     */
    private static ConstraintLayout bindCardFooter(Object cardFooter) {
        if (cardFooter != null) {
            View groupView = (View) cardFooter;
            Guideline guideline6 = bindGuideline6(groupView);
            Guideline guideline7 = bindGuideline7(groupView);
            ImageView imageView14 = bindImageView14(groupView);
            ImageView imageView15 = bindImageView15(groupView);
            ImageView imageView16 = bindImageView16(groupView);
            ImageView imageView17 = bindImageView17(groupView);
            AutofitTextView textView15 = bindTextView15(groupView);
            AutofitTextView textView18 = bindTextView18(groupView);
            AutofitTextView textView22 = bindTextView22(groupView);
            AutofitTextView textView26 = bindTextView26(groupView);
            AutofitTextView textView27 = bindTextView27(groupView);
            AutofitTextView textView28 = bindTextView28(groupView);
            // A footer slot that is not a ConstraintLayout throws ClassCastException here, after
            // its children have passed.
            ConstraintLayout footerLayout = (ConstraintLayout) groupView;
            return footerLayout;
        }

        return null;
    }

    // Fails the way generated bindings do when a required child view is absent.
    private static <T> T throwMissingId(View group, int id) {
        // getResourceName turns the int id into a package:type/entry string such as
        // package:id/title. If the id is unknown to the resources, Resources.NotFoundException is
        // thrown instead of the NullPointerException.
        String resourceName = group.getResources().getResourceName(id);
        // The generic return type T lets every helper write return throwMissingId(...) whatever
        // its own return type, even though this line always throws.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reads dirtyFlags under the same monitor that invalidateAll and executeBindings write it
     * under. Any non-zero value, including the initial -1, counts as pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Sets the single dirty bit this binding uses, then asks the base class to schedule a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        // Called after the synchronized block ends, so the monitor is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    /**
     * With no variables or expressions to push into views, a binding pass consists only of
     * clearing dirtyFlags. After that, hasPendingBindings returns false until the next
     * invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Accepts no variable ids. Returning false tells the data binding caller that the id is not
     * used here, and nothing is stored or marked dirty.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so a change notification never marks the binding dirty;
     * returning false means no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
