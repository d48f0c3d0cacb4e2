/*
 * Turns an event Parcel into a typed message object, picked by comparing the type code against
 * DVBEnum.MESSAGE values one branch after another. Each branch reads fields in exactly the order
 * the sender wrote them, because a Parcel is read sequentially and one wrong-width read shifts
 * every later value. Some branches read the fields here and pass them to a constructor or set them
 * directly. Others hand the Parcel to the target class's own readFromParcel. A type matching no
 * branch yields null.
 */
package android.hidvb;

import android.os.Parcel;
import android.util.Log;

public class MessageParser implements  IMessageParser 
{     
	final static String TAG = "MessageParser";
	public Object Parse(int type,Parcel msgData)
	{                   
		Object evt = null;
		Log.d(TAG,"the message type is:"+type);
		if(DVBEnum.MESSAGE.SERVICEID.value() == type)
		{
            Log.d(TAG,"the message type is:"+type);
			// Java evaluates arguments left to right, so the three readInt calls fill the
			// constructor parameters in declaration order; reordering the parameters would swap
			// values.
			ServiceMessage svrMessage = new ServiceMessage(msgData.readInt(),
					msgData.readInt(),
			        msgData.readInt());
			evt = svrMessage;
		}
		else if(DVBEnum.MESSAGE.PRIVATEDATAID.value() == type)
		{
			Log.d(TAG,"the message type is:"+type);
			// Reads eight ints, then a string, then one more int, all in constructor-parameter
			// order; the string's position must match the sender exactly.
			PrivateDataMessage svrMessage = new PrivateDataMessage( msgData.readInt(),
					msgData.readInt(),
					msgData.readInt(),
					msgData.readInt(),
					msgData.readInt(),
					msgData.readInt(),
					msgData.readInt(),
					msgData.readInt(),
					msgData.readString(),
					msgData.readInt());
			
			evt = svrMessage;
		}
		else if(DVBEnum.MESSAGE.DOWNLOADID.value() == type)
		{
			Log.d(TAG,"the message type is:"+type);
			DownloadMessage msg = new DownloadMessage();
			msg.fileId = msgData.readInt();
			// Both sizes are 64-bit longs; reading them with readInt would misalign fileName and
			// everything after it.
			msg.curFileSize = msgData.readLong();
			msg.totalFileSize = msgData.readLong();
			msg.fileName = msgData.readString();
			msg.fileType = msgData.readInt();
			msg.status = msgData.readInt();
			
			evt = msg;
		}
		else if(DVBEnum.MESSAGE.CAMSGDATA.value() == type)
		{
		Log.d(TAG,"the message type:" + type);
		CAMessage caMsg = new CAMessage(msgData.readInt(),
				msgData.readInt(),
				msgData.readString());
		
		// Two more ints follow the CAMessage fields; they are read only for this log line and are
		// not stored in caMsg.
		Log.d(TAG,"CTICA_ the_message_type:" + type 
		+ " catype:" + msgData.readInt()
		+ " err_vale:" + msgData.readInt());
		
		evt = caMsg;
		}
		else if(DVBEnum.MESSAGE.SHOWPROGRESSSTRIP.value() == type)
		{
			Log.d(TAG,"CDCA_ MessageParser the message type:" + type);
			ShowProgressStripMessage caShowMsg = new ShowProgressStripMessage();
			caShowMsg.CaType = msgData.readInt(); 
			caShowMsg.Progress = msgData.readInt();
			caShowMsg.Mark = msgData.readInt();
			Log.d(TAG,"CDCA_ MessageParser the message type:" + type
				+ "CaType: " + caShowMsg.CaType
				+ "Progress: " + caShowMsg.Progress
				+ "Mark: " + caShowMsg.Mark);
			evt = caShowMsg;
		}
		else if(DVBEnum.MESSAGE.FINGERPRINT.value() == type)
		{
			Log.d(TAG,"the message type:" + type);	
			FingerPrintData fingerPrintInfo = new FingerPrintData();
			// Parcel layout for these branches is owned by each class's readFromParcel, so a
			// change there changes what this parser consumes.
			fingerPrintInfo.readFromParcel(msgData);
			evt = fingerPrintInfo;
		}
		else if(DVBEnum.MESSAGE.FORCECHANNEL.value() == type)
		{
			Log.d(TAG,"FORCECHANNEL the message type:" + DVBEnum.MESSAGE.FORCECHANNEL);
			ForceChannelInfo forceChannelInfo = new ForceChannelInfo();
			forceChannelInfo.readFromParcel(msgData);
			evt = forceChannelInfo;
		}
		else if (DVBEnum.MESSAGE.OSDINFO.value() == type) {
			Log.d(TAG, "OSDINFO the message type:" + DVBEnum.MESSAGE.OSDINFO);
			OSDConfig osdInfo = new OSDConfig(); 
			osdInfo.readFromParcel(msgData);
			evt = osdInfo;
		}
		else if(DVBEnum.MESSAGE.IPPNOTIFY.value() == type)
		{
			Log.d(TAG,"CDCA_ IPPNOTIFY the message type:" +DVBEnum.MESSAGE.IPPNOTIFY.value());	
			IppNotifyData IppInfo = new IppNotifyData();
			IppInfo.readFromParcel(msgData);
			evt = IppInfo;
		}
		// Null when type matches none of the branches, so callers must handle a null result.
		return evt;
	}
}
