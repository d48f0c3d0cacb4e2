/*
 * Moves a bouquet's ID and name across a Parcel, using the same CREATOR, readFromParcel and
 * writeToParcel pairing as BouquetData.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class BouquetTab extends DBNode implements Parcelable {
	private final static String TAG = "BouquetTab";
	public int BouquetID = 0;
	public String BouquetName = "";
	/**
	 * index is never written or read, so on the receiving side it keeps its default of 0.
	 */
	public int index = 0;
	@Override
	protected int readFromParcel(Parcel data) {
		BouquetID = data.readInt();
		// readString returns null if null was written, so BouquetName can arrive as null despite
		// the "" default.
		BouquetName = data.readString();
		return 0;
	}

	@Override
	protected int writeToParcel(Parcel data) {
		data.writeInt(BouquetID);
		data.writeString(BouquetName);
		return 0;
	}

	public  int describeContents() {
		return 0;
	}
	
    public  void writeToParcel(Parcel dest, int flags) {
    	writeToParcel(dest);
     }
    

    public static final Creator<BouquetTab> CREATOR = new Creator<BouquetTab>() {
		public BouquetTab createFromParcel(Parcel src) {

			BouquetTab data = new BouquetTab();
			data.readFromParcel(src);
			return data;

		}

		public BouquetTab[] newArray(int size) {
			return new BouquetTab[size];
		}

	};
	
	
}
