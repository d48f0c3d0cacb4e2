/*
 * Runs EPG commands against the service around one handle held in mEPGHandle. startEPG sends a
 * link code and a filter and, only on a zero status, stores the handle from the reply; every other
 * call sends that handle, so they need a successful startEPG first or they send -1. Each call
 * writes a command code and its arguments, invokes the service, reads a leading int status, and
 * recycles both parcels.
 */
package android.hidvb;

import android.os.Parcel;

public class EPGManager extends ServiceControl{
	private static final String TAG="EPGManager";
    private DVBHandler mEPGHandle=null;
    
    /**
     * The handle starts at -1 until startEPG succeeds.
     */
    public EPGManager() {
        mEPGHandle=new DVBHandler();
    }
    
    public void finalize() throws Throwable {
        super.finalize();
    }
    
    public int configEPGParam(DVBEnum.OPTType Type, int Param) {
        int retVal = 0;
        Parcel request = getRequestParcel();
        Parcel reply = getReplyParcel();
        
        request.writeInt(CMD_EPG_CONFIGEPGPARAM);
        request.writeInt(mEPGHandle.getHandle());
        request.writeInt(Type.value());
        request.writeInt(Param);
        
        super.invoke(request, reply);
        retVal = reply.readInt();
        
        request.recycle();
        reply.recycle();
        
        return retVal;
    }
    
    /**
     * Always returns an EPGData: on a non-zero status it keeps the constructor defaults (EventID
     * 0, empty Name and Description), so callers see default fields rather than the error code.
     */
    public EPGData getScheduleEvent(EPGDataFilter DataFilter) {
        int retVal = 0;
        Parcel request = getRequestParcel();
        Parcel reply = getReplyParcel();
        
        request.writeInt(CMD_EPG_GETEPG);
        request.writeInt(mEPGHandle.getHandle());
        // The filter's six longs follow the handle; a null DataFilter throws NullPointerException
        // here.
        DataFilter.writeToParcel(request);
        
        super.invoke(request, reply);

        EPGData data = new EPGData();
    	retVal = reply.readInt();
    	// The event body is read only after a zero status, so a failing reply need carry nothing
    	// after it.
    	if (retVal == 0) {
    		data.readFromParcel(reply);
    	}
    	
        request.recycle();
        reply.recycle();
        
        return data;
    }

    public EPGData getFollowEvent(EPGDataFilter DataFilter) {
    	int retVal = 0;
        Parcel request = getRequestParcel();
        Parcel reply = getReplyParcel();
        
        request.writeInt(CMD_EPG_GETFOLLOWEVENT);
        request.writeInt(mEPGHandle.getHandle());
        DataFilter.writeToParcel(request);
        
        super.invoke(request, reply);

        EPGData data = new EPGData();
    	retVal = reply.readInt();
    	if (retVal == 0) {
    		data.readFromParcel(reply);
    	}
    	
        request.recycle();
        reply.recycle();
        
        return data;
    }
    
    public EPGData getPresentEvent(EPGDataFilter DataFilter) {
    	int retVal = 0;
        Parcel request = getRequestParcel();
        Parcel reply = getReplyParcel();
        
        request.writeInt(CMD_EPG_GETPREVEVENT);
        request.writeInt(mEPGHandle.getHandle());
        DataFilter.writeToParcel(request);
        
        super.invoke(request, reply);

        EPGData data = new EPGData();
    	retVal = reply.readInt();
    	if (retVal == 0) {
    		data.readFromParcel(reply);
    	}
    	
        request.recycle();
        reply.recycle();
        
        return data;
    }
    
    /**
     * Returns the count, not the status: a failed call yields 0, the same as an empty schedule.
     */
    public int getScheduleCount(EPGDataFilter DataFilter) {
    	int retVal = 0;
    	int Count = 0;
        Parcel request = getRequestParcel();
        Parcel reply = getReplyParcel();
        
        request.writeInt(CMD_EPG_GETSCHEDULECOUNT);
        request.writeInt(mEPGHandle.getHandle());
        DataFilter.writeToParcel(request);
        
        super.invoke(request, reply);
        
    	retVal = reply.readInt();
    	if (retVal == 0)
    	{
    		Count = reply.readInt();
    	}
        	
        request.recycle();
        reply.recycle();
        
        return Count;
    }
    
    public int startEPG(DVBEnum.LINKCODE LinkCode, EPGDataFilter DataFilter) {
        int retVal = 0;
        Parcel request = getRequestParcel();
        Parcel reply = getReplyParcel();
        
        request.writeInt(CMD_EPG_STARTEPG);
        // No handle is sent here; the reply's second int becomes the handle, and on failure the
        // previous handle is kept.
        request.writeInt(LinkCode.value());
        DataFilter.writeToParcel(request);
        
        super.invoke(request, reply);
    	retVal = reply.readInt();
        
    	if (retVal == 0)
    	{
    		mEPGHandle.setHandle(reply.readInt());
    	}
    	
        request.recycle();
        reply.recycle();
        
        return retVal;
    }
    
    /**
     * Leaves mEPGHandle as it was, so calls made after stopEPG still send the old handle value.
     */
    public int stopEPG() {
        int retVal = 0;
        Parcel request = getRequestParcel();
        Parcel reply = getReplyParcel();
        
        request.writeInt(CMD_EPG_STOPEPG);
        request.writeInt(mEPGHandle.getHandle());
        
        super.invoke(request, reply);
        retVal = reply.readInt();
        
        request.recycle();
        reply.recycle();
        
        return retVal;
    }
}
