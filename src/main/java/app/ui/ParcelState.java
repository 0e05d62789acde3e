package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelState implements Parcelable {
    public ArrayList<String> urls;
    public ArrayList<String> paths;
    public BackStackState[] files;
    public int count;
    public String title = null;
    public ArrayList<String> tags = new ArrayList<>();
    public ArrayList<FragmentBackStack> stacks = new ArrayList<>();
    public ArrayList<LabelCount> labels;

    // Default constructor
    public ParcelState() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringList(this.urls);
        out.writeStringList(this.paths);
        out.writeTypedArray(this.files, flags);
        out.writeInt(this.count);
        out.writeString(this.title);
        out.writeStringList(this.tags);
        out.writeTypedList(this.stacks);
        out.writeTypedList(this.labels);
    }

    // Constructor for Parcelable implementation
    public ParcelState(Parcel in) {
        this.urls = in.createStringArrayList();
        this.paths = in.createStringArrayList();
        this.files = in.createTypedArray(BackStackState.CREATOR);
        this.count = in.readInt();
        this.title = in.readString();
        this.tags = in.createStringArrayList();
        this.stacks = in.createTypedArrayList(FragmentBackStack.CREATOR);
        this.labels = in.createTypedArrayList(LabelCount.CREATOR);
    }

    public static final Parcelable.Creator<ParcelState> CREATOR = new StateCreator();
}
