/*
 * Holds basic smart-card details for one CA type, filled by position from the token array
 * CaBasicInfoMgr builds. Unlike CaBasicInfo_CTI, most fields are converted to int with
 * Integer.parseInt. There is no scVersion token here: index 2 goes straight to caVersion.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class CaBasicInfo_SM extends CaBasicData {

	private static String TAG = "CaBasicInfo_SMCA";

	
	public CaBasicInfo_SM() {
		super();
	}

	public void finalize() throws Throwable{
		super.finalize();
	}

	public String product;
	public int cosVer;
	public int pinStatus;
	public int rating;
	public String workTime;
	public int areaCode;
	public int areaLockStatus;
	public int areaStreamTime;
	public int motherCardId;

	@Override
	protected  void parseContent(String[] msb) {
		// Null input leaves the fields untouched; fewer than 12 tokens throws
		// ArrayIndexOutOfBoundsException.
		if(null == msb){
			return;
		}
		Log.i(TAG, " scSerialNumber:");
		super.scSerialNumber = msb[1];
		super.caVersion = msb[2];
		
		product = msb[3];
		// Indexes 4 to 6 and 8 to 11 must be decimal integers. For example, "3" becomes 3, while
		// "" or "0x1F" throws NumberFormatException, and the fields set before it stay assigned.
		cosVer = Integer.parseInt(msb[4]);
		pinStatus = Integer.parseInt(msb[5]);	
		rating = Integer.parseInt(msb[6]);
		// workTime, like product, stays a string and is not parsed.
		workTime = msb[7];
		areaCode = Integer.parseInt(msb[8]);
		areaLockStatus = Integer.parseInt(msb[9]);
		areaStreamTime = Integer.parseInt(msb[10]);
		motherCardId = Integer.parseInt(msb[11]);

		Log.i(TAG, " scSerialNumber:" + scSerialNumber + " caVersion"
				+ caVersion + " product:" + product  
				+ " cosVer:" + cosVer + " pinStatus:"	+ pinStatus 
				+ " rating:"  + rating + " workTime:"	+ workTime  
				+ " areaCode:"  + areaCode 	+ " areaLockStatus:" + areaLockStatus 
				+ " areaStreamTime:" + areaStreamTime + " motherCardId:" 	+ motherCardId)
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
   
    public static final Creator<CaBasicInfo_SM> CREATOR = new Creator<CaBasicInfo_SM>() {
		public CaBasicInfo_SM createFromParcel(Parcel src) {
			CaBasicInfo_SM data = new CaBasicInfo_SM();
			data.readFromParcel(src);
			return data;
		}

		public CaBasicInfo_SM[] newArray(int size) {
			return new CaBasicInfo_SM[size];
		}
	};
	
}
