/*
 * Carries two OSD settings, Opacity then OsdTime, through a Parcel in that fixed order;
 * readFromParcel and writeToParcel must keep the same order. CREATOR and the flags variant of
 * writeToParcel delegate to these two methods. MessageParser's OSDINFO branch fills an instance
 * through readFromParcel.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class OSDConfig extends DBNode implements Parcelable
{
	private static final String  TAG ="OSDConfig";
	
	public int Opacity = 0;
	public int OsdTime = 0;
	
	protected int readFromParcel(Parcel src)
	{
		Opacity = src.readInt();
		OsdTime = src.readInt();
		
		return 0;
	}
	
	protected int writeToParcel(Parcel dest)
	{
		dest.writeInt(Opacity);
		dest.writeInt(OsdTime);
		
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
	
	public static final Parcelable.Creator<OSDConfig> CREATOR = new Parcelable.Creator<OSDConfig>()
	{   
		public OSDConfig createFromParcel(Parcel src)
		{
			OSDConfig data = new OSDConfig();
			data.readFromParcel(src);
			
			return data;
		}

		public OSDConfig[] newArray(int size)
		{   
			return new OSDConfig[size];
		}
	};
}
