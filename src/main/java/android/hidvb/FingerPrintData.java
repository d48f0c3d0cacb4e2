/*
 * Carries a hash string and a content string through a Parcel; the read and write methods use the
 * same order, hash first.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class FingerPrintData extends DBNode implements Parcelable {
    private static final String TAG="FingerPrintData";
    public String mHashNum;
	public String mContent;

	@Override
	protected int readFromParcel(Parcel data) {
	    mHashNum = data.readString();
	    mContent = data.readString();
		return 0;
	}

	@Override
	protected int writeToParcel(Parcel data) {
		data.writeString(mHashNum);
		data.writeString(mContent);
		return 0;
	}
	
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        writeToParcel(dest);
    }
    
    /**
     * Builds an empty record and fills it with readFromParcel, so any new field must be added at
     * the same position in both readFromParcel and writeToParcel.
     */
    public static final Parcelable.Creator<FingerPrintData> CREATOR = new Parcelable.Creator<FingerPrintData>() {
        public FingerPrintData createFromParcel(Parcel src) {
            FingerPrintData Data = new FingerPrintData();
    		Data.readFromParcel(src);
            return Data;
        }

        public FingerPrintData[] newArray(int size) {
            return new FingerPrintData[size];
        }
    };
}
