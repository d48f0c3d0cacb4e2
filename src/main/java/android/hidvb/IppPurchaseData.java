/*
 * Carries an IPP purchase record through a parcel as six ints: type, purchase count, charge, unit
 * time, running number and channel ID, in that order on both sides. The other fields are not part
 * of the parcel layout, so an instance built by CREATOR holds their defaults.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class IppPurchaseData extends DBNode implements Parcelable{
	private static final String TAG = "IppPurchaseData";
	public int mIppType;
	public int mPurchaseNum;
	public int mIppCharge;
	public int mIppUnitTime;
	public int mIppRunningNum;
	public long u32ProgramNum;
	public int mChannelID;


	public long mEcmPid;
	public long mPrice;
	public long mPriceCode;
	public long mBuyProgram;
 

	@Override
	protected int readFromParcel(Parcel src) {
		mIppType = src.readInt();
		mPurchaseNum = src.readInt();
		mIppCharge = src.readInt();
		mIppUnitTime = src.readInt();
		mIppRunningNum = src.readInt();
		// mChannelID is declared after u32ProgramNum but read sixth, right after the running
		// number. The order of these calls, not the declaration order, defines the parcel layout.
		mChannelID = src.readInt();
		return 0;
	}

	@Override
	protected int writeToParcel(Parcel dest) {
		dest.writeInt(mIppType);
		dest.writeInt(mPurchaseNum);
		dest.writeInt(mIppCharge);
		dest.writeInt(mIppUnitTime);
		dest.writeInt(mIppRunningNum);
		dest.writeInt(mChannelID);
		return 0;

	}
	
	public int describeContents() {
		return 0;
	}

	/**
	 * flags is ignored; the protected overload does the writing.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		writeToParcel(dest);
	}

	public static final Parcelable.Creator<IppPurchaseData> CREATOR = new
	Parcelable.Creator<IppPurchaseData>() {
		public IppPurchaseData createFromParcel(Parcel src) {
			IppPurchaseData obj = new IppPurchaseData();
			obj.readFromParcel(src);
			return obj;
		}
		public IppPurchaseData[] newArray(int size) {
			return new IppPurchaseData[size];
		}
	};
}
