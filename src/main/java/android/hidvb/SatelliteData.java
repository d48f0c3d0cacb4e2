package android.hidvb;

import android.os.Parcel;

public class SatelliteData extends DBNode {
	private static final String TAG = "SatelliteData";

	// the satellite id, the one TPData.SatelliteID names.
	public int SatelliteID;

	// the orbital position.
	public int Position;

	protected int readFromParcel(Parcel in) {
		SatelliteID = in.readInt();
		Position = in.readInt();
		return 0;
	}

	protected int writeToParcel(Parcel out) {
		out.writeInt(SatelliteID);
		out.writeInt(Position);
		return 0;
	}
}
