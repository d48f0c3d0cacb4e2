/*
 * Receives an emergency-broadcast linkage record from a Parcel. It holds the target service's
 * transport IDs, PIDs, ECM values, tuning parameters and an expiry time, all as ints. Its fields
 * are filled only through readFromParcel.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class CaEmergencyBoardcastService extends DBNode implements Parcelable  {
	private final static String TAG = "CaEmergencyBoardcastService";
	public int tag;
	public int length;
	public int TSID ;
	public int orig_network_ID;
	public int service_ID;
	public int linkType;
	public int video_PID;
	public int audio_PID;
	public int other_PID;
	public int ecm_VID;
	public int ecm_AID;
	public int ecm_OID;
	public int network_ID;
	public int symbol_Rate;
	public int freq;
	public int expired_time;

	public CaEmergencyBoardcastService() {
		super();
	}
	
	public int describeContents() {
		return 0;
	}
	
    public void writeToParcel(Parcel dest, int flags) {
	   	
    }

	@Override
	protected int readFromParcel(Parcel data) {
		// expired_time comes first in the Parcel even though it is declared last. All sixteen
		// reads must match the sender's order exactly, or every value lands in the wrong field.
		expired_time = data.readInt();
		tag = data.readInt();
		length = data.readInt();
		TSID  = data.readInt();
		orig_network_ID = data.readInt();
		service_ID = data.readInt();
		linkType = data.readInt();
		video_PID = data.readInt();
		audio_PID = data.readInt();
		other_PID = data.readInt();
		ecm_VID = data.readInt();
		ecm_AID = data.readInt();
		ecm_OID = data.readInt();
		network_ID = data.readInt();
		symbol_Rate = data.readInt();
		freq = data.readInt();
		
		return 0;
		
	}
	@Override
	protected int writeToParcel(Parcel data) {
		return 0;
	}
	
}
