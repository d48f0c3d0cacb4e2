/*
 * Holds four strings describing the set-top box (id, type, hardware version, software version) and
 * moves them through a Parcel in that order. The CREATOR constructs an instance whose fields start
 * as empty strings and then reads over them, so the read and write orders must stay matched.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemInfo extends DBNode implements Parcelable {
    private static final String TAG = "SystemInfo";
   
    /**************************HW 系统相关的信息	
    *   硬件信息    StbId
    *               StbType
    *               HwVersion       
    *  软件信息     SwVersion
    **************************/
    public String StbId;
    public String StbType;
    public String HwVersion;
    public String SwVersion;

    
    
    public SystemInfo(){
        
        this.StbId   	= "";
        this.StbType  	= "";
        this.HwVersion	= "";
        this.SwVersion  = "";
    }

    
    /**
     * Reads the strings back in the same order writeToParcel writes them. With readString, a null
     * written on the other side comes back as null and replaces the empty-string default.
     */
    protected int readFromParcel(Parcel p) {
        this.StbId = p.readString();
        this.StbType = p.readString();
        this.HwVersion = p.readString();
        this.SwVersion = p.readString();

        return 0;
    }
    
    protected int writeToParcel(Parcel p) {
        p.writeString(this.StbId);
        p.writeString(this.StbType);
        p.writeString(this.HwVersion);
        p.writeString(this.SwVersion);
        
        return 0;
    }
    
    public int describeContents() {
		return 0;
	}
	
    public void writeToParcel(Parcel p, int n) {
    	writeToParcel(p);
	}
	
	public static final Parcelable.Creator<SystemInfo> CREATOR 
	            = new Parcelable.Creator<SystemInfo>() {

        public SystemInfo createFromParcel(Parcel p) {
            SystemInfo pm   =   new SystemInfo();
       		pm.readFromParcel(p);
    	
    		return	pm;
    	}

    	public SystemInfo[] newArray(int n) {
    		return new SystemInfo[n];
    	}
	};   
}
