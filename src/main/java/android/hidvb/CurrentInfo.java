/*
 * Carries the current and recalled programme selection plus audio level and track as nine ints.
 * The protected writer and reader use the same field order, so a Parcel written from one instance
 * and passed to CREATOR rebuilds the same values. The Parcelable writeToParcel delegates to the
 * protected writer and ignores flags.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrentInfo extends DBNode implements Parcelable {
	private static final String TAG = "CurrentInfo";
	public int ProgType;
	public int FavId;
	public int ProgId;
	public int ProgIdRadio;
	
	public int ProgTypeRecall;
	public int FavIdRecall;
	public int ProgIdRecall;
	
	public int AudioLevel;
    public int AudioTrack;
    
	public CurrentInfo() {
		ProgType = 0;
		FavId = 0;
		ProgId = 0;
		ProgIdRadio = 0;
		ProgTypeRecall = 0;
		FavIdRecall = 0;
		ProgIdRecall = 0;
		AudioLevel = 0;
		AudioTrack = 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		this.writeToParcel(dest);
	}

	@Override
	protected int readFromParcel(Parcel data) {
		// This order must match writeToParcel field for field; adding a field to only one of them
		// shifts every later value.
		ProgType = data.readInt();
		FavId = data.readInt();
		ProgId = data.readInt();
		ProgIdRadio = data.readInt();
		
		ProgTypeRecall = data.readInt();
		FavIdRecall = data.readInt();
		ProgIdRecall = data.readInt();
		
		AudioLevel = data.readInt();
		AudioTrack = data.readInt();
		return 0;
	}

	@Override
	protected int writeToParcel(Parcel data) {
		data.writeInt(ProgType);
		data.writeInt(FavId);
		data.writeInt(ProgId);
		data.writeInt(ProgIdRadio);
		
		data.writeInt(ProgTypeRecall);
		data.writeInt(FavIdRecall);
		data.writeInt(ProgIdRecall);
		
		data.writeInt(AudioLevel);
		data.writeInt(AudioTrack);
		
		return 0;
	}

	
	public final static Parcelable.Creator<CurrentInfo> CREATOR = new Creator<CurrentInfo>() {  

		@Override
		public CurrentInfo createFromParcel(Parcel src) {
			CurrentInfo data = new CurrentInfo();
			data.readFromParcel(src);
			return data;
		}

		@Override
		public CurrentInfo[] newArray(int size) {
			return new CurrentInfo[size];
		}  
	};
}
