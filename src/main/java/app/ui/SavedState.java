package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SavedState extends View.BaseSavedState {
   public int mode;
   public String label;
   public float ratio;
   public boolean enabled;
   public String title;
   public int count;
   public int position;
   public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableCreator3();

   public SavedState(Parcelable superState) {
      super(superState);
   }

   public SavedState(Parcel in) {
      super(in);
      this.label = in.readString();
      this.ratio = in.readFloat();
      this.enabled = in.readInt() == 1;
      this.title = in.readString();
      this.count = in.readInt();
      this.position = in.readInt();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      this.dispatchInternal(613619, out, flags);
   }

   // Operations are selected by an opcode reduced against a runtime key.
   private Object dispatchInternal(int opCode, Object... args) {
      switch(opCode % (0x866613CD ^ SlotStore.currentKey())) {
         case 2463:
            Parcel out = (Parcel)args[0];
            int flags = (Integer)args[1];
            super.writeToParcel(out, flags);
            out.writeString(this.label);
            out.writeFloat(this.ratio);
            out.writeInt(this.enabled ? 1 : 0);
            out.writeString(this.title);
            out.writeInt(this.count);
            out.writeInt(this.position);
            return null;
         default:
            return null;
      }
   }

   public Object dispatch(int opCode, Object... args) {
      return this.dispatchInternal(opCode, args);
   }

   public SavedState(Parcel in, SavedStateMarker marker) {
      this(in);
   }
}
