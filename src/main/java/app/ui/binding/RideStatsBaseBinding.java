package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Base for the three ride stat cards: time, distance and calories. Each card has a pro badge
 * include, card, description, icon, lock icon, locked curtain and title.
 */
public abstract class RideStatsBaseBinding extends ViewDataBinding  {

  public final AbstractProBinding caloriesProBadge;
  public final AbstractProBinding distanceProBadge;
  public final AbstractProBinding timeProBadge;

  public final  MaterialCardView caloriesCard;
  public final  TextView caloriesDescription;
  public final  ImageView caloriesIcon;
  public final  ImageView caloriesLockIcon;
  /**
   * Plain View, so any view type in the layout fits here.
   */
  public final View caloriesLockedCurtain;

  public final  TextView caloriesTitle;
  public final  MaterialCardView distanceCard;
  public final  TextView distanceDescription;
  public final  ImageView distanceIcon;
  public final  ImageView distanceLockIcon;

  public final View distanceLockedCurtain;

  public final  TextView distanceTitle;
  public final  MaterialCardView timeCard;
  public final  TextView timeDescription;
  public final  ImageView timeIcon;
  public final  ImageView timeLockIcon;
  public final View timeLockedCurtain;

  public final  TextView timeTitle;

  /**
   * Parameters run badges first (calories, distance, time), then six views per card in calories,
   * distance, time order. Most neighbours share TextView or ImageView types, so a swapped argument
   * compiles and binds the wrong view.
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
    // Passes 3 where the other bases shown pass 0; this is the one base shown with three included
    // badge bindings.
    super(3, root, bindingComponent);
    this.caloriesProBadge = caloriesProBadge;
    this.distanceProBadge = distanceProBadge;
    this.timeProBadge = timeProBadge;
    this.caloriesCard = caloriesCard;
    this.caloriesDescription = caloriesDescription;
    this.caloriesIcon = caloriesIcon;
    this.caloriesLockIcon = caloriesLockIcon;
    this.caloriesLockedCurtain = caloriesLockedCurtain;
    this.caloriesTitle = caloriesTitle;
    this.distanceCard = distanceCard;
    this.distanceDescription = distanceDescription;
    this.distanceIcon = distanceIcon;
    this.distanceLockIcon = distanceLockIcon;
    this.distanceLockedCurtain = distanceLockedCurtain;
    this.distanceTitle = distanceTitle;
    this.timeCard = timeCard;
    this.timeDescription = timeDescription;
    this.timeIcon = timeIcon;
    this.timeLockIcon = timeLockIcon;
    this.timeLockedCurtain = timeLockedCurtain;
    this.timeTitle = timeTitle;
  }
}
