/*
 * Wraps hardware display and audio controls as request/reply exchanges through the inherited
 * invoke. start sends a link code and, when the reply status is 0, stores the returned handle in
 * mHWRHandler. Every setter then writes its command code, that handle and its argument(s), and
 * returns the status int read back from the reply. The setters therefore depend on start having
 * succeeded first, because no other code in this class sets the handle. Each call takes a request
 * and a reply parcel from the base class and recycles both before returning.
 */
package android.hidvb;

import android.os.Parcel;

public class HWResource extends ServiceControl {
	private static final String TAG = "HWResource";
	/**
	 * Holds the handle that start stores. Every setter sends it, and getHWRHandler exposes the
	 * same object to other code.
	 */
	protected DVBHandler mHWRHandler;
	public HWResource() {
		mHWRHandler = new DVBHandler();
	}
	
	/**
	 * Opens the resource for the given link code. The reply is a status int followed, only when
	 * the status is 0, by the handle int. On any non-zero status the handle is not read, and
	 * mHWRHandler keeps whatever it held before. Returns the status.
	 */
	public int start(DVBEnum.LINKCODE LinkCode) {
		int retVal = 0;
		int Handler = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		
		// The request is the command code and then the link code value, and the peer reads them in
		// this order.
		request.writeInt(CMD_HW_HWR);
		request.writeInt(LinkCode.value());
		super.invoke(request, reply);
		retVal = reply.readInt();
		if(retVal == 0) {
			Handler = reply.readInt();
			mHWRHandler.setHandle(Handler);
		}
		// The parcels are recycled only after the reply has been fully read; recycling earlier
		// would discard the status and handle.
		request.recycle();
		reply.recycle();
		return retVal;
	}
	
	@Override
	public void finalize() throws Throwable {
		super.finalize();
	}
	
	public DVBHandler getHWRHandler() {
		return mHWRHandler;
	}
	
	/**
	 * Sends the video ratio for the current handle. As in all setters below, the reply carries
	 * only a status int, which is returned unchanged.
	 */
	public int setVideoRatio(int Ratio) {
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_HW_SETVIDEORATIO);
		// The handle always comes before the argument in setter requests. If start has not
		// succeeded, this sends whatever handle mHWRHandler already holds.
		request.writeInt(mHWRHandler.getHandle());
		request.writeInt(Ratio);
		super.invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();
		return retVal;
	}
	
	/**
	 * Alpha and layer follow the same layout: command, handle, then one int.
	 */
	public int setWindowAlpha(int Alpha) {
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_HW_SETWINDOWALPHA); 
		request.writeInt(mHWRHandler.getHandle());
		request.writeInt(Alpha);
		super.invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();
		return retVal;
	}
	
	public int setWindowLayer(int Layer) {
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_HW_SETWINDOWLAYER);
		request.writeInt(mHWRHandler.getHandle());
		request.writeInt(Layer);
		super.invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();
		return retVal;
	}
	
	/**
	 * Writes four ints after the handle in the order x, y, width, height. A 720 by 576 window at
	 * the origin gives the request command, handle, 0, 0, 720, 576.
	 */
	public int setWindowPos(int x, int y, int Width, int Hight) {
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_HW_SETWINDOWPOS);
		request.writeInt(mHWRHandler.getHandle());
		request.writeInt(x);
		request.writeInt(y);
		request.writeInt(Width);
		request.writeInt(Hight);
		super.invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();
		return retVal;
	}
	
	/**
	 * Sends CMD_HW_SETDISPLAYTVTYPE. The method name and the command name differ, so match this
	 * call to the peer by the command constant.
	 */
	public int setDisplayTvFormat(int Param) {
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_HW_SETDISPLAYTVTYPE);
		request.writeInt(mHWRHandler.getHandle());
		request.writeInt(Param);
		super.invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();
		return retVal;
	}
	
	public int setDisplayRatio(int Ratio) {
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_HW_SETDISPLAYRATIO);
		request.writeInt(mHWRHandler.getHandle());
		request.writeInt(Ratio);
		super.invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();
		return retVal;
	}
	
	public int setDisplayAdapt(int Param) {
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_HW_SETDISPLAYADAPT);
		request.writeInt(mHWRHandler.getHandle());
		request.writeInt(Param);
		super.invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();
		return retVal;
	}
	
	/**
	 * Brightness, chroma and saturation are each one int after the handle. The value is passed
	 * through without any range check here.
	 */
	public int setDisplayBrightness(int Param) {
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_HW_SETDISPLAYBRIGHTNESS);
		request.writeInt(mHWRHandler.getHandle());
		request.writeInt(Param);
		super.invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();
		return retVal;
	}
	
	public int setDisplayChroma(int Param) {
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_HW_SETDISPLAYCHROMA);
		request.writeInt(mHWRHandler.getHandle());
		request.writeInt(Param);
		super.invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();
		return retVal;
	}
	
	public int setDisplaySaturation(int Param) {
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_HW_SETDISPLAYSATURATION);
		request.writeInt(mHWRHandler.getHandle());
		request.writeInt(Param);
		super.invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();
		return retVal;
	}
	
	/**
	 * The audio setters use the same layout, and Param is passed through unchanged, so its meaning
	 * is defined by the receiving side.
	 */
	public int setAudioAc3(int Param) {
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_HW_SETAUDIOAC3);
		request.writeInt(mHWRHandler.getHandle());
		request.writeInt(Param);
		super.invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();
		return retVal;
	}
	
	public int setAudioVol(int Param) {
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_HW_SETAUDIOVOL);
		request.writeInt(mHWRHandler.getHandle());
		request.writeInt(Param);
		super.invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();
		return retVal;
	}
	
	public int setAudioTrack(int Param) {
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_HW_SETAUDIOTRACK);
		request.writeInt(mHWRHandler.getHandle());
		request.writeInt(Param);
		super.invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();
		return retVal;
	}
	
	public int setAudioMute(int Param) {
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_HW_SETAUDIOMUTE);
		request.writeInt(mHWRHandler.getHandle());
		request.writeInt(Param);
		super.invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();
		return retVal;
	}
	
	/**
	 * The OSD layer and alpha requests carry the same handle that the video window setters use.
	 */
	public int setOsdLayer(int Param) {
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_HW_SETOSDLAYER);
		request.writeInt(mHWRHandler.getHandle());
		request.writeInt(Param);
		super.invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();
		return retVal;
	}
	
	public int setOsdAlpha(int Param) {
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_HW_SETOSDALPHA);
		request.writeInt(mHWRHandler.getHandle());
		request.writeInt(Param);
		super.invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();
		return retVal;
	}
}
