package android.hidvb;

import android.os.Parcel;

public interface IMessageParser {
	/**
	 * msgData stands just after the message type; the parser reads the rest.
	 */
	Object Parse(int type, Parcel msgData);
}
