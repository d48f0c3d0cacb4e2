/*
 * Holds a working period as a state plus begin and end values. readFromParcel fills only those
 * three ints, in that order, and leaves the return-value, channel and date-string fields
 * untouched. Both write methods send nothing.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class CaWorkingPeriod extends DBNode implements Parcelable {
	private static final String TAG = "CaWorkingPeriod";
	public int state;
	public int beginat;
	public int endat;
	public int m_ReturValue;
	public int m_StartChnel;
	public int m_EndChnel;
	public String m_sBeginDat;
	public String m_sEndDat;

	public CaWorkingPeriod() {
		state = 0;
		beginat = 0;
		endat = 0;
	}
	
	public CaWorkingPeriod(int s, int begin, int end) {
		state = s;
		beginat = begin;
		endat = end;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
	}

	@Override
	protected int readFromParcel(Parcel data) {
		state = data.readInt();
		beginat = data.readInt();
		endat = data.readInt();
		return 0;
	}

	@Override
	protected int writeToParcel(Parcel data) {
		return 0;
	}



}
