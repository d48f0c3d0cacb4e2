package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Card information common to every CA type. The reply is one string of fields joined by "%@#":
 * field 0 is the CA type, then the serial number, CA version and card version.
 */
public class CaBasicData extends DBNode implements Parcelable {
	private static String TAG = "CaBasicData";

	public String scSerialNumber;
	public String caVersion;
	public String scVersion;
	public String caFirmName;

	protected void parseContent(String[] msb) {
		scSerialNumber = msb[1];
		caVersion = msb[2];
		scVersion = msb[3];
	}

	@Override
	protected int readFromParcel(Parcel data) {
		String content = data.readString();
		parseContent(content.trim().split("%@#"));
		return 0;
	}

	@Override
	protected int writeToParcel(Parcel data) {
		return 0;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		writeToParcel(dest);
	}
}
