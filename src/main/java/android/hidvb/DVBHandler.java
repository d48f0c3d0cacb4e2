/*
 * Holds one int handle set from service replies, with -1 meaning none is set; getHandle logs an
 * error for -1 but still returns it, so callers pass -1 onward.
 */
package android.hidvb;

import android.util.Log;

public class DVBHandler {
    private static final String TAG="DVBHandler";
	private int mHandle = -1;
	
    public void finalize() throws Throwable {
    }
    
    public DVBHandler(int Handle){
    	mHandle = Handle;
    }
    
    public DVBHandler(){
    	mHandle = -1;
    }
    
    public int getHandle() {
    	if (mHandle == -1)
    		Log.e(TAG, "ERROR!!!!!!!!!!!!!!! , the request handle is null!!pls make sure the correct handle value is set before using!");
    	return mHandle;
    }
    
    public void setHandle(int Handle) {
    	mHandle = Handle;
    }
}
