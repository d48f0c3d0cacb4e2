/*
 * Holds the time offset and summer-time switch as two ints, read and written in the same order.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeConfig extends DBNode implements Parcelable{
	private static final String TAG = "TimeConfig";

	public TimeConfig(){
	}

	// TimeOffset, 0-96, mean from -12h to 12h.
	public int TimeOffset;

	// 0:Summer Time off, 1:On.
	public int SummerTime;

	/**
	 * No range check is made here, so a TimeOffset outside the documented 0-96 passes through
	 * unchanged in either direction.
	 */
	protected int readFromParcel(Parcel in){
		TimeOffset = in.readInt();
		SummerTime = in.readInt();
		return 0;
	}

	protected int writeToParcel(Parcel out){
		out.writeInt(TimeOffset);
		out.writeInt(SummerTime);
		return 0;
	}

	public int describeContents(){
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags){
		writeToParcel(dest);
	}

	public static final Parcelable.Creator<TimeConfig> CREATOR = new Parcelable.Creator<TimeConfig>(){
		public TimeConfig createFromParcel(Parcel source){
			TimeConfig object = new TimeConfig();
			object.readFromParcel(source);
			return object;
		}

		public TimeConfig[] newArray(int size){
			return new TimeConfig[size];
		}
	};
}
