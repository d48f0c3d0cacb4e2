/*
 * Holds four ints of PLP selection. TerChDot.getTerChDotPLPData fills one from a reply only when
 * the status is 0, so on failure the caller gets all fields 0. setTerChDotPLP writes one after the
 * scanner handle.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class TerChDotPLPComData extends DBNode implements Parcelable{
	private static final String TAG = "TerChDotPLPComData";

	public TerChDotPLPComData() {
	}

	@Override
	public void finalize() throws Throwable {
		super.finalize();
	}

	public int DataId;

	public int CommonId;

	public int flag;

	public int Reserved;

	/**
	 * The field order must mirror writeToParcel: DataId, CommonId, flag, Reserved.
	 */
	protected int readFromParcel(Parcel in) {

		DataId = in.readInt();
		CommonId = in.readInt();
		flag = in.readInt();
		Reserved = in.readInt();

		return 0;
	}

	protected int writeToParcel(Parcel out) {

		out.writeInt(DataId);
		out.writeInt(CommonId);
		out.writeInt(flag);
		out.writeInt(Reserved);

		return 0;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		writeToParcel(dest);
	}

	public static final Parcelable.Creator<TerChDotPLPComData> CREATOR = new
		Parcelable.Creator<TerChDotPLPComData>() {

		public TerChDotPLPComData createFromParcel(Parcel source) {
			TerChDotPLPComData object = new TerChDotPLPComData();
			object.readFromParcel(source);
			return object;
		}

		public TerChDotPLPComData[] newArray(int size) {
			return new TerChDotPLPComData[size];
		}
	};
}
