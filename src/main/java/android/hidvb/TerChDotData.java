package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Terrestrial channel record on the parcel: two longs, then ten ints. readFromParcel and
 * writeToParcel must list the fields in the same order.
 */
public class TerChDotData extends DBNode implements Parcelable {
	private static final String TAG = "TerChDotData";

	public TerChDotData() {
	}

	@Override
	public void finalize() throws Throwable {
		super.finalize();
	}

	// frequency
	public long Frequency;

	// offset frequency
	public long OffsetFrequency;

	// iq flag
	public int IQflag;

	// Ter mode
	public int Mode;

	// Ter Bandwidth.
	public int Band;

	// Ter type
	public int Type = 64;

	// Plp parameter
	// The id of the desired PLP
	public int PLPDataId = 65535;

	// The id of the common PLP
	public int PLPCommonId = 65535;

	// The flag to enable auto PLP or not
	public int PLPflag;

	// The reserved parameter
	public int Reserved;

	// The netWork Id
	public int NetWorkID;

	// The TsId
	public int TsID;

	/**
	 * Overwrites every field, so defaults such as Type 64 and PLP ids 65535 last only until a
	 * successful read.
	 */
	protected int readFromParcel(Parcel in) {

		Frequency = in.readLong();
		OffsetFrequency = in.readLong();
		IQflag = in.readInt();
		Mode = in.readInt();
		Band = in.readInt();
		Type = in.readInt();
		PLPDataId = in.readInt();
		PLPCommonId = in.readInt();
		PLPflag = in.readInt();
		Reserved = in.readInt();
		NetWorkID = in.readInt();
		TsID = in.readInt();

		return 0;
	}

	protected int writeToParcel(Parcel out) {

		out.writeLong(Frequency);
		out.writeLong(OffsetFrequency);
		out.writeInt(IQflag);
		out.writeInt(Mode);
		out.writeInt(Band);
		out.writeInt(Type);
		out.writeInt(PLPDataId);
		out.writeInt(PLPCommonId);
		out.writeInt(PLPflag);
		out.writeInt(Reserved);
		out.writeInt(NetWorkID);
		out.writeInt(TsID);

		return 0;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Flags are ignored.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		writeToParcel(dest);
	}

	/**
	 * Each call returns a new object read in the order of readFromParcel.
	 */
	public static final Parcelable.Creator<TerChDotData> CREATOR = new Parcelable.Creator<TerChDotData>() {

		public TerChDotData createFromParcel(Parcel source) {
			TerChDotData object = new TerChDotData();
			object.readFromParcel(source);
			return object;
		}

		public TerChDotData[] newArray(int size) {

			return new TerChDotData[size];
		}
	};
}
