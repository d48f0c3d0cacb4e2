package android.hidvb;

import android.os.Parcel;

/**
 * Cable channel dot: two longs, then the modulation int, in the same order both ways.
 */
public class CableChDotData extends DBNode {
	private static final String TAG = "CableChDotData";

	public long Frequency;
	public long SymbolRate;
	public int Modulation;

	protected int readFromParcel(Parcel in) {
		Frequency = in.readLong();
		SymbolRate = in.readLong();
		Modulation = in.readInt();
		return 0;
	}

	protected int writeToParcel(Parcel out) {
		out.writeLong(Frequency);
		out.writeLong(SymbolRate);
		out.writeInt(Modulation);
		return 0;
	}
}
