/*
 * Handles single transport points through the DVB service. connect sends a link code with LNB, TP
 * and satellite data and, on success, stores the returned handle in the inherited mConnectHandle.
 * The count and data queries send the handle held in the inherited mScannerHandle. Every call
 * reads a status int first and reads more only when it is zero.
 */
package android.hidvb;

import android.os.Parcel;

public class TP extends Multiplexer {
	
    private static final String TAG = "TP";
    
    public void finalize() throws Throwable {
    	super.finalize();
    	
    }

    public int connect(DVBEnum.LINKCODE link, LNBData antnlData, TPData tpData, SatelliteData satData) {

	int RetVal = 0;
	
	Parcel Request = getRequestParcel();
	Parcel Reply = getReplyParcel();
	
	Request.writeInt(CMD_TP_CONNECT);
	Request.writeInt(link.value());
	antnlData.writeToParcel(Request);
	tpData.writeToParcel(Request);
	satData.writeToParcel(Request);
	
	invoke(Request, Reply);
    	
	RetVal = Reply.readInt();
	
	if (RetVal == 0) {
		int Handle = Reply.readInt();
	    mConnectHandle.setHandle(Handle);
	}

        Request.recycle();
        Reply.recycle();
    
    	return RetVal;
    }
    
    public int getTPCount(){
    	
    	int RetVal = 0, Count = 0;
        
        Parcel Request  = getRequestParcel();
        Parcel Reply    = getReplyParcel();
        Request.writeInt(CMD_TP_GETTPCOUNT);	
        Request.writeInt(mScannerHandle.getHandle());
        
        invoke(Request,Reply);

        RetVal  = Reply.readInt();

        // On a nonzero status Count stays 0, so the method returns 0 just as it would when there
        // are no TPs.
        if (RetVal == 0) {
            Count           = Reply.readInt(); 
        }
        Request.recycle();
        Reply.recycle();        
    
        return Count;
    }
    
    public TPData getTPData(int index){
   
    	int RetVal = 0;
        
        Parcel Request  = getRequestParcel();
        Parcel Reply    = getReplyParcel();
        
        Request.writeInt(CMD_TP_GETTPDATA);
        Request.writeInt(mScannerHandle.getHandle());
        Request.writeInt(index);
    
        invoke(Request,Reply);

        RetVal  = Reply.readInt();
 
        // A TPData is returned even on failure; it is then a newly constructed one that was not
        // read from the reply, never null.
        TPData pm   =   new TPData();

        if(RetVal == 0){
        	pm.readFromParcel(Reply);  
        }	
        Request.recycle();
        Reply.recycle();        
    
        return pm;
    }
}
