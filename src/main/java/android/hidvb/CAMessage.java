/*
 * Holds one CA event's type, parameter and text, all set at construction.
 */
package android.hidvb;

public class CAMessage {
	public int mType;
	public int mParam;
	public String mContent;

	public CAMessage(int type, int param, String content) {
		mType = type;
		mParam = param;
		mContent = content;
	}
}
