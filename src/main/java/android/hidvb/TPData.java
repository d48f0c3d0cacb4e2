/*
 * Carries one set of satellite tuning parameters across a Parcel boundary as a fixed sequence of
 * ints and longs. The protected readFromParcel and writeToParcel define the layout, and the
 * Parcelable entry points only delegate to them. CREATOR builds a default instance and then
 * overwrites every field from the parcel.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class TPData extends DBNode implements Parcelable{
	private static final String TAG = "TPData";

	public TPData(){
	}

	@Override
	public void finalize() throws Throwable{
		super.finalize();
	}

	// the satellite id.
	public int SatelliteID;

	// the down frequency.
	public long DownFreq;

	// the offset frequency.
	public long OffsetFrequency;

	// the symbol rate.
	public long SymbolRate;

	// the Offset symbol rate.
	public long OffsetSymbolRate;

	// the iq flag.
	public int IQflag;

	// the polarization.
	public int Polarization;

	// TP type.
	public int Type = 1;

	public int Reserved;

	/**
	 * Reads an int, four longs, then four ints, in exactly the order writeToParcel writes them;
	 * changing one side without the other shifts every later field. It always returns 0.
	 */
	protected int readFromParcel(Parcel in){
		SatelliteID = in.readInt();
		DownFreq = in.readLong();
		OffsetFrequency = in.readLong();
		SymbolRate = in.readLong();
		OffsetSymbolRate = in.readLong();
		IQflag = in.readInt();
		Polarization = in.readInt();
		Type = in.readInt();
		Reserved = in.readInt();

		return 0;
	}

	protected int writeToParcel(Parcel out){
		out.writeInt(SatelliteID);
		out.writeLong(DownFreq);
		out.writeLong(OffsetFrequency);
		out.writeLong(SymbolRate);
		out.writeLong(OffsetSymbolRate);
		out.writeInt(IQflag);
		out.writeInt(Polarization);
		out.writeInt(Type);
		out.writeInt(Reserved);

		return 0;
	}

	public int describeContents(){
		return 0;
	}

	/**
	 * Flags are ignored, so Android parcelling and a direct call to the protected overload produce
	 * the same bytes.
	 */
	public void writeToParcel(Parcel dest, int flags){
		writeToParcel(dest);
	}

	public static final Parcelable.Creator<TPData> CREATOR = new Parcelable.Creator<TPData>(){
		public TPData createFromParcel(Parcel source){
			// Every field is overwritten here, so the Type default of 1 survives only for
			// instances made with the constructor.
			TPData object = new TPData();
			object.readFromParcel(source);
			return object;
		}

		public TPData[] newArray(int size){
			return new TPData[size];
		}
	};
}
