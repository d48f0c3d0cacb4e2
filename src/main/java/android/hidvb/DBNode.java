/*
 * Abstract base for records carried in Parcels. Subclasses supply readFromParcel and
 * writeToParcel. They also inherit helpers for size-prefixed Integer or Long lists and for
 * hex-string decoding.
 */
package android.hidvb;

import android.os.Parcel;

import java.util.List;

public abstract class DBNode {
	private static final String TAG = "DBNode";
	
	public DBNode(){
	}
	
	@Override
	public void finalize() throws Throwable {
       
    }
	
	protected void writeListToParcel(Parcel data, List dataList, DVBEnum.LISTTYPE datatype){		
    	int size = dataList.size();
    	data.writeInt(size);
    	
		// Elements of any other LISTTYPE are skipped, but the size is still written; the reader
		// skips the same types, so both sides stay aligned.
		for(int i = 0 ; i < size ; i++){
			switch(datatype){
				case INTEGER:
					data.writeInt((Integer)dataList.get(i));
					break;
				case LONG:
					data.writeLong((Long)dataList.get(i));
					break;
				default:
					break;
			}
				
		}
	}
	
	protected void readListFromParcel(Parcel data, List dataList, DVBEnum.LISTTYPE datatype) {
		int size = data.readInt();
    	for(int i = 0; i < size ; i++){
			switch(datatype){
				case INTEGER:
					Integer intData = data.readInt();
					dataList.add(intData);
					break;
				case LONG:
					Long longData = data.readLong();
					dataList.add(longData);
					break;
				default:
					break;
			}
		}
	}
	
	/**
	 * Maps one hex digit to its value. Lowercase letters also pass the first test, and the mask
	 * corrects them: 'f' gives 102 - 65 + 10 = 47, and 47 & 0x0f = 15.
	 */
	public static int parse(char c) {         
	    if (c >= 'A') return (c - 'A' + 10) & 0x0f;         
	    if (c >= 'a') return (c-'a' + 10) & 0x0f;         
	    return (c-'0') & 0x0f; }    
	
	/**
	 * Input must be non-null. Each pair of characters becomes one byte, so 1A gives 0x1A, and an
	 * odd final character is ignored.
	 */
	protected byte[] hexstring2byte(String in){     
        byte[] b = new byte[in.length()/2];     
        int j = 0;     
        for(int i = 0; i < b.length; i++) {             
	        char c0 = in.charAt(j++);  
	        char c1 = in.charAt(j++);      
	        b[i] = (byte)((parse(c0) << 4) | parse(c1));         
        }     
       return b; 
    }
	
	protected abstract int readFromParcel(Parcel data);	
	protected abstract int writeToParcel(Parcel data);
}
