package android.hidvb;

/**
 * Implemented by the app and handed to hidvb.registerMsgCallback; obj is the parsed payload of
 * the event, or null when the event carries none.
 */
public interface IdvbMessage {
	void sendMsgTo(int what, int arg1, int arg2, Object obj);
}
