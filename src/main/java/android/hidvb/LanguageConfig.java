/*
 * Carries eight language settings through a parcel as ints: menu, audio, subtitle, EPG and four
 * user slots. Both directions use this fixed order. All fields start at 0, and CREATOR creates a
 * fresh instance and reads the eight ints into it.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class LanguageConfig extends DBNode implements Parcelable{
	private static final String TAG = "LanguageConfig";
	public int MenuLanguage = 0;
	public int AudioLanguage = 0;
	public int SubtitleLanguage = 0;
	public int EpgLanguage = 0;
	public int LanguageUser1 = 0;
	public int LanguageUser2 = 0;
	public int LanguageUser3 = 0;
	public int LanguageUser4 = 0;	
	@Override
	protected int readFromParcel(Parcel src) {
		// The order must mirror writeToParcel because parcel reads are positional. Swapping two
		// calls would, for example, put the audio value into MenuLanguage.
		MenuLanguage = src.readInt();
		AudioLanguage = src.readInt();
		SubtitleLanguage = src.readInt();
		EpgLanguage = src.readInt();
		LanguageUser1 = src.readInt();
		LanguageUser2 = src.readInt();
		LanguageUser3 = src.readInt();
		LanguageUser4 = src.readInt();
		return 0;
	}
	@Override
	protected int writeToParcel(Parcel dest) {
		dest.writeInt(MenuLanguage);
		dest.writeInt(AudioLanguage);
		dest.writeInt(SubtitleLanguage);
		dest.writeInt(EpgLanguage);
		dest.writeInt(LanguageUser1);
		dest.writeInt(LanguageUser2);
		dest.writeInt(LanguageUser3);
		dest.writeInt(LanguageUser4);
		return 0;
	}
	
	public int describeContents() {
		return 0;
	}

	/**
	 * flags is ignored; the protected overload writes the eight ints.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		writeToParcel(dest);
	}

    public static final Parcelable.Creator<LanguageConfig> CREATOR = new
    Parcelable.Creator<LanguageConfig>() {
    	public LanguageConfig createFromParcel(Parcel src) {
    		LanguageConfig obj = new LanguageConfig();
    		obj.readFromParcel(src);
    		return obj;
    	}
    	// Only allocates the array; its entries stay null until filled.
    	public LanguageConfig[] newArray(int size) {
    		return new LanguageConfig[size];
    	}
    };
	
}
