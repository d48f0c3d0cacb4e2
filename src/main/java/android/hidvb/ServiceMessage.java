/*
 * Service event: its type and two int parameters, all set at construction.
 */
package android.hidvb;

public class ServiceMessage {
	public int mType;
	public int mParam1;
	public int mParam2;

	public ServiceMessage(int type, int param1, int param2) {
		mType = type;
		mParam1 = param1;
		mParam2 = param2;
	}
}
