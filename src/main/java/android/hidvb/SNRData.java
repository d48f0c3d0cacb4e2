package android.hidvb;

import android.os.Parcel;

public class SNRData extends DBNode {
	private static final String TAG = "SNRData";

	// the signal to noise ratio the front end reports.
	public int SNR;

	protected int readFromParcel(Parcel in) {
		SNR = in.readInt();
		return 0;
	}

	protected int writeToParcel(Parcel out) {
		out.writeInt(SNR);
		return 0;
	}
}
