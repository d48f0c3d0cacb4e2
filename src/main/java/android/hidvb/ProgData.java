/*
 * Reads and writes one scanned service record symmetrically. The video part and each audio entry
 * are handed to their own DBNode parcel methods, in the same order on both sides.
 */
package android.hidvb;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * One scanned service: PcrPid, PmtPid, the Video's own fields, AudioExtNum, then that many Audio
 * records.
 */
public class ProgData extends DBNode {
	private static final String TAG = "ProgData";

	public int PcrPid;
	public int PmtPid;
	public Video VideoEX = new Video();
	public int AudioExtNum;
	public List<Audio> AudioEX = new ArrayList<Audio>();

	protected int readFromParcel(Parcel in) {
		PcrPid = in.readInt();
		PmtPid = in.readInt();
		VideoEX.readFromParcel(in);
		AudioExtNum = in.readInt();
		// AudioExtNum drives the loop, so a zero or negative count reads no audio. Each entry is
		// appended to AudioEX, which starts empty on a new object.
		for (int i = 0; i < AudioExtNum; i++) {
			Audio aud = new Audio();
			aud.readFromParcel(in);
			AudioEX.add(aud);
		}
		return 0;
	}

	protected int writeToParcel(Parcel out) {
		out.writeInt(PcrPid);
		out.writeInt(PmtPid);
		VideoEX.writeToParcel(out);
		out.writeInt(AudioExtNum);
		// Writes AudioExtNum entries, not AudioEX.size(), so the two must agree; otherwise get()
		// throws IndexOutOfBoundsException.
		for (int i = 0; i < AudioExtNum; i++) {
			AudioEX.get(i).writeToParcel(out);
		}
		return 0;
	}
}
