/*
 * Parcelable forced-channel record whose read and write methods share one fixed order, so writing
 * a record and passing the rewound parcel to createFromParcel gives back the same field values.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Layout is four ints (lock flag, network, TS, service) then a string.
 */
public class ForceChannelData extends DBNode implements Parcelable {
    private static final String TAG = "ForceChannelData";
    public int mLockFlag;
    public int mNetworkId;
    public int mTsId;
    public int mServId;
    public String mContent;

    @Override
    protected int readFromParcel(Parcel data) {
        // Parcel values are read by position; reordering here without the same change in
        // writeToParcel shifts every later field.
        mLockFlag = data.readInt();
        mNetworkId = data.readInt();
        mTsId = data.readInt();
        mServId = data.readInt();
        mContent = data.readString();
        return 0;
    }

    @Override
    protected int writeToParcel(Parcel data) {
        data.writeInt(mLockFlag);
        data.writeInt(mNetworkId);
        data.writeInt(mTsId);
        data.writeInt(mServId);
        data.writeString(mContent);
        return 0;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable entry point; flags are ignored and the protected writer does the work.
     */
    public void writeToParcel(Parcel dest, int flags) {
        writeToParcel(dest);
    }

    /**
     * createFromParcel starts from an object whose fields are 0 or null before reading.
     */
    public static final Parcelable.Creator<ForceChannelData> CREATOR = new Parcelable.Creator<ForceChannelData>() {
        public ForceChannelData createFromParcel(Parcel src) {
            ForceChannelData Data = new ForceChannelData();
            Data.readFromParcel(src);
            return Data;
        }

        public ForceChannelData[] newArray(int size) {
            return new ForceChannelData[size];
        }
    };
}
