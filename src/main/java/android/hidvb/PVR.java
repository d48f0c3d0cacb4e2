/*
 * Sends recording commands through the inherited invoke using the status-first reply convention:
 * write the command code, invoke, read an int status, then recycle both parcels. startRecord
 * stores the recorder handle that every other method here sends. The other calls therefore act on
 * the most recent successful recording, and before one they send whatever mPVRRecorderHandle
 * already holds. Each method returns the service status.
 */
package android.hidvb;

import android.os.Parcel;

public class PVR extends Player{
	@Override
    public void finalize() throws Throwable
    {
        super.finalize();
    }
    private static final String TAG = "PVR";
	
	/**
	 * Replaced only by a successful startRecord; pause, resume, stop and configPVRParam all send
	 * it.
	 */
	protected DVBHandler mPVRRecorderHandle = new DVBHandler();

	
	public int configPVRParam(DVBEnum.OPTType type,int Param){
		int retVal = 0;
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		request.writeInt(CMD_PVR_CONFIGPVRPARAM);
		request.writeInt(mPVRRecorderHandle.getHandle());
		// The option type is sent as its enum value, followed by its parameter.
		request.writeInt(type.value());
		request.writeInt(Param);
		super.invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
	    reply.recycle();
	    return retVal;
	}

	public int pauseRecord(){
		int retVal = 0;
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		request.writeInt(CMD_PVR_PAUSERECORD);
		request.writeInt(mPVRRecorderHandle.getHandle());
		super.invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();
		return retVal;
	}
	
	public int resumeRecord(){
		int retVal = 0;
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		request.writeInt(CMD_PVR_RESUMERECORD);
		request.writeInt(mPVRRecorderHandle.getHandle());
		super.invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();
		return retVal;
	}
	
	public int startRecord(DVBEnum.LINKCODE LinkCode, PVRData PvrObj)
	{
		int retVal = 0;
			
		Parcel request = getRequestParcel();
		
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_PVR_STARTRECORD);
		request.writeInt(LinkCode.value());
		// PVRData writes its own fields after the link code; its one-argument writeToParcel
		// defines that layout.
		PvrObj.writeToParcel(request);
		
		super.invoke(request, reply);
		
		retVal = reply.readInt();
		if(0 == retVal)
		{
            // A failed start leaves the previous recorder handle in place, so a later stopRecord
            // would target the earlier recording.
            mPVRRecorderHandle.setHandle(reply.readInt());
		}		
		
		request.recycle();
		reply.recycle();
		return retVal;
	}
	
	public int stopRecord(){
		int retVal = 0;	
		Parcel request = getRequestParcel();		
		Parcel reply = getReplyParcel();
		request.writeInt(CMD_PVR_STOPRECORD);
		request.writeInt(mPVRRecorderHandle.getHandle());
		super.invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();
		return retVal;
	}
}
