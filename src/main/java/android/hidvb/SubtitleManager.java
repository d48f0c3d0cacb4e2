/*
 * Starts and stops subtitle display through the DVB service. The handle returned by a successful
 * start is kept in mSubtHandle so a later stop can name it. Each call builds a request, invokes
 * it, reads the status int first and recycles both Parcels.
 */
package android.hidvb;

import android.os.Parcel;

public class SubtitleManager extends ServiceControl 
{
	private static final String TAG = "SubtitleManager";
	
	private DVBHandler mSubtHandle = null;
    
    public SubtitleManager(){
    	mSubtHandle = new DVBHandler();
    }
    
    @Override
    public void finalize() throws Throwable {
        
    	super.finalize();
    }
    
    public int startSubtitle(DVBEnum.LINKCODE LinkCode,SubtitleData SubtObj){
    
        int RetVal = 0;
        
        Parcel Request = getRequestParcel();
        Parcel Reply   = getReplyParcel();
        
        Request.writeInt(CMD_SUBT_START);
        Request.writeInt(LinkCode.value());
        SubtObj.writeToParcel(Request);
        
        invoke(Request,Reply);
        
        RetVal = Reply.readInt();
        
        // A second int is read as the handle only when the status is zero. On failure setHandle is
        // not called, so mSubtHandle keeps whatever it held before.
        if(RetVal == 0){
        	int Handle = Reply.readInt();
        	mSubtHandle.setHandle(Handle);
        }
        
        Request.recycle();
        Reply.recycle();
    	
    	return RetVal;
    }
    
    public int stopSubtitle(){
    
        int RetVal = 0;
        
        Parcel Request = getRequestParcel();
        Parcel Reply   = getReplyParcel();
        
        Request.writeInt(CMD_SUBT_STOP);
        Request.writeInt(mSubtHandle.getHandle());
        
        invoke(Request,Reply);
        
        RetVal = Reply.readInt();

        Request.recycle();
        Reply.recycle();
    	
    	return RetVal;
    }
}
