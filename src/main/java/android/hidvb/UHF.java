/*
 * Holds a channel number, a PalMode and a type as three ints, serialized symmetrically.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class UHF extends DBNode implements Parcelable{
	private static final String TAG = "UHF";

	public UHF(){
	}

	public int ChannelNum;

	public int PalMode;

	public int Type;

	/**
	 * Reads ChannelNum, PalMode, Type in write order; all three are ints with no validation.
	 */
	protected int readFromParcel(Parcel in){
		ChannelNum = in.readInt();
		PalMode = in.readInt();
		Type = in.readInt();
		return 0;
	}

	protected int writeToParcel(Parcel out){
		out.writeInt(ChannelNum);
		out.writeInt(PalMode);
		out.writeInt(Type);
		return 0;
	}

	public int describeContents(){
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags){
		writeToParcel(dest);
	}

	public static final Parcelable.Creator<UHF> CREATOR = new Parcelable.Creator<UHF>(){
		public UHF createFromParcel(Parcel source){
			UHF object = new UHF();
			object.readFromParcel(source);
			return object;
		}

		public UHF[] newArray(int size){
			return new UHF[size];
		}
	};
}
