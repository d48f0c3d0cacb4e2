package android.hidvb;

import android.os.Parcel;

/**
 * Laid out as Video's pid and encode type: an int, then a long.
 */
public class Audio extends DBNode {
	private static final String TAG = "Audio";

	public int Audiopid;
	public long AudioEncType;

	protected int readFromParcel(Parcel in) {
		Audiopid = in.readInt();
		AudioEncType = in.readLong();
		return 0;
	}

	protected int writeToParcel(Parcel out) {
		out.writeInt(Audiopid);
		out.writeLong(AudioEncType);
		return 0;
	}
}
