/*
 * Holds basic smart-card details for one CA type. These are three string fields inherited from
 * CaBasicData plus three integer level and region values, all taken by position from the token
 * array CaBasicInfoMgr builds.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class CaBasicInfo_TR extends CaBasicData {

	private static String TAG = "CaBasicInfo_TR";

	
	public CaBasicInfo_TR() {
		super();
		// The firm name is preset when the object is built, so it is filled even though no token
		// supplies it.
		super.caFirmName="腾瑞";
	}

	public void finalize() throws Throwable{
		super.finalize();
	}
	
	public int adultLevel;
	public int scRegionCode;
	public int tsRegionCode;
	

	@Override
	protected  void parseContent(String[] msb) {
		if(null == msb){
			return;
		}
		// len is used only in the log line below.
		int len = msb.length;
		super.scSerialNumber = msb[1];
		super.caVersion = msb[2];
		// The order differs from CaBasicInfo_CTI: here caVersion is at index 2 and scVersion at
		// index 3.
		super.scVersion = msb[3];
		// At least seven tokens are needed, and indexes 4 to 6 must parse as integers. For
		// example, ["5","SN","1.0","2.0","18","10","20"] yields adultLevel 18, scRegionCode 10 and
		// tsRegionCode 20.
		adultLevel = Integer.parseInt(msb[4]);
		scRegionCode = Integer.parseInt(msb[5]);
		tsRegionCode = Integer.parseInt(msb[6]);

		Log.i(TAG, " len :" + len  + "  scSerialNumber:" + scSerialNumber + "  caVersion:"
				+ caVersion + " scVersion" + scVersion + " adultLevel:" + adultLevel
				+ " scRegionCode:" + scRegionCode + " tsRegionCode:" + tsRegionCode
				)
				;
	}
	@Override
	protected int readFromParcel(Parcel data) {
		String content = data.readString();
		String[] msb = content.trim().split("%@#");
		int caType = Integer.parseInt(msb[0]);
		return 0;
	}

	@Override
	protected int writeToParcel(Parcel data) {
		return 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
    public void writeToParcel(Parcel dest, int flags) {
	   	writeToParcel(dest);
    }
   
    public static final Creator<CaBasicInfo_TR> CREATOR = new Creator<CaBasicInfo_TR>() {
		public CaBasicInfo_TR createFromParcel(Parcel src) {
			CaBasicInfo_TR data = new CaBasicInfo_TR();
			data.readFromParcel(src);
			return data;
		}

		public CaBasicInfo_TR[] newArray(int size) {
			return new CaBasicInfo_TR[size];
		}
	};
	
}
