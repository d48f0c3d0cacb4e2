/*
 * Holds six int teletext settings and serializes them in one fixed order.
 * TeletextManager.startTeletext writes an instance straight into its request parcel, after the
 * command id and link code, through the protected writeToParcel. CREATOR rebuilds an instance by
 * reading the same sequence back.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class TeletextData extends DBNode implements Parcelable{
	private static final String TAG = "TeletextData";

	public TeletextData(){
	}

	@Override
	public void finalize() throws Throwable{
		super.finalize();
	}

	// the teletext pid.
	public int TeletextPid;

	// the teletext page number.
	public int Telepage;

	// the teletext language.
	public int Telelan;

	// the teletext magazine number.
	public int Telemagazinenum;

	// the teletext subpage.
	public int Telesubpage;

	// the teletext type.
	public int Teletype;

	/**
	 * Reads six ints in the order writeToParcel writes them; reordering either side misassigns
	 * every following field. It always returns 0.
	 */
	protected int readFromParcel(Parcel in){
		TeletextPid = in.readInt();
		Telepage = in.readInt();
		Telelan = in.readInt();
		Telemagazinenum = in.readInt();
		Telesubpage = in.readInt();
		Teletype = in.readInt();

		return 0;
	}

	protected int writeToParcel(Parcel out){
		out.writeInt(TeletextPid);
		out.writeInt(Telepage);
		out.writeInt(Telelan);
		out.writeInt(Telemagazinenum);
		out.writeInt(Telesubpage);
		out.writeInt(Teletype);

		return 0;
	}

	public int describeContents(){
		return 0;
	}

	/**
	 * Flags are unused; this delegates so both write paths emit the identical six-int layout.
	 */
	public void writeToParcel(Parcel dest, int flags){
		writeToParcel(dest);
	}

	public static final Parcelable.Creator<TeletextData> CREATOR = new Parcelable.Creator<TeletextData>(){
		public TeletextData createFromParcel(Parcel source){
			TeletextData object = new TeletextData();
			object.readFromParcel(source);
			return object;
		}

		public TeletextData[] newArray(int size){
			return new TeletextData[size];
		}
	};
}
