/*
 * Moves three int fields between processes as an Android Parcelable, writing and reading them in
 * one fixed order so CREATOR can rebuild an equal object.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class Subtitle extends DBNode implements Parcelable {

    public int SubtitlePid = 0;
    public int Subpage = 0;
    public int Sublan = 0;

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    protected int readFromParcel(Parcel in) {
        // Parcel values are read by position, so this order must match writeToParcel or the fields
        // get swapped.
        SubtitlePid = in.readInt();
        Subpage = in.readInt();
        Sublan = in.readInt();
        return 0;
    }

    @Override
    protected int writeToParcel(Parcel out) {
        out.writeInt(SubtitlePid);
        out.writeInt(Subpage);
        out.writeInt(Sublan);
        return 0;
    }

    public static final Creator<Subtitle> CREATOR = new Creator<Subtitle>() {
        public Subtitle createFromParcel(Parcel in) {
            // New instance starts with every field at 0, then each one is overwritten from the
            // parcel.
            Subtitle or = new Subtitle();
            or.readFromParcel(in);
            return or;
        }

        public Subtitle[] newArray(int size) {
            return new Subtitle[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ignores flags and delegates to the protected overload.
        writeToParcel(dest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
