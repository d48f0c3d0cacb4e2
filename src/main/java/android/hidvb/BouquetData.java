/*
 * Carries one bouquet membership entry (bouquet ID, service position and network/TS/service IDs)
 * plus per-channel volume settings across a Parcel. CREATOR builds a default instance and fills it
 * through readFromParcel. writeToParcel(dest, flags) hands off to the one-argument writer, so both
 * sides must keep the same seven-int order.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class BouquetData extends DBNode implements Parcelable {
	private final static String TAG = "BouquetData";
	public int BouquetID = 0;
	public int ServiceIndex = 0;
	public int NetworkID = 0 ;
	public int TsID = 0 ;
	public int ServiceID = 0;
	
	public int ChannelVolumeCompensate = 0;
	public int ChannelVolumeTrack = 0;
	
	@Override
	protected int readFromParcel(Parcel data) {
		// Fields are read in exactly the order writeToParcel writes them; moving any one read
		// shifts every later value into the wrong field.
		BouquetID = data.readInt();
		ServiceIndex = data.readInt();
		NetworkID = data.readInt();
		TsID = data.readInt();
		ServiceID = data.readInt();
		ChannelVolumeCompensate = data.readInt();
		ChannelVolumeTrack = data.readInt();
		return 0;
	}

	@Override
	protected int writeToParcel(Parcel data) {
		data.writeInt(BouquetID);
		data.writeInt(ServiceIndex);
		data.writeInt(NetworkID);
		data.writeInt(TsID);
		data.writeInt(ServiceID);
		data.writeInt(ChannelVolumeCompensate);
		data.writeInt(ChannelVolumeTrack);
		return 0;
	}

	public  int describeContents() {
		return 0;
	}
	
    /**
     * flags is ignored, so the output is the same for every flag value.
     */
    public  void writeToParcel(Parcel dest, int flags) {
    	writeToParcel(dest);
     }
    

    public static final Creator<BouquetData> CREATOR = new Creator<BouquetData>() {
		public BouquetData createFromParcel(Parcel src) {

			BouquetData data = new BouquetData();
			data.readFromParcel(src);
			return data;

		}

		public BouquetData[] newArray(int size) {
			return new BouquetData[size];
		}

	};
	
	
}
