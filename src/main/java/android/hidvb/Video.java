/*
 * Describes one video stream by pid, encode type and type. It offers a derived HD test and a fixed
 * int-long-int parcel layout.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class Video extends DBNode implements Parcelable{
	private static final String TAG = "Video";

	public Video(){
	}

	@Override
	public void finalize() throws Throwable{
		super.finalize();
	}

	/**
	 * Video mPid
	 */
	public int VideoPid;

	/**
	 * Video encode type
	 *
	 */
	public long VideoEncType;

	/**
	 * Video design type
	 */
	public int VideoType;

	/***
	 * whether this Request is for HighDefinition(HD) Video
	 * @return
	 * true HD request
	 * false SD request
	 */
	public Boolean isHighDefinition(){
		// Returns true for any VideoType except the MPEG2 and NONE enum values, so an unknown type
		// value counts as HD. VideoEncType plays no part in the result.
		return (DVBEnum.VIDEO_TYPE.MPEG2.value() != VideoType && DVBEnum.VIDEO_TYPE.NONE.value() != VideoType)?true:false;
	}

	/**
	 * The middle field is a long, so the read types must match the write types as well as their
	 * order.
	 */
	protected int readFromParcel(Parcel in){
		VideoPid = in.readInt();
		VideoEncType = in.readLong();
		VideoType = in.readInt();

		return 0;
	}

	protected int writeToParcel(Parcel out){
		out.writeInt(VideoPid);
		out.writeLong(VideoEncType);
		out.writeInt(VideoType);

		return 0;
	}

	public int describeContents(){
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags){
		writeToParcel(dest);
	}

	public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>(){
		public Video createFromParcel(Parcel source){
			Video object = new Video();
			object.readFromParcel(source);
			return object;
		}

		public Video[] newArray(int size){
			return new Video[size];
		}
	};
}
