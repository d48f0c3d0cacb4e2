/*
 * Fetches hardware id, DVB type and tuner count from the service into public fields;
 * readFromParcel fills the same three fields from a parcel that has no leading status int.
 */
package android.hidvb;

import android.os.Parcel;

public class DeviceUploadInfo extends ServiceControl{	
	private static final String TAG="DeviceUploadInfo";
	public int hw_id = 0;
	public int dvb_type = 0;
	public int tuner_num = 0;
	
    public void finalize() throws Throwable {
        super.finalize();
    }
    
    protected int readFromParcel(Parcel data) {
    	hw_id = data.readInt();
    	dvb_type = data.readInt();
    	tuner_num = data.readInt();
        return 0;
    }
    
    public int getUploadInfo() {
    	int retVal = 0;
        Parcel request = getRequestParcel();
        Parcel reply = getReplyParcel();
        
        request.writeInt(CMD_HW_DEVICE_UPLOADINFO);
        invoke(request, reply);
        
        // The status int comes first, and the three fields are read after it whatever its value.
        retVal = reply.readInt();
        hw_id = reply.readInt();
        dvb_type = reply.readInt();
        tuner_num = reply.readInt();
        
        request.recycle();
        reply.recycle();
        
        return retVal;
    }
}
