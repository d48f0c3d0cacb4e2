/*
 * Purse record passed through a Parcel as cash, credit, name and record index; mRetValue is not
 * part of the parcel. Amounts are held as longs but travel as ints.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class EpurseData extends DBNode implements Parcelable {	
    private static String TAG="EpurseData";
    public long mCashValue;
    public long mCreditValue;
    public String mName;
    public int mRecordIndex;
    public int mRetValue;

	@Override
	protected int readFromParcel(Parcel data) {
    	// Cash and credit are read as ints and widened to long, so a -1 stays -1; a -1 cash value
    	// is also logged.
    	int CashValue = data.readInt();
    	int CreditValue = data.readInt();
        mName = data.readString();
        mRecordIndex = data.readInt();
        if(CashValue==-1){
        	mCashValue = -1;
        	Log.d(TAG, "EpurseData mCashValue:" + mCashValue);
        }else{
        	mCashValue = CashValue;
        }
        if(CreditValue==-1){
        	mCreditValue = -1;
        }else{
        	mCreditValue = CreditValue;
        }
        
		return 0;
	}

	@Override
	protected int writeToParcel(Parcel data) {
    	// The cast keeps only the low 32 bits, so for example 4294967296 is written as 0, while -1
    	// comes back as -1.
    	data.writeInt((int)mCashValue);
    	data.writeInt((int)mCreditValue);
        data.writeString(mName);
        data.writeInt(mRecordIndex); 
        return 0;
	}

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        writeToParcel(dest);
    }
    
    public static final Parcelable.Creator<EpurseData> CREATOR = new Parcelable.Creator<EpurseData>() {
        public EpurseData createFromParcel(Parcel src) {
            EpurseData Data = new EpurseData();
    		Data.readFromParcel(src);
            return Data;
        }

        public EpurseData[] newArray(int size) {
            return new EpurseData[size];
        }
    };
}
