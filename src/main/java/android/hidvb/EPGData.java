package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One EPG event as read from a reply parcel. The field order in readFromParcel must match the
 * sender exactly.
 */
public class EPGData extends DBNode implements Parcelable{
    private static final String TAG="EPGData";
	public int EventID; /*Event ID*/
	public String Name; /*String of Event Name*/
	public String Description; /*Short Descriptor String */
	public int Language; /*Event Language ,Reference the relative enu message*/
	public int Mjd; /*Event Mjd */
	public int StartTime; /*The Event Start Time, relative to 0 o'clock*/
	/**
	 * Worked example: 15:30 gives 15*3600 + 30*60 = 55800.
	 */
	public int Duration;  /*The Event Duration,如15:30，then the Duration =15*3600+30*60 */
	public int Status; /*Event Status,SI_EVENT_RUNNING,SI_EVENT_NOTRUNNING,SI_EVENT_PAUSING*/
	public int FreeCA;  /*Event FreeCA Status, 0:Not Scramble  1:Scramble*/
	public int Parental;  /*Parental Grade, 1 :very good, 2: Good, 3:Normal, 4:Bad, 5:Very Bad*/
	public int ExtensionNum; /*Extensions Number*/
	public List<EPGDataExt> Extension = new ArrayList<EPGDataExt>(); /*Long String List*/
	
    public EPGData () {
    	EventID = 0;
    	Name = "";
    	Description = "";
    	Language = 0;
    	Mjd = 0;
    	StartTime = 0;
    	Duration = 0;
    	Status = 0;
    	FreeCA = 0;
    	Parental = 0;
    	ExtensionNum = 0;
    }
	
    public void finalize() throws Throwable {
        super.finalize();
    }
    
    @Override
    protected int readFromParcel(Parcel data) {
		EventID = data.readInt();
	    Name = data.readString();
		Description = data.readString();
		Language = data.readInt();
		Mjd = data.readInt();
		StartTime = data.readInt();
		Duration = data.readInt();
	    Status = data.readInt();
		FreeCA = data.readInt();
		Parental = data.readInt();
		// ExtensionNum is a count of EPGDataExt records that follow. Zero or a negative value
		// reads none.
		ExtensionNum = data.readInt();
		
		//read the lists
		for (int i=0;i<ExtensionNum;i++){
			EPGDataExt ext = new EPGDataExt();
			ext.readFromParcel(data);
			// The list is appended to and never cleared, so reading twice into one object
			// accumulates entries.
			Extension.add(ext);
		}
        return 0;
    }
    
    @Override
    protected int writeToParcel(Parcel data) {
		return 0;
    }
    
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored and the call goes to the protected writer.
     */
    public void writeToParcel(Parcel dest, int flags) {
        writeToParcel(dest);
    }
    public static final Parcelable.Creator<EPGData> CREATOR = new Parcelable.Creator<EPGData>() {
        // Builds from the zeroed default constructor, then fills from src.
        public EPGData createFromParcel(Parcel src) {
        	EPGData Data = new EPGData();
    		Data.readFromParcel(src);
            return Data;
        }
        public EPGData[] newArray(int size) {
            return new EPGData[size];
        }
    };
}
