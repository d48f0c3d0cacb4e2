package android.hidvb;

import android.os.Parcel;

/**
 * A record request: the file to record into, then the program's service id.
 */
public class PVRData extends DBNode {
	private static final String TAG = "PVRData";

	public String FilePath;
	public int ServiceID;

	protected int readFromParcel(Parcel in) {
		FilePath = in.readString();
		ServiceID = in.readInt();
		return 0;
	}

	protected int writeToParcel(Parcel out) {
		out.writeString(FilePath);
		out.writeInt(ServiceID);
		return 0;
	}
}
