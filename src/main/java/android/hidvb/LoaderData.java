/*
 * Holds loader download parameters as public int fields plus a user-data string, and moves them
 * through an Android Parcel in one fixed order. readFromParcel and writeToParcel walk the same
 * field sequence, so a field added to one must be added to the other at the same position. CREATOR
 * builds a fresh instance and fills it with readFromParcel. The flags variant of writeToParcel
 * ignores its flags and delegates to the one-argument form.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class LoaderData extends DBNode implements Parcelable
{
	private static String TAG = "LoaderData";
	
	@Override
    public void finalize() throws Throwable
    {
        super.finalize();
    }
	
	public int Freq;
	public int Modu;
	public int symRate;
	public int downloadType;
	public int dataType;
	public int ModelID;
	public int FactoryID;
	public int HardwareVer;
	public int SoftVer;
	public int StartSN;
	public int EndSN;
	public int downloadDate;
	public int PID;
	public int Reserved;
	public int networkId;
	public int tsId;
	public String userData;
	
	protected int readFromParcel(Parcel src)
	{
		Freq = src.readInt();
		Modu = src.readInt();
		symRate = src.readInt();
		downloadType = src.readInt();
		dataType = src.readInt();
		
		ModelID = src.readInt();
		FactoryID = src.readInt();
		HardwareVer = src.readInt();
		SoftVer = src.readInt();
		StartSN = src.readInt();
		
		EndSN = src.readInt();
		downloadDate = src.readInt();
		PID = src.readInt();
		Reserved = src.readInt();
		networkId = src.readInt();
		tsId = src.readInt();
		// This int sits between tsId and userData and must still be consumed, or readString would
		// start four bytes early and userData would be read wrongly.
		src.readInt(); // value is read and discarded
		userData = src.readString();
		// Logs on every parse, including each time CREATOR.createFromParcel builds an instance.
		Log.i(TAG, "+++ TSID:" + tsId + "  networkID:" + networkId + "  +++");
		
		// Always returns 0; a parcel that is too short is not reported here.
		return 0;
	}

	/**
	 * Writes the layout readFromParcel consumes, with 0 for the int that it discards.
	 */
	protected int writeToParcel(Parcel dest)
	{
		dest.writeInt(Freq);
		dest.writeInt(Modu);
		dest.writeInt(symRate);
		dest.writeInt(downloadType);
		dest.writeInt(dataType);
		
		dest.writeInt(ModelID);
		dest.writeInt(FactoryID);
		dest.writeInt(HardwareVer);
		dest.writeInt(SoftVer);
		dest.writeInt(StartSN);
		
		dest.writeInt(EndSN);
		dest.writeInt(downloadDate);
		dest.writeInt(PID);
		dest.writeInt(Reserved);
		dest.writeInt(networkId);
		dest.writeInt(tsId);
		dest.writeInt(0);
		dest.writeString(userData);
		
		return 0;
	}
	
	public int describeContents()
	{
		return 0;
	}
	
	public void writeToParcel(Parcel dest, int flags)
	{
		writeToParcel(dest);
	}
	
	/**
	 * Required by Parcelable; newArray only allocates null slots, and createFromParcel fills each
	 * instance through readFromParcel.
	 */
	public static final Parcelable.Creator<LoaderData> CREATOR = new Parcelable.Creator<LoaderData>()
	{   
		public LoaderData createFromParcel(Parcel src)
		{
			LoaderData data = new LoaderData();
			data.readFromParcel(src);
			
			return data;
		}

		public LoaderData[] newArray(int size)
		{   
			return new LoaderData[size];
		}
	};
}
