/*
 * Carries the subtitle parameters (pid, page, language, ancillary id, type) as five ints, which
 * SubtitleManager.startSubtitle appends to a start request. Reading and writing use the same field
 * order. The CREATOR rebuilds an instance by constructing a zeroed object and reading into it.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class SubtitleData extends DBNode implements Parcelable {
    private static final String TAG = "SubtitleDate";
    
    /**
     * 设置描述字幕的Pid
     */
    public int SubtitlePid;

    /**
     * 设置描述字幕的Sub page
     */
    public int Subpage;
    
    /**
     * 设置语言
     */
    public int Sublan;
    /**
     * 设置ancillary identifier
     */
    public int SubancillaryID;
    /**
     * 设置字幕的类型
     */
    public int Subtitletype;
    
    public SubtitleData(){
        
    	this.SubtitlePid = 0;
        this.Subpage = 0;
        this.Sublan = 0;
        this.SubancillaryID = 0;
        this.Subtitletype = 0;
    }
    
    public void finalize() throws Throwable {     
    	super.finalize();
    }
    
    /**
     * Reads the five ints in the exact order writeToParcel writes them. Reordering either method
     * would shift every value into the wrong field on the other side.
     */
    protected int readFromParcel(Parcel p) {
    	
        this.SubtitlePid = p.readInt();
        this.Subpage = p.readInt();
        this.Sublan = p.readInt();
        this.SubancillaryID = p.readInt();
        this.Subtitletype = p.readInt();
        return 0;
    }
    
    protected int writeToParcel(Parcel p) {
    	
        p.writeInt(this.SubtitlePid);
        p.writeInt(this.Subpage);
        p.writeInt(this.Sublan);
        p.writeInt(this.SubancillaryID);
        p.writeInt(this.Subtitletype);
        
        return 0;
    }
    
    public int describeContents() {
		return 0;
    }
	
    /**
     * The flags argument n is ignored, so this writes exactly what the protected writer writes.
     */
    public void writeToParcel(Parcel p, int n) {
    	writeToParcel(p);
	}
	
	public static final Parcelable.Creator<SubtitleData> CREATOR 
	            = new Parcelable.Creator<SubtitleData>() {

        public SubtitleData createFromParcel(Parcel p) {
        	SubtitleData pm = new SubtitleData();
       		pm.readFromParcel(p);
    	
    		return	pm; 
    	}

    	public SubtitleData[] newArray(int n) {
    		return new SubtitleData[n];
    	}
	}; 
}
