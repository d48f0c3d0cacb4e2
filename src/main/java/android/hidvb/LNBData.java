/*
 * Carries an LNB setting through a parcel as the type and band enum values, followed by the low
 * and high LO longs. readFromParcel maps the received ints back to enum constants, and
 * writeToParcel sends each constant's value().
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class LNBData extends DBNode implements Parcelable{
	private static final String TAG = "LNBDate";
	/**
	 * The defaults, single frequency and C band, stay in place when readFromParcel receives a
	 * value that matches no known constant.
	 */
	public  DVBEnum.LNBType LNBType_2 = DVBEnum.LNBType.SINGLEFREQ;
	public  DVBEnum.LNBBand LNBBand_2 = DVBEnum.LNBBand.BANDC;
	public long LowLO = 0;
	public long HighLO = 0;
	@Override
	protected int readFromParcel(Parcel src) {
		int LNBType;
		int LNBBand;
		LNBType = src.readInt();
		LNBBand = src.readInt();
		LowLO = src.readLong();
		HighLO = src.readLong();

		// Only the SINGLEFREQ and DUALFREQ values are recognised. Any other int leaves LNBType_2
		// unchanged, and the band below is handled the same way with BANDC and BANDKU.
		if(LNBType == DVBEnum.LNBType.SINGLEFREQ.value()){
			LNBType_2 = DVBEnum.LNBType.SINGLEFREQ;
		}
	  else if(LNBType == DVBEnum.LNBType.DUALFREQ.value()){
		  LNBType_2 = DVBEnum.LNBType.DUALFREQ;
	  }
	
	  if(LNBBand == DVBEnum.LNBBand.BANDC.value()){
		  LNBBand_2 = DVBEnum.LNBBand.BANDC;
	  }
	  else if(LNBBand == DVBEnum.LNBBand.BANDKU.value()){
		  LNBBand_2 = DVBEnum.LNBBand.BANDKU;
	  }
		return 0;
	}
	@Override
	protected int writeToParcel(Parcel dest) {
		// value() is written rather than the ordinal, so the int matches what readFromParcel
		// compares against.
		dest.writeInt(LNBType_2.value());
		dest.writeInt(LNBBand_2.value());
		dest.writeLong(LowLO);
		dest.writeLong(HighLO);
		return 0;
	}
	
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		writeToParcel(dest);
	}

    public static final Parcelable.Creator<LNBData> CREATOR = new
    Parcelable.Creator<LNBData>() {
    	public LNBData createFromParcel(Parcel src) {
    		LNBData obj = new LNBData();
    		obj.readFromParcel(src);
    		return obj;
    	}
    	public LNBData[] newArray(int size) {
    		return new LNBData[size];
    	}
    };
}
