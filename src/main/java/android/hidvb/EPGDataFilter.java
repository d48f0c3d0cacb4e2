/*
 * Query key for EPG requests: EPGManager writes its six longs into a request right after the
 * handle. Only the write side carries data.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class EPGDataFilter extends DBNode implements Parcelable{
    private static final String TAG="EPGDataFilter";
    public long Index; 
    public long MJD;
    public long NetworkID;
    public long ServiceID;
    public long TsID;
    public long freq;
    
 
    public EPGDataFilter() {
    	Index=0;
    	MJD=0;
    	NetworkID=0;
        ServiceID=0;
    	TsID=0;
        freq=0;
    }
    
    public void finalize() throws Throwable {
    }
    
    @Override
    protected int readFromParcel(Parcel data) {
        // Consumes nothing from the parcel, so createFromParcel returns a filter with every field
        // 0 and leaves the parcel position unchanged.
        return 0;
    }
    
    @Override
    protected int writeToParcel(Parcel data) {
    	// Each value is a 64-bit long, in the order Index, MJD, NetworkID, ServiceID, TsID, freq;
    	// the reader must use the same order and width.
    	data.writeLong(Index);
    	data.writeLong(MJD);
    	data.writeLong(NetworkID);
    	data.writeLong(ServiceID);
    	data.writeLong(TsID);
    	data.writeLong(freq);
        return 0;
    }
    
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        writeToParcel(dest);
    }
    public static final Parcelable.Creator<EPGDataFilter> CREATOR = new Parcelable.Creator<EPGDataFilter>() {
        public EPGDataFilter createFromParcel(Parcel src) {
            EPGDataFilter Data = new EPGDataFilter();
    		Data.readFromParcel(src);
            return Data;
        }
        public EPGDataFilter[] newArray(int size) {
            return new EPGDataFilter[size];
        }
    };
}
