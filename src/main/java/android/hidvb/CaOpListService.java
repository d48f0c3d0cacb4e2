/*
 * Reads a count-prefixed list of operator records from a Parcel. Each record holds a hex-encoded
 * serial, a sub-CAS id, a name length, a hex-encoded name and a two-slot key set. The outer
 * readFromParcel calls the inner readers in wire order, and CREATOR builds a fresh instance and
 * fills it this way.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CaOpListService extends DBNode implements Parcelable {
	protected static final String TAG = "CaOpListService";
	
	public int count = 0;
	public List<CaOperators> ops;
       
	public CaOpListService(){
		count = 0;
		ops   = new ArrayList<CaOperators>();
	}
	
	public class CaOperators{
		public  String serNumber;        
		public  int subCASID;            
		public int   nwOpertorNameLen;     
		public  String nwOpertorName;   
		public KeySet keyset;            
		
		public CaOperators(){
			keyset = new KeySet();
		}
		
		public int readFromParcel(Parcel data) {		
			// Hex text becomes bytes through DBNode.hexstring2byte, then text through the platform
			// default charset.
			byte[] b_sn = hexstring2byte(data.readString());									
			serNumber = new String(b_sn) ;
			subCASID = data.readInt();
        	nwOpertorNameLen = data.readInt();
        	byte[] b_name = hexstring2byte(data.readString());	
        	nwOpertorName = new String(b_name);
        	// The key set is read last, matching its place in the wire order.
        	keyset.readFromParcel(data);
			return 0;
		}
	}
	
	public class KeySet{
		public int count;
		public short[] ids;     
		
		public KeySet(){
			ids = new short[2];
		}
		
		/**
		 * Always reads exactly two ids, whatever count holds. Each int is narrowed to its low 16
		 * bits, so 0x12345 becomes 0x2345.
		 */
		public int readFromParcel(Parcel data){
			count = data.readInt();
			ids[0] = (short)data.readInt();
			ids[1] = (short)data.readInt();
			return 0;
		}
	}

	@Override
	protected int readFromParcel(Parcel data) {
		// On a reused instance count is replaced but ops is appended to, so ops can end up holding
		// more entries than count.
		count = data.readInt();
		
		for(int i=0 ; i<count ; i++){			
			CaOperators op = new CaOperators();
			op.readFromParcel(data);
			ops.add(op);
		}
		return 0;
	}

	@Override
	protected int writeToParcel(Parcel data) {
		return 0;
	}
	
	@Override
	public void finalize() throws Throwable {
		super.finalize();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
	}
	
	public final static Parcelable.Creator<CaOpListService> CREATOR = new Creator<CaOpListService>() {  
	
        
		@Override
		public CaOpListService createFromParcel(Parcel src) {
			CaOpListService data = new CaOpListService();
			data.readFromParcel(src);
			return data;
		}

		@Override
		public CaOpListService[] newArray(int size) {
			return new CaOpListService[size];
		}  
	};

}
