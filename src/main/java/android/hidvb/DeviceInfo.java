/*
 * Sends the five public identity fields to the service as one request and returns the first int of
 * the reply as the result.
 */
package android.hidvb;

import android.os.Parcel;

public class DeviceInfo extends ServiceControl{	
	private static final String TAG="DeviceInfo";
	public int oui;
	public int hwVer;
	public int sn;
	public int areaID;
	public int caType;
	
    public void finalize() throws Throwable {
        super.finalize();
    }
    
    public int setDeviceInfo() {
    	int retVal = 0;
        Parcel request = getRequestParcel();
        Parcel reply = getReplyParcel();
        
        // Parcel values are read by position, so this order must match what the receiver expects:
        // command code, then oui, hwVer, sn, areaID and caType.
        request.writeInt(CMD_HW_DEVICE_INFO);
        request.writeInt(oui);
        request.writeInt(hwVer);
        request.writeInt(sn);
        request.writeInt(areaID);
        request.writeInt(caType);
        
        invoke(request, reply);
        retVal = reply.readInt();

        request.recycle();
        reply.recycle();
        
        return retVal;
    }
}
