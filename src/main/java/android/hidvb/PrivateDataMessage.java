package android.hidvb;

/**
 * Eight ints, a string, then one more int, in the order the service sends them.
 */
public class PrivateDataMessage {
	public int mParam1;
	public int mParam2;
	public int mParam3;
	public int mParam4;
	public int mParam5;
	public int mParam6;
	public int mParam7;
	public int mParam8;
	public String mData;
	public int mDataLen;

	public PrivateDataMessage(int param1, int param2, int param3, int param4, int param5,
			int param6, int param7, int param8, String data, int dataLen) {
		mParam1 = param1;
		mParam2 = param2;
		mParam3 = param3;
		mParam4 = param4;
		mParam5 = param5;
		mParam6 = param6;
		mParam7 = param7;
		mParam8 = param8;
		mData = data;
		mDataLen = dataLen;
	}
}
