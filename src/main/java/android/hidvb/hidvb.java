/*
 * Serves as the single Java entry to the native DVB library. The static block loads the library
 * before any instance exists, and construction binds a native context to a weak reference.
 * Commands travel as request and reply parcels through invoke. Native events arrive in
 * postEventFromNative, where byte payloads are parsed by a static parser manager and handed to the
 * one registered IdvbMessage callback.
 */
package android.hidvb;

import android.os.Parcel;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;

public class hidvb extends ServiceBase {
	private static final String TAG = "hidvbjava";
	static hidvb m_instance = null;
	private static IdvbMessage mDvbMsg = null;// DVB message object. For native call back.
	private static MessageParserManager mParserManager = null;// message Parser.
	private Surface mSubSurface;
	private SurfaceHolder mSubSurfaceHolder;

	/**
	 * Creates the instance lazily on the first call. Because release sets m_instance to null, a
	 * later call builds a fresh instance and native context.
	 */
	public static hidvb GetInstance() {
		if (null == m_instance) {
			m_instance = new hidvb();
		}
		return m_instance;
	}

	/**
	 * The parser manager is assigned first because each RegisterMessageParser call adds to it. A
	 * MessageParser is registered for each of nine message ids.
	 */
	private hidvb() {
		mParserManager = new MessageParserManager();
		create("dvb");
		RegisterMessageParser(DVBEnum.MESSAGE.SERVICEID.value(),new MessageParser());
		RegisterMessageParser(DVBEnum.MESSAGE.PRIVATEDATAID.value(),new MessageParser());
		RegisterMessageParser(DVBEnum.MESSAGE.CAMSGDATA.value(),new MessageParser());
		RegisterMessageParser(DVBEnum.MESSAGE.DOWNLOADID.value(),new MessageParser());
		RegisterMessageParser(DVBEnum.MESSAGE.FINGERPRINT.value(),new MessageParser());
		RegisterMessageParser(DVBEnum.MESSAGE.FORCECHANNEL.value(),new MessageParser());
		RegisterMessageParser(DVBEnum.MESSAGE.OSDINFO.value(),new MessageParser());
		RegisterMessageParser(DVBEnum.MESSAGE.SHOWPROGRESSSTRIP.value(),new MessageParser());
		RegisterMessageParser(DVBEnum.MESSAGE.IPPNOTIFY.value(),new MessageParser());
	}

	private void InitSubObjects() {
	}

	private native void _setSubSurface();

	/**
	 * A null holder clears both fields. The surface is stored before the no-argument native call
	 * runs.
	 */
	public void setSubDisplay(SurfaceHolder sh) {
		mSubSurfaceHolder = sh;
		if (sh != null) {
			mSubSurface = sh.getSurface();
		} else {
			mSubSurface = null;
		}
		_setSubSurface();
	}

	/**
	 * native_setup gets a weak reference, so postEventFromNative drops events once this object has
	 * been collected.
	 */
	private void create(String uri) {
		native_setup(new WeakReference<hidvb>(this));
		native_create(uri);
		InitSubObjects();
	}

	/**
	 * retVal first holds the command id, which is written along with a 0 argument; it is then
	 * overwritten with the first int of the reply.
	 */
	public int retrieveResource() {
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		int retVal = CMD_HW_RETRIEVERESOURCE;

		request.writeInt(retVal);

		request.writeInt(0);
		invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();

		return retVal;
	}

	/**
	 * The SystemInfo fields follow the command id directly, through its protected writeToParcel.
	 */
	public int setPlatformInfo(SystemInfo info) {
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		int retVal = CMD_HW_PLATFORM_INFO;

		request.writeInt(retVal);
		info.writeToParcel(request);

		invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();

		return retVal;
	}

	public int releaseResource() {
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		int retVal = CMD_HW_RELEASERESOURCE;

		request.writeInt(retVal);

		request.writeInt(0);
		invoke(request, reply);
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();

		return retVal;
	}

	private void release() {
		native_release();
		m_instance = null;
	}

	/**
	 * The reply is rewound to position 0 after the native write, so each caller's first readInt
	 * returns the status code.
	 */
	public int invoke(Parcel request, Parcel reply) {
		Log.d(TAG, "hidvb invoke");
		int retcode = native_invoke(request, reply);
		reply.setDataPosition(0);
		return retcode;
	}

	/**
	 * Stores one static callback for all events. A null value is logged, and later events are then
	 * dropped.
	 */
	public static void registerMsgCallback(IdvbMessage objectEvent) {
		Log.d(TAG, "\n +++ app register callback +++\n");
		mDvbMsg = objectEvent;
		if (mDvbMsg == null) {
			Log.d(TAG, "\n +++ registerMsgCallback fail! +++\n");
		}
	}

	/**
	 * A null obj is forwarded as a null payload. Otherwise obj is cast to byte[] and parsed. Any
	 * exception, such as a failed cast, is logged and swallowed so that it does not propagate back
	 * to the native caller.
	 */
	private static void postEventFromNative(Object DVB_ref, int what,
			int arg1, int arg2, Object obj) {
		hidvb dvb = (hidvb) ((WeakReference<?>) DVB_ref).get();
		if (dvb == null) {
			return;
		}
		Log.d(TAG, "\n +++ postEventFromNative +++ \n");
		try {
			if (null != mDvbMsg) {
				if (obj == null) {
					mDvbMsg.sendMsgTo(what, arg1, arg2, null);
				} else {
					mDvbMsg.sendMsgTo(what, arg1, arg2, mParserManager
							.Parse((byte[]) obj));
				}
				Log.d(TAG, "\n +++ send message to app +++ \n");
			} else {
				Log.d(TAG, "\n +++ mDvbMsg is NULL! +++ \n");
			}
		} catch (Exception e) {
			Log.d(TAG, "exception happened", e);
		}

	}

	/**
	 * Parsers are keyed by message type in the static manager shared by every event.
	 */
	public void RegisterMessageParser(int msgType, MessageParser parser) {
		mParserManager.Add(msgType, parser);
	}

	public void RemoveMessageParser(int msgType) {
		mParserManager.Remove(msgType);
	}

	static {
		// Runs once when the class loads, before GetInstance can construct anything.
		System.loadLibrary("hidvbjni");
		native_init();
	}

	private final native int native_invoke(Parcel request, Parcel reply);

	private native void native_release();

	private native int native_create(String uri);

	private final native void native_finalize();

	/**
	 * Calls native_finalize when the object is collected.
	 */
	@Override
	protected void finalize() {
		Log.d(TAG, "DVB finalize");
		native_finalize();
	}

	private static final native void native_init();

	private final native void native_setup(Object hidvb_this);

	public int mNativeContext; // accessed by native methods

}
