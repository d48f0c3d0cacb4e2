/*
 * Decodes a CA entitlement query result from a Parcel. The data is a status code and a count, and
 * when the count is positive, a shared header followed by that many per-entitlement records. Each
 * record's start time, end time, code and entitlement time go into four parallel lists at the same
 * index, so index i across those lists describes one entitlement. CREATOR builds an empty instance
 * and fills it through readFromParcel.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CaEnTitleInfo extends DBNode implements Parcelable{

	/**
	 * Stays null when the status int matches none of the six known values.
	 */
	public DVBEnum.CAEnTitleStatus retCode;
	public long reMainedDay;
	public int entitleNum;
	public String entitleName;
	public List<String> entitleCodeList = new ArrayList<String>();
	public int subscriptionRef;
	public List<Long> startTimeList = new ArrayList<Long>();
	public List<Long> endTimeList = new ArrayList<Long>();

	public int entitleType;
	public List<Long> entitleTimeList = new ArrayList<Long>();
	public boolean bIsCanTape;

	private static String TAG = "CaEnTitleInfo";

	public int retValue;

	protected  int readFromParcel(Parcel data)
  {
      // Each branch maps the int to the enum constant whose value() matches. An unknown int is
      // still consumed, so the read position stays aligned, but retCode is left unchanged.
      int ret = data.readInt();
      if(ret == DVBEnum.CAEnTitleStatus.ENTITLE_OK.value())
      {
          retCode = DVBEnum.CAEnTitleStatus.ENTITLE_OK;
      }
      else if(ret == DVBEnum.CAEnTitleStatus.ENTITLE_PARAM_ERROR.value())
      {
          retCode = DVBEnum.CAEnTitleStatus.ENTITLE_PARAM_ERROR;
      }
      else if(ret == DVBEnum.CAEnTitleStatus.ENTITLE_NOINFO.value())
      {
          retCode = DVBEnum.CAEnTitleStatus.ENTITLE_NOINFO;
      }
      else if(ret == DVBEnum.CAEnTitleStatus.ENTITLE_VALID.value())
      {
          retCode = DVBEnum.CAEnTitleStatus.ENTITLE_VALID;
      }
      else if(ret == DVBEnum.CAEnTitleStatus.ENTITLE_CLOSE.value())
      {
          retCode = DVBEnum.CAEnTitleStatus.ENTITLE_CLOSE;
      }
      else if(ret == DVBEnum.CAEnTitleStatus.ENTITLE_PAUSE.value())
      {
          retCode = DVBEnum.CAEnTitleStatus.ENTITLE_PAUSE;
      }
		entitleNum = data.readInt();
	  // When entitleNum is zero or negative, nothing more is read and all four lists stay empty.
	  if(entitleNum > 0)
    {
			// Read as an int and widened to long.
			reMainedDay = data.readInt();
			entitleName = data.readString();
			subscriptionRef = data.readInt();
	    entitleType = data.readInt();
      int bCanTape = data.readInt();
      // Any nonzero int means true.
      bIsCanTape = (bCanTape == 0) ? false : true;
	    // Each record reads long, long, string, long in that order; e.g. entitleNum 2 reads six
	    // longs and two strings after the header.
	    for(int i=0;i<entitleNum;++i)
			{
			    long startTime = data.readLong();
			    long endTime = data.readLong();
			    startTimeList.add(startTime);
			    endTimeList.add(endTime);
			    entitleCodeList.add(data.readString());
			    long entitleTime = data.readLong();
			    entitleTimeList.add(entitleTime);
			}
		}
	  return 0;
  }

	protected  int writeToParcel(Parcel data)
    {
    	return 0;
    }
    
	public  int describeContents() {
		return 0;
	}
	
    public  void writeToParcel(Parcel dest, int flags) {
    	writeToParcel(dest);
     }
    
    public static final Creator<CaEnTitleInfo> CREATOR = new Creator<CaEnTitleInfo>() {
        public CaEnTitleInfo createFromParcel(Parcel src) {
            CaEnTitleInfo data = new CaEnTitleInfo();
            data.readFromParcel(src);
            return data;
        }

        public CaEnTitleInfo[] newArray(int size) {
            return new CaEnTitleInfo[size];
        }

    };


}
