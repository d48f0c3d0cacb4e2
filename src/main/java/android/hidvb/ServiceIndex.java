/*
 * Holds a service's group index, index, flag and reserved value and moves them through a Parcel in
 * a fixed order: int, int, long, int. The CREATOR builds a fresh object and reads that same order
 * back, so the read and write methods must change together.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

/******************************************************************
 * 表示一个Service在数据库中的位置
 * 包括在服务组中的索引位置，
 * @ GroupIndex     Service所在的服务组
 * @ Index          Service的索引
 ******************************************************************/
public class ServiceIndex extends DBNode implements Parcelable {
    private static final String TAG = "ServiceIndex";
    
    public int      GroupIndex  = 0; //服务组索引
    public int      Index       = 0; //服务索引
    public long 	Flag		= 0; //设置属性
    public int      Reserved    = 0;
    
    protected int readFromParcel(Parcel p) {
    	GroupIndex  = p.readInt();
    	Index       = p.readInt();
    	Flag	    = p.readLong();
    	Reserved    = p.readInt();

        return 0;
    }
    
    protected int writeToParcel(Parcel p) {
    	p.writeInt(GroupIndex);
    	p.writeInt(Index);
    	p.writeLong(Flag);
    	p.writeInt(Reserved);

        return 0;
    }

    public int describeContents() {
		return 0;
	}
	
    /**
     * This Parcelable entry point ignores the flags argument and calls the protected writer, so
     * both paths produce the same layout.
     */
    public void writeToParcel(Parcel p, int n) {
    	writeToParcel(p);
	}
	
	public static final Parcelable.Creator<ServiceIndex> CREATOR 
	            = new Parcelable.Creator<ServiceIndex>() {

        public 	ServiceIndex 	createFromParcel(Parcel p) {
        	ServiceIndex 	pm 	=	new ServiceIndex();
       		pm.readFromParcel(p);
    	
    		return	pm;
    	}

    	public ServiceIndex[] newArray(int n) {
    		return new ServiceIndex[n];
    	}
	};   
}
