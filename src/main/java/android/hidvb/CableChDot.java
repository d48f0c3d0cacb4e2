/*
 * Sends cable channel-dot requests through the Multiplexer invoke path. Each call writes a command
 * code and its arguments to a request Parcel. It then reads a status int from the reply and reads
 * the payload only when that status is 0. connect stores the returned handle in mConnectHandle,
 * while the count and data queries address the scanner through mScannerHandle.
 */
package android.hidvb;

import android.os.Parcel;

/** @ingroup Client_CableChDot
@ingroup SpecificInput_api
@{
@par	简述：
	CableChDot 是用来对有线数据点的控制。
*/
///\sa Multiplexer
public class CableChDot extends Multiplexer {
    private static final String TAG = "CableChDot";
    
    public CableChDot(){
    }

	@Override
	public void finalize() throws Throwable {
		super.finalize();
	}

    public int connect(DVBEnum.LINKCODE LinkCode, CableChDotData data){
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply   = getReplyParcel();
		
		request.writeInt(CMD_CABLECHDOT_CONNECT);
		request.writeInt(LinkCode.value());
		data.writeToParcel(request); 
					
		super.invoke(request, reply);

		retVal = reply.readInt();
		if(retVal == 0){
			int Handle = reply.readInt();
			// The handle is kept only on success; otherwise mConnectHandle keeps its previous
			// value.
			mConnectHandle.setHandle(Handle);
		}

		// Both Parcels are recycled only after every reply read above is done.
		request.recycle();
		reply.recycle();

		return retVal;
    
    }
    
    /** 
	@par 英文说明：(都是按照index下标排列的) chanelcount : The Number of cable chanel dot
	*/
    public int getCableChDotCount(){
    	int retVal = 0;
		int Count = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply   = getReplyParcel();
		
		request.writeInt(CMD_CABLECHDOT_GETCHDOTCOUNT);
		request.writeInt(mScannerHandle.getHandle());

		super.invoke(request, reply);

		retVal = reply.readInt();
		if(retVal == 0){
			Count = reply.readInt();
		}

		request.recycle();
		reply.recycle();

		// Returns the count rather than retVal, so a failed query and an empty list both give 0.
		return Count;
    }
    
    /** 
	@par 英文说明：(都是按照index下标排列的) index : The index of the cable chanel dot; empty data if the query fails
	*/
    public CableChDotData getCableChDotData(int index){
    	int retVal = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply   = getReplyParcel();
		
		request.writeInt(CMD_CABLECHDOT_GETCHDOTDATA);
		request.writeInt(mScannerHandle.getHandle());
		request.writeInt(index);

		super.invoke(request, reply);

		retVal = reply.readInt();
		// Created before the status check, so a failed query still returns a non-null, empty
		// object.
		CableChDotData cableDotData = new CableChDotData();
		if(retVal == 0){
			cableDotData.readFromParcel(reply);
		}

		request.recycle();
		reply.recycle();

		return cableDotData;
    }
}
