/*
 * Holds the basic smart-card and CA details for one CA type, filled from the token array that
 * CaBasicInfoMgr splits. parseContent maps tokens 1 to 14 by position into the inherited serial
 * and version fields and then into this class's own fields. Every value is kept as an unparsed
 * string. CREATOR builds an instance and passes the Parcel to readFromParcel.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class CaBasicInfo_CTI extends CaBasicData {

	private static String TAG = "CaBasicInfo_CTICA";

	
	public CaBasicInfo_CTI() {
		super();
	}

	public void finalize() throws Throwable{
		super.finalize();
	}

	public String cardlabel;
	public String usedstatus;
	public String groupcontrol;
	public String smartcard_type;
	public String antimovectrl;
	public String smartcard_matching;
	public String stb_ird_matching;
	public String issuetime;
	public String expiretime;
	public String parentalrating;
	public String systemid;

	@Override
	protected  void parseContent(String[] msb) {
		// A null array leaves every field unset. An array with fewer than 15 entries throws
		// ArrayIndexOutOfBoundsException partway through, and the fields assigned before that
		// point keep their new values.
		if(null == msb){
			return;
		}
		Log.i(TAG, " scSerialNumber:");
		// Index 0 holds the CA type already used to choose this class, so the data starts at index
		// 1.
		super.scSerialNumber = msb[1];
		super.scVersion = msb[2];
		super.caVersion = msb[3];
		
		// Indexes 4 to 14 are stored as raw strings, so no number conversion can fail in this
		// method.
		cardlabel = msb[4];
		usedstatus = msb[5];
		groupcontrol =msb[6];
		smartcard_type = msb[7];	
		antimovectrl = msb[8];
		smartcard_matching = msb[9];
	    stb_ird_matching = msb[10];
		
	    issuetime = msb[11];
	    expiretime = msb[12];
	    parentalrating = msb[13];
	    systemid   = msb[14];

		Log.i(TAG, " scSerialNumber:" + scSerialNumber + "  scVersion:"
				+ scVersion + " caVersion" + caVersion + " cardlabel:"
				+ cardlabel + " usedstatus:" + usedstatus
				+ " groupcontrol:" + groupcontrol
				+ " smartcard_type:" + smartcard_type + " antimovectrl:"
				+ antimovectrl + " smartcard_matching:" + smartcard_matching
				+ " stb_ird_matching:" + stb_ird_matching + " issuetime:" + issuetime
				+ " expiretime:" + expiretime + " parentalrating:" + parentalrating )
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
   
    public static final Creator<CaBasicInfo_CTI> CREATOR = new Creator<CaBasicInfo_CTI>() {
		public CaBasicInfo_CTI createFromParcel(Parcel src) {
			CaBasicInfo_CTI data = new CaBasicInfo_CTI();
			data.readFromParcel(src);
			return data;
		}

		public CaBasicInfo_CTI[] newArray(int size) {
			return new CaBasicInfo_CTI[size];
		}
	};
	
}
