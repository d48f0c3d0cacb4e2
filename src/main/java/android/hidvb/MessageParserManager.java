package android.hidvb;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one parser for each message type and hands each event payload to the parser of its type.
 */
public class MessageParserManager {
	private final Map<Integer, IMessageParser> mParsers = new HashMap<Integer, IMessageParser>();

	public void Add(int msgType, IMessageParser parser) {
		mParsers.put(msgType, parser);
	}

	public void Remove(int msgType) {
		mParsers.remove(msgType);
	}

	/**
	 * The payload is a marshalled Parcel whose first int is the message type. Returns what that
	 * type's parser returns, or null when no parser is registered for it.
	 */
	public Object Parse(byte[] payload) {
		Parcel msgData = Parcel.obtain();
		msgData.unmarshall(payload, 0, payload.length);
		msgData.setDataPosition(0);
		int type = msgData.readInt();
		IMessageParser parser = mParsers.get(type);
		Object evt = (parser == null) ? null : parser.Parse(type, msgData);
		msgData.recycle();
		return evt;
	}
}
