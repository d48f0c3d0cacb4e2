/*
 * Carries four int fields of an IPP product record through a parcel: IPP type, running number,
 * start time and end time. Both directions use this order, and CREATOR rebuilds an instance by
 * reading them back.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class IppProductData extends DBNode implements Parcelable{
	private static final String TAG = "IppProductData";
	public int mIppType;		     	
	public int mRunningNum;		     	
	public int mStartTime;		     	
	public int mEndTime;		     	

	
	@Override
	protected int readFromParcel(Parcel src) {
		// Parcel reads are positional, so this order must match writeToParcel exactly.
		mIppType = src.readInt();
		mRunningNum = src.readInt();
		mStartTime = src.readInt();
		mEndTime = src.readInt();
		return 0;
	}

	@Override
	protected int writeToParcel(Parcel dest) {
		dest.writeInt(mIppType);
		dest.writeInt(mRunningNum);
		dest.writeInt(mStartTime);
		dest.writeInt(mEndTime);
		return 0;
	}
	
	public int describeContents() {
		return 0;
	}

	/**
	 * This is the Parcelable entry point. flags is ignored, and the protected overload writes the
	 * fields.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		writeToParcel(dest);
	}

	public static final Parcelable.Creator<IppProductData> CREATOR = new
	Parcelable.Creator<IppProductData>() {
		public IppProductData createFromParcel(Parcel src) {
			IppProductData obj = new IppProductData();
			obj.readFromParcel(src);
			return obj;
		}
		public IppProductData[] newArray(int size) {
			return new IppProductData[size];
		}
	};
}
