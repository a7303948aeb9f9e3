/*
 * Saves a view's parent state together with one loading flag. writeToParcel writes the parent
 * state and then the flag as 1 or 0. Creator reads them back in that order and treats any nonzero
 * int as true.
 */
package de.welravel.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import jc.Intrinsics;

public final class MyState extends View.BaseSavedState implements Parcelable {

       private final Parcelable superSavedState;

       private final boolean loading;

       @Override
       public void writeToParcel( Parcel out, int flags) {
              Intrinsics.checkNotNullParameter(out, "out");
              out.writeParcelable(this.superSavedState, flags);
              out.writeInt(this.loading ? 1 : 0);
           }


              @Override
              public int describeContents() {
                     return 0;
                  }

              public MyState(Parcelable superSavedState, boolean loading) {
                     // BaseSavedState throws IllegalArgumentException for a null superSavedState,
                     // so every MyState holds a non-null one.
                     super(superSavedState);
                     this.superSavedState = superSavedState;
                     this.loading = loading;
                  }

              public final Parcelable getSuperSavedState() {
                     return this.superSavedState;
                  }

              public final boolean getLoading() {
                     return this.loading;
                  }

    public static final Parcelable.Creator<MyState> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<MyState> {
        @Override
        public final MyState createFromParcel(Parcel parcel) {

            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so readParcelable runs before readInt and
            // matches the write order. Swapping the two arguments would read the flag's bytes as
            // the parcelable.
            return new MyState(parcel.readParcelable(MyState.class.getClassLoader()), parcel.readInt() != 0);
        }

        @Override
        public final MyState[] newArray(int i) {
            return new MyState[i];
        }
    }

}
