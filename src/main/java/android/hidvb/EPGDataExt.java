/*
 * One EPG extension entry, a language code and a text, carried through a Parcel as an int then a
 * string; EPGData reads ExtensionNum of these in a row from its reply.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class EPGDataExt extends DBNode implements Parcelable{
    private static final String TAG="EPGDataExt";
    public int Language;  
    public String Text;   
    
    public EPGDataExt () {
    	Language = 0;
    	Text = "";
    }
	
    public void finalize() throws Throwable {
        super.finalize();
    }
    
    @Override
    protected int readFromParcel(Parcel data) {
    	// Must mirror the order in writeToParcel, since Parcel values are read by position.
    	Language = data.readInt();
    	Text = data.readString();
        return 0;
    }
    
    @Override
    protected int writeToParcel(Parcel data) {
    	data.writeInt(Language);
    	data.writeString(Text);
		return 0;
    }
    
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable entry point; flags are ignored and the protected writer does the work.
     */
    public void writeToParcel(Parcel dest, int flags) {
        writeToParcel(dest);
    }
    public static final Parcelable.Creator<EPGDataExt> CREATOR = new Parcelable.Creator<EPGDataExt>() {
        public EPGDataExt createFromParcel(Parcel src) {
        	EPGDataExt Data = new EPGDataExt();
    		Data.readFromParcel(src);
            return Data;
        }
        public EPGDataExt[] newArray(int size) {
            return new EPGDataExt[size];
        }
    };
}
