/*
 * Holds seven int display settings, which readFromParcel and writeToParcel move in one shared
 * order.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoConfig extends DBNode implements Parcelable{
	private static final String TAG = "VideoConfig";

	public VideoConfig(){
	}

	public int OutputModel;

	public int VideoMode;

	public int ScreenMode;

	/** 0:letter box, 1:pan scan */
	public int Panscan_Letterbox;

	public int Brightness;

	public int Contrase;

	public int Saturation;

	/**
	 * Reads the seven ints in the order writeToParcel writes them. Panscan_Letterbox is not
	 * checked against its documented 0/1 values.
	 */
	protected int readFromParcel(Parcel in){
		OutputModel = in.readInt();
		VideoMode = in.readInt();
		ScreenMode = in.readInt();
		Panscan_Letterbox = in.readInt();
		Brightness = in.readInt();
		Contrase = in.readInt();
		Saturation = in.readInt();
		return 0;
	}

	protected int writeToParcel(Parcel out){
		out.writeInt(OutputModel);
		out.writeInt(VideoMode);
		out.writeInt(ScreenMode);
		out.writeInt(Panscan_Letterbox);
		out.writeInt(Brightness);
		out.writeInt(Contrase);
		out.writeInt(Saturation);
		return 0;
	}

	public int describeContents(){
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags){
		writeToParcel(dest);
	}

	public static final Parcelable.Creator<VideoConfig> CREATOR = new Parcelable.Creator<VideoConfig>(){
		public VideoConfig createFromParcel(Parcel source){
			VideoConfig object = new VideoConfig();
			object.readFromParcel(source);
			return object;
		}

		public VideoConfig[] newArray(int size){
			return new VideoConfig[size];
		}
	};
}
