/*
 * Saved view state that adds a map from string keys to Bundles on top of its parent state.
 * writeToParcel writes the parent first, then the count, then a key array and a Bundle array in
 * index order. The Parcel constructor reads them back in the same order and rebuilds the map, so
 * the two sides must change together.
 */
package saved.state;

import app.click.ParcelCreator;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import collection.IndexedMap;

import viewstate.ParentSavedState;

public final class ExtendableSavedState extends ParentSavedState {
   public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new ParcelCreator(8);
   public final IndexedMap states;

   public ExtendableSavedState(Parcelable superState) {
      super(superState);
      this.states = new IndexedMap(0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ExtendableSavedState{");
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(" states=");
      builder.append(this.states);
      builder.append("}");
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      IndexedMap states = this.states;
      // Keys and values are split into parallel arrays: entry i of each array belongs to the same
      // map entry.
      int size = states.size;
      parcel.writeInt(size);
      String[] keys = new String[size];
      Bundle[] bundles = new Bundle[size];

      for(int index = 0; index < size; ++index) {
         keys[index] = (String)states.keyAt(index);
         bundles[index] = (Bundle)states.valueAt(index);
      }

      parcel.writeStringArray(keys);
      parcel.writeTypedArray(bundles, 0);
   }

   public ExtendableSavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      int size = parcel.readInt();
      String[] keys = new String[size];
      // Both arrays are sized from the count before reading, since readStringArray and
      // readTypedArray fill an existing array of matching length.
      parcel.readStringArray(keys);
      Bundle[] bundles = new Bundle[size];
      parcel.readTypedArray(bundles, Bundle.CREATOR);
      this.states = new IndexedMap(size);

      for(int index = 0; index < size; ++index) {
         this.states.put(keys[index], bundles[index]);
      }

   }
}
