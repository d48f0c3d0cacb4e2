/*
 * Carries a short message through a parcel. The title and content strings come first, then seven
 * ints: index, type, class, priority, period, message time and creation time. Both directions use
 * this order, and CREATOR creates a fresh instance and fills it from the parcel.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

public class IppShortMsgData extends DBNode implements Parcelable{
	private static final String TAG = "IppShortMsgData";
	public  String mTitle; 
	public String mContent;
	public int mIndex;    	    	    	  
	public int mMsgType;  	         	    	     	 
	public int mClass;   
	public int mPriority;  	     	     	     	   	     	     	     	
	public int mPeriod;            	    	     	 
	public int mMsgTime;    
	public int mCreateTime; 

	@Override
	protected int readFromParcel(Parcel src) {
		// The strings are read before the ints because writeToParcel writes them first. Reordering
		// either side would shift every later field.
		mTitle = src.readString(); 
		mContent = src.readString();
		mIndex = src.readInt();    	    	    	  
		mMsgType = src.readInt();  	         	    	     	 
		mClass = src.readInt();   
		mPriority = src.readInt();  	     	     	     	   	     	     	     	
		mPeriod = src.readInt();            	    	     	 
		mMsgTime = src.readInt();    
		mCreateTime = src.readInt(); 
		return 0;
	}

	@Override
	protected int writeToParcel(Parcel dest) {
		// A null title or content is written as a null string, and readString returns it as null.
		dest.writeString(mTitle); 
		dest.writeString(mContent);
		dest.writeInt(mIndex);    	    	    	  
		dest.writeInt(mMsgType);  	         	    	     	 
		dest.writeInt(mClass);   
		dest.writeInt(mPriority);  	     	     	     	   	     	     	     	
		dest.writeInt(mPeriod);            	    	     	 
		dest.writeInt(mMsgTime);    
		dest.writeInt(mCreateTime); 
		return 0;
	}
	
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		writeToParcel(dest);
	}

	public static final Parcelable.Creator<IppShortMsgData> CREATOR = new
	Parcelable.Creator<IppShortMsgData>() {
		public IppShortMsgData createFromParcel(Parcel src) {
			IppShortMsgData obj = new IppShortMsgData();
			obj.readFromParcel(src);
			return obj;
		}
		public IppShortMsgData[] newArray(int size) {
			return new IppShortMsgData[size];
		}
	};
}
