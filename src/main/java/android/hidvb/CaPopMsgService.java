/*
 * Decodes a pop-up message from a Parcel in a fixed order. First come a GBK title and body, each
 * sent as a hex string, then the display type and display time. Last comes a condition list of
 * 16-bit values, read by the nested limit_list_s. Both write methods send nothing.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.UnsupportedEncodingException;

public class CaPopMsgService extends DBNode implements Parcelable {
	protected static final String TAG = "CaPopMsgService";

	public int display_type;  
	public int display_time; 
	public String m_title; 
	public String m_context; 
	public limit_list_s condition;
       
	public CaPopMsgService(){
	  condition = new limit_list_s();
	}
	
	//条件限制结构体
	public class limit_list_s{
		public int flag;           
		public int count;           
		public short[] condition_list;  
		
		public limit_list_s(){
			// A 50-entry placeholder; readFromParcel replaces it with an array sized by the
			// received bytes, not by count.
			condition_list = new short[50];
		}
		
		protected int readFromParcel(Parcel data) {	
			flag = data.readInt();
	    	count = data.readInt();
	    	byte[] b = hexstring2byte(data.readString());	        	
	    	condition_list = bytearr2shortarr(b);
			return 0;
		}
		
		// little-endian byte pairs to shorts
		private short[] bytearr2shortarr(byte[] b){
			// Bytes are paired low first, so 0x34, 0x12 give 0x1234. Masking the low byte stops
			// its sign bit spreading into the high half. The short cast cuts off the sign
			// extension of the shifted high byte. An odd trailing byte is dropped.
			short[] s =  new short[b.length/2];
			for(int i=0 ; i<s.length ; i++ ){
				s[i] = (short) ( (b[i*2] & 0xff) |  b[i*2+1] << 8);
			}			
			return s;
		}
		
	}
	
	@Override
	protected int readFromParcel(Parcel data) {
		// Hex text is decoded to raw bytes, read as GBK, then trimmed of surrounding whitespace or
		// padding.
		byte[] b_title = hexstring2byte(data.readString());	
		try {
			m_title = new String(b_title,"GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		m_title = m_title.trim();

		byte[] b_context = hexstring2byte(data.readString());	
		try {
			m_context = new String(b_context,"GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		m_context = m_context.trim();
		
		Log.v(TAG, "m_title:"+m_title+":m_context:"+m_context);
		
		display_type = data.readInt();
		display_time = data.readInt();
		
		condition.readFromParcel(data);
		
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
	
	public final static Parcelable.Creator<CaPopMsgService> CREATOR = new Creator<CaPopMsgService>() {  
	
        
		@Override
		public CaPopMsgService createFromParcel(Parcel src) {
			CaPopMsgService data = new CaPopMsgService();
			data.readFromParcel(src);
			return data;
		}

		@Override
		public CaPopMsgService[] newArray(int size) {
			return new CaPopMsgService[size];
		}  
	};

}
