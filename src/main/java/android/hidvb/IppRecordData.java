/*
 * Carries an IPP record through a parcel as a fixed sequence of ints and longs with a string at
 * the end. readFromParcel and writeToParcel list the fields in the same order, which is what lets
 * CREATOR rebuild an instance. Any field that is added must go in the same place on both sides.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class IppRecordData extends DBNode implements Parcelable{
	private static final String TAG = "IppRecordData";
	public int mStateFlag;
	public long mExchTime;
	public long mStartTime;
	public long mEndTime;
	public int mAuthType;      
	public int mMinuteLeft;   
	public int mCreditsLeft; 

	public int mExchRunningNum;
	public int mExchValue;      
	public String mContent;
	public int m8SlotID;
	public int m8BookEdFlag;
	public int m8CanTape;
	public int m16Price;
	public long m32ExpiredDate;
	public long m32ProductID;		
	public long m32Start_Number;
	public long m32End_Number;
	public long m32Prog_Number;  
	public int m8Typy;

	@Override
	protected int readFromParcel(Parcel src) {
		mStateFlag = src.readInt();    
		// The exchange, start and end times are declared long but travel as ints, so readInt
		// widens them to long here.
		mExchTime = src.readInt();
		mStartTime = src.readInt();
		mEndTime = src.readInt();
		mAuthType = src.readInt();      
		mMinuteLeft = src.readInt();   
		mCreditsLeft = src.readInt(); 

		mExchRunningNum = src.readInt();
		mExchValue = src.readInt();      
		m8SlotID = src.readInt();
		m8BookEdFlag = src.readInt();
		m8CanTape = src.readInt();
		m16Price = src.readInt();
		// From here on, the m32 values are read as full longs to match writeLong on the write
		// side.
		m32ExpiredDate = src.readLong();
		m32ProductID = src.readLong();		
		m32Start_Number = src.readLong();
		m32End_Number = src.readLong();
		m32Prog_Number = src.readLong();  
		m8Typy = src.readInt();
		
		// The string comes last, after all numeric fields, on both sides.
		mContent = src.readString();
		return 0;
	}

	@Override
	protected int writeToParcel(Parcel dest) {
		dest.writeInt(mStateFlag);
		// The cast keeps only the low 32 bits of each time, to match the readInt on the read side.
		// For example, 4294967296L is written as 0.
		dest.writeInt((int)(mExchTime));
		dest.writeInt((int)(mStartTime));
		dest.writeInt((int)(mEndTime));
		dest.writeInt(mAuthType);
		dest.writeInt(mMinuteLeft);
		dest.writeInt(mCreditsLeft);   	   	     	

		dest.writeInt(mExchRunningNum);
		dest.writeInt(mExchValue);      	    	
		dest.writeInt(m8SlotID);
		dest.writeInt(m8BookEdFlag);
		dest.writeInt(m8CanTape);
		dest.writeInt(m16Price);
		dest.writeLong(m32ExpiredDate);
		dest.writeLong(m32ProductID);
		dest.writeLong(m32Start_Number);
		dest.writeLong(m32End_Number);
		dest.writeLong(m32Prog_Number);
		dest.writeInt(m8Typy);
		dest.writeString(mContent);
		return 0;
	}
	
	public int describeContents() {
		return 0;
	}

	/**
	 * flags is ignored; the protected overload writes the fields.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		writeToParcel(dest);
	}

	public static final Parcelable.Creator<IppRecordData> CREATOR = new
	Parcelable.Creator<IppRecordData>() {
		public IppRecordData createFromParcel(Parcel src) {
			IppRecordData obj = new IppRecordData();
			obj.readFromParcel(src);
			return obj;
		}
		public IppRecordData[] newArray(int size) {
			return new IppRecordData[size];
		}
	};
}
