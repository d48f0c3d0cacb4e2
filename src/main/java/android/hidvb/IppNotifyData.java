/*
 * Holds an IPP notification that crosses a parcel as one string of fields joined by messageSplit.
 * The first field is the CA type value and selects the layout of the rest. CD carries a message
 * type and, unless that type is 255, ECM PID, product, TVS, slot, price count, expiry, interval,
 * and then price/price-code pairs. CTI carries product, status, TVS, label, two support flags and
 * three long values. writeToParcel builds the same string that readFromParcel splits, so both
 * sides must change together.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class IppNotifyData extends DBNode implements Parcelable{
	static final String TAG = "IppNotifyData";
	public int mMessageType;      
	public int mEcmPid;          
	public int mProductID;       

	public int mTvsID;            
	public int mSlotID;          
	public int mPriceNum;       
	public int mExpiredDate;     
	public int mIntervalMin;    
	public List<Integer> mPrice;
	public List<Integer> m_PriceCode;

	/*CTI info*/
	public int mStatus;
	public String mLabel;

	public DVBEnum.CATYPE caType;
	/**
	 * Passed to String.split, which treats it as a regular expression. None of these three
	 * characters is special in a Java regex, so it matches literally.
	 */
	public static final String messageSplit = "%@#";
	
	public long ippv_prog_num;
	public long ippv_p_price;
	public long ippv_t_price;
	public int p_type_support;
	public int t_type_support;
	
	@Override
	protected int readFromParcel(Parcel src) {
		String content = src.readString();
		Log.d(TAG, "the content is "+ content);
		
		// A content with fewer fields than its layout needs makes the indexed reads below throw
		// ArrayIndexOutOfBoundsException. A non-numeric field makes them throw
		// NumberFormatException.
		String[] str = content.split(messageSplit);
		
		// first field selects the CA type, the rest depends on it
		int caTypeValue = Integer.parseInt(str[0]);
		if(caTypeValue == DVBEnum.CATYPE.CD.value()){
			caType = DVBEnum.CATYPE.CD;
			
			mMessageType = Integer.parseInt(str[1]);
			// Type 255 carries no further fields, so parsing stops here and the lists keep their
			// previous values.
			if(mMessageType == 255){
				return 0;
			}		
			else
			{
				mEcmPid = Integer.parseInt(str[2]);
				mProductID = Integer.parseInt(str[3]);
			
				mTvsID = Integer.parseInt(str[4]);
			
				mSlotID = Integer.parseInt(str[5]);
			
				mPriceNum = Integer.parseInt(str[6]);
			
				mExpiredDate = Integer.parseInt(str[7]);
			
				mIntervalMin = Integer.parseInt(str[8]);
			
				mPrice = new ArrayList<Integer>();
				m_PriceCode = new ArrayList<Integer>();
			
				// prices follow as (price, price code) pairs
				for(int i = 0; i < mPriceNum && 10+2*i < str.length; i++){
					mPrice.add(Integer.parseInt(str[9+2*i]));
					m_PriceCode.add(Integer.parseInt(str[10+2*i]));
				}
			}
		}
		
		// This is a separate check, not an else-if. A CA type that matches neither value leaves
		// caType as it was and still returns 0.
		if(caTypeValue == DVBEnum.CATYPE.CTI.value()){
			caType = DVBEnum.CATYPE.CTI;
			mProductID = Integer.parseInt(str[1]);
			mStatus = Integer.parseInt(str[2]);
			mTvsID = Integer.parseInt(str[3]);
			mLabel = str[4];
			p_type_support = Integer.parseInt(str[5]);
			t_type_support = Integer.parseInt(str[6]);
			ippv_prog_num = Long.parseLong(str[7]);
			ippv_p_price = Long.parseLong(str[8]);
			ippv_t_price = Long.parseLong(str[9]);
		}
		return 0;
	}

	@Override
	protected int writeToParcel(Parcel dest) {
		// The one string that readFromParcel splits, laid out for caType.
		String content = caType.value() + messageSplit;
		if(caType == DVBEnum.CATYPE.CD){
			content += mMessageType;
			if(mMessageType != 255){
				content += messageSplit + mEcmPid + messageSplit + mProductID + messageSplit + mTvsID
						+ messageSplit + mSlotID + messageSplit + mPriceNum + messageSplit + mExpiredDate
						+ messageSplit + mIntervalMin;
				for(int i = 0; i < mPriceNum; i++){
					content += messageSplit + mPrice.get(i) + messageSplit + m_PriceCode.get(i);
				}
			}
		}
		if(caType == DVBEnum.CATYPE.CTI){
			content += mProductID + messageSplit + mStatus + messageSplit + mTvsID + messageSplit + mLabel
					+ messageSplit + p_type_support + messageSplit + t_type_support + messageSplit
					+ ippv_prog_num + messageSplit + ippv_p_price + messageSplit + ippv_t_price;
		}
		dest.writeString(content);
		return 0;
	}
	
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		writeToParcel(dest);
	}

	public static final Parcelable.Creator<IppNotifyData> CREATOR = new
	Parcelable.Creator<IppNotifyData>() {
		public IppNotifyData createFromParcel(Parcel src) {
			IppNotifyData obj = new IppNotifyData();
			obj.readFromParcel(src);
			return obj;
		}
		public IppNotifyData[] newArray(int size) {
			return new IppNotifyData[size];
		}
	};
}
