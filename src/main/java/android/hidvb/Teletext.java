/*
 * Parcelable carrier for three int fields: the protected writeToParcel writes them in order and
 * CREATOR reads them back in that same order into a fresh instance.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class Teletext extends DBNode implements Parcelable {

    public int TeletextPid = 0;
    public int Telepage = 0;
    public int Telelan = 0;

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    protected int readFromParcel(Parcel in) {
        // Must mirror the write order below, since Parcel reads values by position.
        TeletextPid = in.readInt();
        Telepage = in.readInt();
        Telelan = in.readInt();
        return 0;
    }

    @Override
    protected int writeToParcel(Parcel out) {
        out.writeInt(TeletextPid);
        out.writeInt(Telepage);
        out.writeInt(Telelan);
        return 0;
    }

    public static final Creator<Teletext> CREATOR = new Creator<Teletext>() {
        public Teletext createFromParcel(Parcel in) {
            Teletext or = new Teletext();
            // Return value of readFromParcel, always 0 here, is not checked.
            or.readFromParcel(in);
            return or;
        }

        public Teletext[] newArray(int size) {
            return new Teletext[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags have no effect on what is written.
        writeToParcel(dest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
