/*
 * Starts and stops a download through the service: start keeps the reply's handle in dlHandler and
 * stop sends it back, so stop relies on an earlier start.
 */
package android.hidvb;

import android.os.Parcel;

public class Download extends ServiceControl{
	private static final String TAG="Download";
    protected DVBHandler dlHandler = new DVBHandler(); 
    
    public void finalize() throws Throwable {
        super.finalize();
    }
	
    public int start (DVBEnum.LINKCODE Link, String DownloadPath){
        Parcel request = getRequestParcel();
        Parcel reply = getReplyParcel();
        request.writeInt(CMD_DOWNLOAD_START);
        request.writeInt(Link.value());
        request.writeString(DownloadPath);
        super.invoke(request, reply);
        int retVal = reply.readInt();
        // The second reply int becomes the handle whatever retVal says.
        dlHandler.setHandle(reply.readInt());
        
        request.recycle();
        reply.recycle();
        
        return retVal;
    }
    
    public int stop (){
        Parcel request = getRequestParcel();
        Parcel reply = getReplyParcel();
        request.writeInt(CMD_DOWNLOAD_STOP);
        // Before any start this is -1; getHandle logs an error and the -1 is still sent.
        request.writeInt(dlHandler.getHandle());
        super.invoke(request, reply);
        int retVal = reply.readInt();
        
        request.recycle();
        reply.recycle();
        
        return retVal;
    }
}
