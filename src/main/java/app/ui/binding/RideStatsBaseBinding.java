/*
 * Abstract data-binding base for a stats layout made of three parallel groups of views, for
 * calories, distance and time. Each group has a card, title, description, icon, lock icon, locked
 * curtain view and an included badge binding. The constructor copies every argument into a public
 * final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class RideStatsBaseBinding extends ViewDataBinding  {

  /**
   * Child bindings of the three included badge layouts, one per group; RideStatsBinding cascades
   * rebinding, invalidation and lifecycle ownership to them.
   */
  public final AbstractProBinding proBadgeCalories;
  public final AbstractProBinding proBadgeDistance;
  public final AbstractProBinding proBadgeTime;

  public final  MaterialCardView caloriesCard;
  public final  TextView caloriesDescription;
  public final  ImageView caloriesIcon;
  public final  ImageView rideCaloriesLockIcon;
  /**
   * Typed as a plain View, so the curtain can be any view type in the layout.
   */
  public final View rideCaloriesLockedCurtain;

  public final  TextView caloriesTitle;
  public final  MaterialCardView distanceCard;
  public final  TextView distanceDescription;
  public final  ImageView distanceIcon;
  public final  ImageView rideDistanceLockIcon;

  public final View rideDistanceLockedCurtain;

  public final  TextView distanceTitle;
  public final  MaterialCardView timeCard;
  public final  TextView timeDescription;
  public final  ImageView timeIcon;
  public final  ImageView rideTimeLockIcon;
  public final View rideTimeLockedCurtain;

  public final  TextView timeTitle;

  /**
   * The badge bindings come first, then the calories, distance and time groups, each given as
   * card, description, icon, lock icon, curtain, title. The lock icon and curtain parameters are
   * stored in the ride-prefixed fields.
   */
  public RideStatsBaseBinding(Object bindingComponent, View root,
      AbstractProBinding caloriesProBadge,
      AbstractProBinding distanceProBadge,
      AbstractProBinding timeProBadge,

      MaterialCardView caloriesCard,
      TextView caloriesDescription,
      ImageView caloriesIcon,
      ImageView caloriesLockIcon,
      View caloriesLockedCurtain,
      TextView caloriesTitle,
      MaterialCardView distanceCard,
      TextView distanceDescription,
      ImageView distanceIcon,
      ImageView distanceLockIcon,
      View distanceLockedCurtain,
      TextView distanceTitle,
      MaterialCardView timeCard,
      TextView timeDescription,
      ImageView timeIcon,
      ImageView timeLockIcon,
      View timeLockedCurtain,
      TextView timeTitle
  ) {
    // Reserves three local field observer slots in ViewDataBinding.
    super(bindingComponent, root, 3);
    this.proBadgeCalories = caloriesProBadge;
    this.proBadgeDistance = distanceProBadge;
    this.proBadgeTime = timeProBadge;
    this.caloriesCard = caloriesCard;
    this.caloriesDescription = caloriesDescription;
    this.caloriesIcon = caloriesIcon;
    this.rideCaloriesLockIcon = caloriesLockIcon;
    this.rideCaloriesLockedCurtain = caloriesLockedCurtain;
    this.caloriesTitle = caloriesTitle;
    this.distanceCard = distanceCard;
    this.distanceDescription = distanceDescription;
    this.distanceIcon = distanceIcon;
    this.rideDistanceLockIcon = distanceLockIcon;
    this.rideDistanceLockedCurtain = distanceLockedCurtain;
    this.distanceTitle = distanceTitle;
    this.timeCard = timeCard;
    this.timeDescription = timeDescription;
    this.timeIcon = timeIcon;
    this.rideTimeLockIcon = timeLockIcon;
    this.rideTimeLockedCurtain = timeLockedCurtain;
    this.timeTitle = timeTitle;
  }
}
