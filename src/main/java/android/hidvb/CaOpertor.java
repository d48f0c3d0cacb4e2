/*
 * Wraps a conditional-access (smart card) service behind plain Java calls. Most methods follow one
 * pattern: write a command constant and any arguments into a request Parcel from the inherited
 * helpers, call the base invoke, read a leading int from the reply, and read a payload only when
 * that int is zero. Some methods instead read the first reply int as the answer itself: a CA type,
 * a count, a boolean flag or a service count. getCaBasicInfo first calls getCaType to choose
 * between two ways of decoding card data. The mail and announcement id-list methods return ids
 * that the by-id fetch, mark-read and delete calls take.
 */
package android.hidvb;

import android.os.Parcel;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-instance state apart from what it inherits, so calls do not depend on one another
 * except where one method calls another.
 */
public class CaOpertor extends ServiceControl {
	/**
	 * Log tag for every message written here.
	 */
	private static String TAG =CaOpertor.class.getSimpleName();

	public CaOpertor() {
		super();
	}

    @Override
   	public void finalize() throws Throwable {
   		super.finalize();
   	}

    /**
     * Returns null unless the reply status is zero, so a null result means the version could not
     * be read.
     */
    public String getDvbStackVersion() {
   		String dvbstack_ver = null;
   		Parcel request = getRequestParcel();
   		Parcel reply  = getReplyParcel();
   		request.writeInt(CMD_GetVer_DvbStack);

   		super.invoke(request, reply);

   		int retVal = reply.readInt();
   		if (retVal == 0) {
   			dvbstack_ver = reply.readString();
   		}
   		request.recycle();
   		reply.recycle();
   		Log.e(TAG,"getDvbStackVersion :" + dvbstack_ver);
   		return dvbstack_ver;
   	}
    
    /**
     * Falls back to 0 when the status is non-zero, so a failed read looks the same as a reported
     * version of 0.
     */
    public int getDvbJarVer()
	{
		int dvbjar_ver = 0;
		Parcel request = getRequestParcel();
		Parcel reply  = getReplyParcel();
		request.writeInt(CMD_GetVer_DvbJar);

		super.invoke(request, reply);

		int retVal = reply.readInt();
		if (retVal == 0)
		{
			dvbjar_ver = reply.readInt();
		}
		request.recycle();
		reply.recycle();
		Log.e(TAG,"getDvbJarVer :" + dvbjar_ver);
		return dvbjar_ver;
	}


   	/**
   	 * Makes two service round trips: one inside getCaType and one to fetch the data. For example,
   	 * if getCaType returns the value of DVBEnum.CATYPE.CONAX, the CMD_CA_GET_CARDINFO path is
   	 * used; a type outside the five listed goes through getCaBasicInfo2 instead.
   	 */
   	public CaBasicData getCaBasicInfo()
   	{
   		int catype = getCaType();
   		Log.e(TAG,"getCaBasicInfo catype :" + catype);
   		if(catype == DVBEnum.CATYPE.CONAX.value() || catype == DVBEnum.CATYPE.SM.value()
   			|| catype == DVBEnum.CATYPE.BY.value() || catype == DVBEnum.CATYPE.DG.value()
   			|| catype == DVBEnum.CATYPE.UTI.value())
   		{
   			CaBasicData data =null;
	   		Parcel request = getRequestParcel();
	   		Parcel reply = getReplyParcel();
	   		request.writeInt(CMD_CA_GET_CARDINFO);

	   		super.invoke(request, reply);

	   		int retVal = reply.readInt();
	   		if (retVal == 0) {
	   			data = new CaBasicData();
	   			// readFromParcel consumes the rest of the reply after the status int, so it must
	   			// run before the reply is recycled.
	   			data.readFromParcel(reply);
	   		}
	   		request.recycle();
	   		reply.recycle();
	   		return data;
		}
		else
		{
		 	// other CA types are read through the generic basic info parser
		 	return getCaBasicInfo2();
		}
   	}

   	/**
   	 * Decodes with the static CaBasicInfoMgr.parseContent rather than CaBasicData.readFromParcel;
   	 * it returns null on a non-zero status.
   	 */
   	public CaBasicData getCaBasicInfo2()
   	{
   		Log.e(TAG,"getCaBasicInfo2");
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GET_CABASIC_INFO);

   		super.invoke(request, reply);
   		CaBasicData info = null;

   		int retVal = reply.readInt();
   		if (retVal == 0) {
   			info = CaBasicInfoMgr.parseContent(reply);
   		}
   		request.recycle();
   		reply.recycle();
   		return info;
   	}

   	/**
   	 * The reply carries no separate status word: the first int is returned unchanged as the CA
   	 * type, and getCaBasicInfo compares it against DVBEnum.CATYPE values.
   	 */
   	public int getCaType() {
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GET_CATYPE);
   		super.invoke(request, reply);
   		int retVal = reply.readInt();

   		request.recycle();
   		reply.recycle();
   		return retVal;
   	}

   	/**
   	 * Defaults to 0 on failure, so a failed call cannot be told apart from a reported state of 0.
   	 */
   	public int getPinState()	{
   	    int state=0;
   	    
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GET_PIN_STATE);	
   		super.invoke(request, reply);
   		
   		int retVal = reply.readInt();
   		if (retVal == 0) {
   			state = reply.readInt();
   		}
   		request.recycle();
   		reply.recycle();
   		return state;
   	}
   	/**
   	 * The flag goes on the wire as 1 or 0 after the PIN. enableornot is a boxed Boolean that is
   	 * unboxed at the if, so it must not be null. The caller gets the raw reply status.
   	 */
   	public int enablePIN(String pin, Boolean enableornot) {
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_ENABLE_PIN);
   		request.writeString(pin);

   		if(enableornot) {
   			request.writeInt(1);
   		} else {
   			request.writeInt(0);
   		}
   		super.invoke(request, reply);

   		int retVal = reply.readInt();

   		request.recycle();
   		reply.recycle();
   		return retVal;
   	}
   	
   	/**
   	 * Sends only the PIN and returns the service's status int unchanged; no payload is read.
   	 */
   	public int confirmRatingService(String pin) {   		
   		Parcel request = getRequestParcel();
   		Parcel reply   = getReplyParcel(); 		
   		request.writeInt(CMD_CA_CONFIRMRATING);	
   		request.writeString(pin);
   		super.invoke(request, reply);   		
   		int retVal = reply.readInt();
   		request.recycle();
   		reply.recycle();
   		Log.e(TAG,"confirmRatingService ,retVal:" + retVal);
   		return retVal;
   	}

    /**
     * Fields go out as oldPin, newPin, then len. The receiver reads them by position, so this
     * order must not change.
     */
    public int changePIN(String oldPin, String newPin, int len) {
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_CHANGE_PIN);
   		request.writeString(oldPin);
   		request.writeString(newPin);
   		request.writeInt(len);
   		super.invoke(request, reply);

   		int retVal = reply.readInt();

   		request.recycle();
   		reply.recycle();
   		Log.e(TAG,"CDCA_ changePIN ,retVal:" + retVal);
   		return retVal;
   	}

   	/**
   	 * Unlike changePIN, the length is written before the PIN string here; the receiver reads by
   	 * position, so each command keeps its own field order.
   	 */
   	public int setCaRating(String pin, int pinLen, int rating) {
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_SET_RATING);
   		request.writeInt(pinLen);
   		request.writeString(pin);
   		request.writeInt(rating);
   		super.invoke(request, reply);

   		int retVal = reply.readInt();

   		request.recycle();
   		reply.recycle();
   		return retVal;
   	}

   	/**
   	 * The length goes before the source string. The result is null unless the status is zero.
   	 */
   	public String encryptMGCasData(String src, int len) {
   		String encryptData = null;
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_ENCRYPT_MG_CADATA);
   		request.writeInt(len);
   		request.writeString(src);
   		super.invoke(request, reply);

   		int retVal = reply.readInt();
   		if (retVal == 0) {
   			encryptData = reply.readString();
   		}
   		request.recycle();
   		reply.recycle();
   		return encryptData;
   	}

   	/**
   	 * Writes level, then rand. Returns null when the status is non-zero.
   	 */
   	public String getMGCasOTTAuth(int level, String rand) {
   		String authData = null;
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GET_MG_OTTAUTH);
   		request.writeInt(level);
   		request.writeString(rand);
   		super.invoke(request, reply);

   		int retVal = reply.readInt();
   		if (retVal == 0) {
   			authData = reply.readString();
   		}
   		request.recycle();
   		reply.recycle();
   		return authData;
   	}

   	/**
   	 * Defaults to 0 when the status is non-zero.
   	 */
   	public int getMGCaOTTStatus() {
   		int status = 0;
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GET_MG_OTTSTATUS);
   		super.invoke(request, reply);

   		int retVal = reply.readInt();
   		if (retVal == 0) {
   			status = reply.readInt();
   		}
   		request.recycle();
   		reply.recycle();
   		return status;
   	}

   	/**
   	 * Returns null unless the status is zero.
   	 */
   	public String getMGCaOTTSPid(String rand) {
   		String ottSPid = null;
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GET_MG_OTTSPID);
   		request.writeString(rand);
   		super.invoke(request, reply);

   		int retVal = reply.readInt();
   		if (retVal == 0) {
   			ottSPid = reply.readString();
   		}
   		request.recycle();
   		reply.recycle();
   		return ottSPid;
   	}

   	/**
   	 * Uses -1 as the failure sentinel, so a rating of -1 always means the read failed.
   	 */
   	public int getCaRating() {
   		int rating = -1;
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GET_RATING);
   		super.invoke(request, reply);

   		int retVal = reply.readInt();
   		if (retVal == 0) {
   			rating = reply.readInt();
   		}
   		request.recycle();
   		reply.recycle();
   		Log.d(TAG,"getCaRating rating:" + rating);
   		return rating;
   	}

   	/**
   	 * Null is returned when the status is non-zero.
   	 */
   	public String getCardSN() {
   		int retVal = -1;
   		String sn = null;
   	    Parcel request = getRequestParcel();
   	    Parcel reply =getReplyParcel();
   	    request.writeInt(CMD_CA_GET_CARD_SN);
   		super.invoke(request, reply); 		
   		retVal = reply.readInt();
   		if (retVal == 0) {
   			sn = reply.readString();
   		}
   	    request.recycle();
   		reply.recycle();
   		return sn;
   	}

   	/**
   	 * The first reply int is a flag, not a zero-means-success status: only exactly 1 gives true,
   	 * and 0, -1 or any other value gives false.
   	 */
   	public boolean isContainFEED() {
   		int retVal = -1;
      	Parcel request = getRequestParcel();
      	Parcel reply = getReplyParcel();
      	request.writeInt(CMD_CA_ISCONTAIN_FEED);  		
      	super.invoke(request, reply); 		
      	retVal = reply.readInt();  		
      	request.recycle();
       	reply.recycle(); 		
       	if (retVal == 1)
       		return true;
        else
         	return false;
   	}

	/**
	 * Returns the raw status after sending the given tvsID; no payload follows.
	 */
	public int readMotherCard(int tvsID) {
   		int retVal = -1;
   	    Parcel request = getRequestParcel();
   	    Parcel reply =getReplyParcel();
   	    request.writeInt(CMD_CA_READ_MOTHER_CARD);
   	    request.writeInt(tvsID);
   		super.invoke(request, reply);  		
   		retVal = reply.readInt();
   		Log.e(TAG,"read mother data from framework ,retVal:" + retVal);
   	    request.recycle();
   		reply.recycle();
   		return retVal;
   	}

   	/**
   	 * Same request shape as readMotherCard with its own command; the raw status is returned.
   	 */
   	public int writeSonCard(int tvsID) {
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_WRITE_SON_CARD);
   		request.writeInt(tvsID);
   		super.invoke(request, reply);

   		int retVal = reply.readInt();

   		request.recycle();
   		reply.recycle();
   		return retVal;
   	}

   	/**
   	 * The reply string holds entries joined by the marker "%@#". For example, "A%@#B%@#C" splits
   	 * into {"A","B","C"}. A null or empty string, or a non-zero status, gives null rather than an
   	 * empty array.
   	 */
   	public String[] getACList(int factoryid) {
   		String[] list = null;
   		Parcel request = getRequestParcel();
   		Parcel reply   = getReplyParcel();
   		request.writeInt(CMD_CA_GET_ACList);
   		request.writeInt(factoryid); 		
   		super.invoke(request, reply);   		
   		int retVal = reply.readInt();
   		if(retVal == 0) {
   			String ACList = reply.readString();   			
   			if (ACList != null) {
   				if (!ACList.isEmpty()) {
   					Log.i(TAG, "+++ ACList: " + ACList + "  +++");
   					// String.split takes this as a regex, but none of its three characters is
   					// special in regex, so it matches literally. split also drops trailing empty
   					// strings.
   					String Split = "%@#";
   		            list = ACList.trim().split(Split);
   				}
   			}
   		}
   		request.recycle();
   		reply.recycle();
   		return list;
   	}
   	
   	/**
   	 * Same decoding as getACList, with its own command: null on failure or on an empty string,
   	 * otherwise the "%@#"-separated parts.
   	 */
   	public String[] getDetitleChkNums(int factoryid) {
   		String[] list = null;
   		Parcel request = getRequestParcel();
   		Parcel reply   = getReplyParcel();
   		request.writeInt(CMD_CA_GET_DetitleChkNums);
   		request.writeInt(factoryid); 		
   		super.invoke(request, reply);   		
   		int retVal = reply.readInt();
   		if(retVal == 0) {
   			String DetitleChkNums = reply.readString();
   			
   			if (DetitleChkNums != null) {
   				if (!DetitleChkNums.isEmpty()) {
   					Log.i(TAG, "+++ DetitleChkNums: " + DetitleChkNums + "  +++");
   					String Split = "%@#";
   		            list = DetitleChkNums.trim().split(Split);
   				}
   			}
   		}
   		request.recycle();
   		reply.recycle();
   		return list;
   	}
   	
   	/**
   	 * Same decoding as getACList and getDetitleChkNums, with the feeding-data command.
   	 */
   	public String[] getFeedingData(int factoryid) {
   		String[] list = null;
   		Parcel request = getRequestParcel();
   		Parcel reply   = getReplyParcel();
   		request.writeInt(CMD_CA_GET_FeedingData);
   		request.writeInt(factoryid); 		
   		super.invoke(request, reply);   		
   		int retVal = reply.readInt();
   		if(retVal == 0) {
   			String FeedingData = reply.readString();
   			
   			if (FeedingData != null) {
   				if (!FeedingData.isEmpty()) {
   					Log.i(TAG, "+++ FeedingData: " + FeedingData + "  +++");
   					String Split = "%@#";
   		            list = FeedingData.trim().split(Split);
   				}
   			}
   		}
   		request.recycle();
   		reply.recycle();
   		return list;
   	}

   	/**
   	 * Fetches one entitlement record by factoryid and index; null on a non-zero status.
   	 */
   	public CaEnTitleInfo getEnTitleInfo(int factoryid, int index) {
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GET_ENTITLEINFO);
   		request.writeInt(factoryid);
   		request.writeInt(index);
   		CaEnTitleInfo info = null;
   		super.invoke(request, reply);

   		int retVal = reply.readInt();
   		if (retVal == 0) {
   			info = new CaEnTitleInfo();
   			info.readFromParcel(reply);
   		}
   		request.recycle();
   		reply.recycle();
   		return info;
   	}
   	
   	/**
   	 * Sends the same command as getEnTitleInfo with a PIN appended. It always returns an object:
   	 * the status goes into retValue, so callers must check retValue rather than test for null.
   	 */
   	public CaEnTitleInfo getCtiEnTitleInfo(int factoryid, int index,String PinCode) {
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GET_ENTITLEINFO);
   		request.writeInt(factoryid);
   		request.writeInt(index);
   		request.writeString(PinCode);
   		CaEnTitleInfo info = null;
   		super.invoke(request, reply);

   		int retVal = reply.readInt();
   		// The record is decoded even when the status is non-zero, so its fields then hold whatever
   		// the reply carries after the status.
   		info = new CaEnTitleInfo();
   		info.readFromParcel(reply);
   		info.retValue = retVal;
   		Log.d(TAG,"CTICA_ getCtiEnTitleInfo, retVal:"+retVal);
   		request.recycle();
   		reply.recycle();
   		return info;
   	}

   	/**
   	 * Fetches one IPP product by index. getIppProductInfoCount reports how many there are; null on
   	 * failure.
   	 */
   	public IppProductData getIppProductData(int factoryid, int index) {
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GET_IPPPRODUCT);
   		request.writeInt(factoryid);
   		request.writeInt(index);
   		IppProductData info = null;
   		super.invoke(request, reply);

   		int retVal = reply.readInt();
   		if (retVal == 0) {
   			info = new IppProductData();
   			info.readFromParcel(reply);
   		}
   		request.recycle();
   		reply.recycle();
   		return info;
   	}

   	/**
   	 * Fetches one IPP record by index, paired with getIppRecordInfoCount; null on failure.
   	 */
   	public IppRecordData getIppRecordData(int factoryid, int index) {
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GET_IPPRECORD);
   		request.writeInt(factoryid);
   		request.writeInt(index);
   		IppRecordData info = null;
   		super.invoke(request, reply);

   		int retVal = reply.readInt();
   		if (retVal == 0) {
   			info = new IppRecordData();
   			info.readFromParcel(reply);
   		}
   		request.recycle();
   		reply.recycle();
   		return info;
   	}

   	/**
   	 * Keyed by demux rather than factoryid and index; null on a non-zero status.
   	 */
   	public IppShortMsgData getIppShortMsgData(int demux) {
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GET_SHORTMSGNOTIFY);
   		request.writeInt(demux);
   		super.invoke(request, reply);
   		IppShortMsgData info = null;
   		int retVal = reply.readInt();
   		if (retVal == 0) {
   			info = new IppShortMsgData();
   			info.readFromParcel(reply);
   		}
   		request.recycle();
   		reply.recycle();
   		return info;
   	}

   	/**
   	 * Returns null on failure. On success, the decoded index and values are logged.
   	 */
   	public EpurseData getEpurseData(int factoryid, int index) {
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GET_PURSEINFO);
   		request.writeInt(factoryid);
   		request.writeInt(index);
   		super.invoke(request, reply);
   		EpurseData info = null;
   		int retVal = reply.readInt();
   		if (retVal == 0) {
   			info = new EpurseData();
   			info.readFromParcel(reply);
   			Log.d(TAG, "EpurseData: index:" + info.mRecordIndex + " cashVal:" + info.mCashValue + " creditVal:"
   					+ info.mCreditValue);
   		}
   		request.recycle();
   		reply.recycle();
   		return info;
   	}
   	
   	/**
   	 * The PIN variant of getEpurseData. Like getCtiEnTitleInfo, it always returns an object and
   	 * records the status in mRetValue.
   	 */
   	public EpurseData getCtiEpurseData(int factoryid, int index,String PinCode) {
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GET_PURSEINFO);
   		request.writeInt(factoryid);
   		request.writeInt(index);
   		request.writeString(PinCode);
   		super.invoke(request, reply);
   		
   		EpurseData info = null;
   		int retVal = reply.readInt();
   		info = new EpurseData();
   		info.readFromParcel(reply);
   		info.mRetValue = retVal;
   		Log.d(TAG, "CTICA_ EpurseData: index:" + info.mRecordIndex + " cashVal:" + info.mCashValue + " creditVal:"
   				+ info.mCreditValue + "retVal :" + retVal);
   		request.recycle();
   		reply.recycle();
   		return info;
   	}

   	/**
   	 * Keyed by demux; null on a non-zero status.
   	 */
   	public FingerPrintData getFingerPrintData(int demux) {
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GET_FINGERPRINT);
   		request.writeInt(demux);
   		super.invoke(request, reply);
   		FingerPrintData info = null;
   		int retVal = reply.readInt();
   		if (retVal == 0) {
   			info = new FingerPrintData();
   			info.readFromParcel(reply);
   		}
   		request.recycle();
   		reply.recycle();
   		return info;
   	}

   	/**
   	 * Keyed by demux; null on a non-zero status.
   	 */
   	public ForceChannelData getForcaChannelData(int demux) {
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GET_FORCECHANNEL);
   		request.writeInt(demux);
   		super.invoke(request, reply);
   		ForceChannelData info = null;
   		int retVal = reply.readInt();
   		if (retVal == 0) {
   			info = new ForceChannelData();
   			info.readFromParcel(reply);
   		}
   		request.recycle();
   		reply.recycle();
   		return info;
   	}
   	
   	/**
   	 * Sends the PIN, five long fields and the int type in this fixed order. data must be non-null,
   	 * and the raw status is returned.
   	 */
   	public int ippPurchase(String pin, IppPurchaseData data){
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_PURCHASE_IPP);
   		request.writeString(pin);
   		request.writeLong(data.mEcmPid);
   		request.writeLong(data.mPrice);
   		request.writeLong(data.mPriceCode);
   		request.writeLong(data.mBuyProgram);
   		request.writeLong(data.u32ProgramNum);
   		request.writeInt(data.mIppType);
   		super.invoke(request, reply);
   		int retVal = reply.readInt();
   		request.recycle();
   		reply.recycle();
   		return retVal;
   	}


   	/**
   	 * The first reply int is returned as-is, so it is either the product count or whatever code
   	 * the service sends instead.
   	 */
   	public int getIppProductInfoCount(int factoryid) {
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GETCOUNT_IPPPRODUCT);
   		request.writeInt(factoryid);
   		super.invoke(request, reply);
   		int retVal = reply.readInt();
   		request.recycle();
   		reply.recycle();
   		return retVal;
   	}

   	/**
   	 * Same shape as getIppProductInfoCount, for IPP records.
   	 */
   	public int getIppRecordInfoCount(int factoryid) {
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GETCOUNT_IPPRECORD);
   		request.writeInt(factoryid);
   		super.invoke(request, reply);
   		int retVal = reply.readInt();
   		request.recycle();
   		reply.recycle();
   		return retVal;
   	}

   	/**
   	 * Same shape as the other count calls, for e-purse entries.
   	 */
   	public int getEPurseInfoCount(int factoryid) {
   		Log.i(TAG, "+++ getEPurseInfoCount:   +++");  
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GETCOUNT_EPURSEINFO);
   		request.writeInt(factoryid);  		
   		super.invoke(request, reply);   		
   		int retVal = reply.readInt();
   		request.recycle();
   		reply.recycle();
   		return retVal;
   	}

   	/**
   	 * Same shape as the other count calls, for entitlement entries.
   	 */
   	public int getEnTitleInfoCount(int factoryid) {
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GETCOUNT_ENTITLEINFO);
   		request.writeInt(factoryid);  		
   		super.invoke(request, reply);   		
   		int retVal = reply.readInt();   		
   		request.recycle();
   		reply.recycle();
   		return retVal;
   	}

   	/**
   	 * Maps the reply to an enum constant by comparing against each constant's value(). Any value
   	 * that matches none of them leaves the default UKNOW.
   	 */
   	public DVBEnum.CaCheckStatus getCaCheckStatus() {
   		DVBEnum.CaCheckStatus caCheckStatus = DVBEnum.CaCheckStatus.UKNOW;
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_CHECK_STATUS);
   		super.invoke(request, reply);   		
   		// The first int is read and discarded; the card status is the second int.
   		reply.readInt();
   		int status = reply.readInt();
   		request.recycle();
   		reply.recycle();
   		if (status == DVBEnum.CaCheckStatus.CARD_NOT_INSERTED.value()) {
   			caCheckStatus = DVBEnum.CaCheckStatus.CARD_NOT_INSERTED;
   		} else if (status == DVBEnum.CaCheckStatus.CARD_INVALID.value()) {
   			caCheckStatus = DVBEnum.CaCheckStatus.CARD_INVALID;
   		} else if (status == DVBEnum.CaCheckStatus.CARD_EXPIRE.value()) {
   			caCheckStatus = DVBEnum.CaCheckStatus.CARD_EXPIRE;
   		} else if (status == DVBEnum.CaCheckStatus.CARD_NOT_READY.value()) {
   			caCheckStatus = DVBEnum.CaCheckStatus.CARD_NOT_READY;
   		} else if (status == DVBEnum.CaCheckStatus.CARD_NORMAL.value()) {
   			caCheckStatus = DVBEnum.CaCheckStatus.CARD_NORMAL;   	
   		} else if (status == DVBEnum.CaCheckStatus.CARD_TIME_NOT_SYN.value()) {
   			caCheckStatus = DVBEnum.CaCheckStatus.CARD_TIME_NOT_SYN;   	
   		} else if (status == DVBEnum.CaCheckStatus.CARD_OTTAUTH_EXPIRE.value()) {
   			caCheckStatus = DVBEnum.CaCheckStatus.CARD_OTTAUTH_EXPIRE; 
   		} else if (status == DVBEnum.CaCheckStatus.CARD_NOT_ACTIVED.value()) {
   			caCheckStatus = DVBEnum.CaCheckStatus.CARD_NOT_ACTIVED; 
   		}
   		return caCheckStatus;
   	}

   	/**
   	 * Same two-int reply as getCaCheckStatus: the first is skipped and the second is mapped. A
   	 * value that matches no SCStatus constant falls back to SC_UNKNOWN.
   	 */
   	public DVBEnum.SCStatus getSmartCardStatus() {
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GET_SMARTCARD);
   		super.invoke(request, reply);
   		reply.readInt();
   		int status = reply.readInt();
   		request.recycle();
   		reply.recycle();

   		DVBEnum.SCStatus scStatus = DVBEnum.SCStatus.SC_UNKNOWN;
   		if (status == DVBEnum.SCStatus.SC_VALIED.value()) {
   			scStatus = DVBEnum.SCStatus.SC_VALIED;
   		} else if (status == DVBEnum.SCStatus.SC_REMOVE.value()) {
   			scStatus = DVBEnum.SCStatus.SC_REMOVE;
   		} else if (status == DVBEnum.SCStatus.SC_INVALIED.value()) {
   			scStatus = DVBEnum.SCStatus.SC_INVALIED;
   		} else if (status == DVBEnum.SCStatus.SC_INCORRECT_CX.value()) {
   			scStatus = DVBEnum.SCStatus.SC_INCORRECT_CX;
   		} else if (status == DVBEnum.SCStatus.SC_INCORRECT.value()) {
   			scStatus = DVBEnum.SCStatus.SC_INCORRECT;
   		} else if (status == DVBEnum.SCStatus.SC_UNKNOWN.value()) {
   			scStatus = DVBEnum.SCStatus.SC_UNKNOWN;
   		}

   		return scStatus;
   	}

   	/* get caMail count  */
   	public int getCaMailCount() {
   		// Returns the first reply int directly as the count, with no separate status word.
   		Parcel request = getRequestParcel();
   		Parcel reply   = getReplyParcel();
   		request.writeInt(CMD_CA_GET_MAILCOUNT);
   		
   		super.invoke(request, reply);

   		int retVal = reply.readInt();
   		request.recycle();
   		reply.recycle();
   		return retVal;
   	}

   	/* get caMail factoryid  */
   	public List<Integer> getCA_factoryid() {
   		List<Integer> retfactoryid = new ArrayList<Integer>();
   		Parcel request = getRequestParcel();
   		Parcel reply   = getReplyParcel();
   		request.writeInt(CMD_CA_GET_FACTORYID);
   		
   		super.invoke(request, reply);
   		int retVal = reply.readInt();
   		// A positive first int, not zero, signals that an id string follows. For example, "3%@#5"
   		// becomes [3, 5]; zero or a negative value returns an empty list.
   		if (retVal > 0) {
   			String retStr = reply.readString();
   			String[] factoryid = retStr.trim().split("%@#");

   			for (int i = 0; i < factoryid.length; i++) {
   				// Inserting at index i appends in order, because i always equals the list's
   				// current size.
   				retfactoryid.add(i, Integer.parseInt(factoryid[i]));
   			}
   		}

   		request.recycle();
   		reply.recycle();
   		return retfactoryid;
   	}

   	/* get caMail by id */
   	public CaMessageInfo getCaMail(int id) {
   		// Fetches one mail by id, taken from getCaMailIdList; null on a non-zero status.
   		Parcel request = getRequestParcel();
   		Parcel reply   = getReplyParcel();
   		request.writeInt(CMD_CA_GET_MENU_MAIL);
   		request.writeInt(id);

   		super.invoke(request, reply);   		
   		CaMessageInfo caMailInfo = null;
   		long retVal = reply.readInt();
   		if (retVal == 0) {  		
	   		caMailInfo=new CaMessageInfo();
	   		caMailInfo.readFromParcel(reply);
	   		// Tags the shared CaMessageInfo type as mail (0). getCaAnnounce sets 1 so the two
	   		// kinds can be told apart.
	   		caMailInfo.messageType = 0;
   		}
   	
   		request.recycle();
   		reply.recycle();
   		return caMailInfo;
   	}

   	/**
   	 * Returns null both on a non-zero status and on null or empty content, so callers cannot tell
   	 * these cases apart.
   	 */
   	public String getCaMailContentAlone(int id){
   	       Parcel request = getRequestParcel();
   	       Parcel reply   = getReplyParcel();
   	       request.writeInt(CAOPT_GET_CAMENU_MAILCONTENTALONE);
   	       request.writeInt(id);

   	       super.invoke(request, reply);   		 
   	       long retVal = reply.readInt();
   	       if(retVal != 0)
   	           return null;
   	       String MailContent = reply.readString();
   	       Log.i(TAG, "+++ CaGetCaGetMailContentAlone: " + MailContent + "  +++");

   	       request.recycle();
   	       reply.recycle();

   	       if (MailContent != null) {
   				if (!MailContent.isEmpty()) {   	
   	               return MailContent;
   				}
   	       }

   	       return null;
   	}

   	/* get caAnnounce by id */
   	public CaMessageInfo getCaAnnounce(int id) {
   		// Fetches one announcement by id, taken from getCaAnnounceIdList; null on failure.
   		Parcel request = getRequestParcel();
   		Parcel reply   = getReplyParcel();
   		request.writeInt(CMD_CA_GET_MENU_ANNOUNCE);
   		request.writeInt(id);

   		super.invoke(request, reply);
   		CaMessageInfo caAnnounceInfo = null;
   		int retVal = reply.readInt();
   		if (retVal == 0) {   		
	   		caAnnounceInfo=new CaMessageInfo();
	   		caAnnounceInfo.readFromParcel(reply);
	   		// Marks the record as an announcement (1), in contrast to mail (0) in getCaMail.
	   		caAnnounceInfo.messageType = 1;
   		}
   		
   		request.recycle();
   		reply.recycle();
   		return caAnnounceInfo;
   	}   	

   	/* set caMail read by id */
   	public void setCaMailRead(int id) {
   		// The status int is read but dropped, so the caller gets no indication of success.
   		Parcel request = getRequestParcel();
   		Parcel reply   = getReplyParcel();
   		request.writeInt(CMD_CA_SET_MENU_MAILREAD);
   		request.writeInt(id);

   	    super.invoke(request, reply);   		 
   		reply.readInt(); 			
   	}

   	/* set caAnnounce read by id  */
   	public void setCaAnnounceRead(int id) {
   		// Same as setCaMailRead, for announcements; the status is discarded.
   		Parcel request = getRequestParcel();
   		Parcel reply   = getReplyParcel();
   		request.writeInt(CMD_CA_SET_MENU_ANNOUNCEREAD);
   		request.writeInt(id);

   		super.invoke(request, reply);   		 
   		reply.readInt(); 			
   	}

   	/* get caMailIdList  */
   	public List<Integer> getCaMailIdList() {
   		// Unlike the "%@#" lists, mail ids come newline-separated. For example, "12\n15\n" trims
   		// to "12\n15" and yields [12, 15]. A failed call and an empty mailbox both return an empty
   		// list.
   		List<Integer> retIdList = new ArrayList<Integer>();
   		Parcel request = getRequestParcel();
   		Parcel reply   = getReplyParcel();
   		request.writeInt(CMD_CA_GET_MENU_MAILLIST);

   		super.invoke(request, reply);
   		int retVal = reply.readInt();
   		if (retVal == 0) {
	   		String mailIdsStr = reply.readString();   		
	   		 
			if ((mailIdsStr != null) && (!mailIdsStr.equals(""))) {
				String trimMailIdsStr = mailIdsStr.trim();
				// A whitespace-only string returns early with the empty list rather than reaching
				// parseInt.
				if(trimMailIdsStr.equals(""))
					return retIdList;
				
				String[] idList = mailIdsStr.trim().split("\\n");
				for (String oneId : idList) {				
					// A line that is not a valid integer makes parseInt throw
					// NumberFormatException, which propagates to the caller.
					int intId = Integer.parseInt(oneId);
					retIdList.add(intId);
				}
			}
   		} else {
   			Log.i(TAG,"get mail id list failed!!!");
   		}
   		
   		return retIdList;
   	}

   	/* get caAnnounceIdList  */
   	public List<Integer> getCaAnnounceIdList() {
   		// Mirrors getCaMailIdList for announcements: newline-separated ids, and an empty list on
   		// failure or when there are none.
   		List<Integer> retIdList = new ArrayList<Integer>();
   		Parcel request = getRequestParcel();
   		Parcel reply   = getReplyParcel();
   		request.writeInt(CMD_CA_GET_MENU_ANNOUNCELIST);

   		super.invoke(request, reply);
   		
   		int retVal = reply.readInt();
   		if (retVal == 0) {   		
	   		String mailIdsStr = reply.readString();   		
	   		// Normalising null to "" lets a single check below cover null, empty and
	   		// whitespace-only replies.
	   		String trimMailIdsStr = mailIdsStr == null ? "" : mailIdsStr.trim();
			if ((mailIdsStr != null) && (!trimMailIdsStr.equals(""))) {
				String[] idList = mailIdsStr.trim().split("\\n");
				for (String oneId : idList) {				
					int intId = Integer.parseInt(oneId);
					retIdList.add(intId);
				}
			}
   		} else {
   			Log.i(TAG,"get mail id list failed!!!");
   		}
   		
   		return retIdList;
   	}   	

   	/* delCaMailById */
   	public void delCaMailById(int id) {
   		// Deletes one mail by id; the status is read and discarded.
   		Parcel request = getRequestParcel();
   		Parcel reply   = getReplyParcel();
   		request.writeInt(CMD_CA_DEL_MENU_ONEMAIL);
   		request.writeInt(id);

   		super.invoke(request, reply);   		 
   		reply.readInt(); 			
   	}
   	/* delCaAnnounceById */
   	public void delCaAnnounceById(int id) {
   		// Deletes one announcement by id; the status is discarded.
   		Parcel request = getRequestParcel();
   		Parcel reply   = getReplyParcel();
   		request.writeInt(CMD_CA_DEL_MENU_ONEANNOUNCE);
   		request.writeInt(id);

   		super.invoke(request, reply);   		 
   		reply.readInt(); 			
   	}

   	/* delCaAllMail */
   	public void delCaAllMail() {
   		// Deletes all mail; no result reaches the caller.
   		Parcel request = getRequestParcel();
   		Parcel reply   = getReplyParcel();
   		request.writeInt(CMD_CA_DEL_MENU_ALLMAIL);

   		super.invoke(request, reply);   		 
   		reply.readInt(); 			
   	}
   	/* delCaAllAnnounce */
   	public void delCaAllAnnounce() {
   		// Deletes all announcements; no result reaches the caller.
   		Parcel request = getRequestParcel();
   		Parcel reply   = getReplyParcel();
   		request.writeInt(CMD_CA_DEL_MENU_ALLANNOUNCE);

   		super.invoke(request, reply);   		 
   		reply.readInt(); 			
   	}

   	/**
   	 * Returns -1 when the status is non-zero; otherwise it returns the remaining days from the
   	 * reply.
   	 */
   	public int getLeftAuthDays() {
   		int leftDays = -1;
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GET_LEFTAUTH_DAYS);
   		super.invoke(request, reply);
   		int retVal = reply.readInt();
   		if (retVal == 0) {
   			leftDays = reply.readInt();
   		}
   		Log.i(TAG, "+++ getLeftAuthDays  leftDays:" + leftDays + "  +++");
   		return leftDays;
   	}


   	/**
   	 * The first reply int is the service count, not a status. A count of zero or less returns
   	 * null, and a positive count decodes the list.
   	 */
   	public CaOpListService getCaOpServiceList() {
   		CaOpListService ops = null;
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_GET_OP_SVC_LIST);

   		super.invoke(request, reply);
   		int svc_count = reply.readInt();
   		if (svc_count > 0) {
   			ops = new CaOpListService();
   			ops.readFromParcel(reply);  
   		}

   		Log.i(TAG, "+++ getCaOpServiceList  svc_count:" + svc_count + "  +++");
   		return ops;
   	}

   	/**
   	 * On a zero status, reads state and then aheadday directly from the reply; otherwise returns
   	 * null.
   	 */
   	public CaOverdueInfo getOverdueInfo ()
   	{
   		Parcel request = getRequestParcel();
   		Parcel reply   = getReplyParcel();
   		CaOverdueInfo info = null;
   		request.writeInt(CMD_CA_GET_OVERDUE_INFO);

   		super.invoke(request, reply);
   		int retVal = reply.readInt();
   		if(retVal == 0)
   		{
   			info = new CaOverdueInfo();
   			info.state = reply.readInt();
   			info.aheadday = reply.readInt();
   		}

   		return info;
   	}

   	/**
   	 * Writes state then aheadday from info, which must be non-null, and returns the raw status.
   	 */
   	public int setOverdueInfo (CaOverdueInfo info)
   	{
   		Parcel request = getRequestParcel();
   		Parcel reply   = getReplyParcel();
   		request.writeInt(CMD_CA_SET_OVERDUE_INFO);
   		request.writeInt(info.state);
   		request.writeInt(info.aheadday);

   		super.invoke(request, reply);
   		int retVal = reply.readInt();

   		return retVal;
   	}

   	/**
   	 * Sets or gets the working period depending on SetType, and returns the same newPeriod object
   	 * after mutating it. newPeriod must be non-null even for a get, because m_ReturValue is always
   	 * written into it.
   	 */
   	public CaWorkingPeriod ControlCaWorkingPeriod(int SetType, int SetOrCancle, String pin,
   	                                              CaWorkingPeriod newPeriod)
   	{
   		Log.i(TAG, "CTICA_ +++ ControlCaWorkingPeriod +++++++++++++");  
   		Parcel request = getRequestParcel();
   		Parcel reply   = getReplyParcel();

   		request.writeInt(CMD_CA_CONTROL_WORKPERIOD);
   		request.writeString(pin);
   		// 1: set, 0: get
   		request.writeInt(SetType);

   		// Only a set sends the extra fields: SetOrCancle, state, the two date strings, then the
   		// start and end channels.
   		if (SetType == 1) {
   			request.writeInt(SetOrCancle);
   			request.writeInt(newPeriod.state);
   			request.writeString(newPeriod.m_sBeginDat);
   			request.writeString(newPeriod.m_sEndDat);
   			
   			request.writeInt(newPeriod.m_StartChnel);
   			request.writeInt(newPeriod.m_EndChnel);
   		}

   		super.invoke(request, reply);
   		int retVal = reply.readInt();
   		// A second int is read whatever the status is, so m_ReturValue is filled on both success
   		// and failure.
   		newPeriod.m_ReturValue = reply.readInt();	
   		Log.i(TAG, "CTICA_ +++ ControlCaWorkingPeriod +++++++++++++ m_ReturValue = "+newPeriod.m_ReturValue);
   		if (retVal == 0) {
   			// On a successful get, the reply order is begin date, end date, state, then the
   			// channels; this differs from the set request, where state comes before the dates.
   			if (SetType == 0) {
   				newPeriod.m_sBeginDat= reply.readString();
   				newPeriod.m_sEndDat= reply.readString();
   				newPeriod.state = reply.readInt();
   				
   				newPeriod.m_StartChnel = reply.readInt();
   				newPeriod.m_EndChnel = reply.readInt();
   				Log.i(TAG, "CTICA_ +++ ControlCaWorkingPeriod Getdata m_sBeginDat:"+newPeriod.m_sBeginDat
   						+"newPeriod.m_sEndDat"+newPeriod.m_sEndDat);
   			}
   		}
   		return newPeriod;
   	}


   	/**
   	 * Sends the int fields beginat and endat, not the date strings that ControlCaWorkingPeriod
   	 * uses, and returns the raw status.
   	 */
   	public int setWorkingPeriod(String pin, CaWorkingPeriod newPeriod)
   	{
   		Parcel request = getRequestParcel();
   		Parcel reply   = getReplyParcel();
   		request.writeInt(CMD_CA_SET_WORKPERIOD);
   		request.writeString(pin);
   		request.writeInt(newPeriod.state);
   		request.writeInt(newPeriod.beginat);  
   		request.writeInt(newPeriod.endat);

   		super.invoke(request, reply);
   		int retVal = reply.readInt();

   		return retVal;
   	}

   	/**
   	 * Sends only the PIN and returns the raw status.
   	 */
   	public int cancelWorkingPeriod(String pin) {
   		Parcel request = getRequestParcel();
   		Parcel reply = getReplyParcel();
   		request.writeInt(CMD_CA_CANCEL_WORKPERIOD);
   		request.writeString(pin);
   		super.invoke(request, reply);
   		int retVal = reply.readInt();
   		return retVal;
   	}

   	/**
   	 * Decodes the period with readFromParcel on a zero status; otherwise returns null.
   	 */
   	public CaWorkingPeriod getWorkingPeriod()
   	{
   		Parcel request = getRequestParcel();
   		Parcel reply   = getReplyParcel();
   		CaWorkingPeriod period = null;
   		request.writeInt(CMD_CA_GET_WORKPERIOD);

   		super.invoke(request, reply);
   		int retVal = reply.readInt();
   		if(retVal == 0)
   		{
   			period = new CaWorkingPeriod();
   			period.readFromParcel(reply);
   		}

   		return period;
   	}

   	/**
   	 * Returns a decoded pop-up message on a zero status; otherwise null.
   	 */
   	public CaPopMsgService getCaPopMsg() 
   	{

   		Parcel request = getRequestParcel();  
   		Parcel reply   = getReplyParcel();    
   		CaPopMsgService popmsg = null;
   		request.writeInt(CMD_CA_GET_POPMSG);

   		super.invoke(request, reply);
   		int retVal = reply.readInt();
   		if(retVal == 0)
   		{
   			popmsg = new CaPopMsgService();
   			popmsg.readFromParcel(reply);
   			
   		}

   		return popmsg;
   	}


   	/**
   	 * Returns decoded emergency broadcast data on a zero status; otherwise null.
   	 */
   	public CaEmergencyBoardcastService getEmergencyBoardcastInfo() 
   	{
   		Parcel request = getRequestParcel();  
   		Parcel reply   = getReplyParcel();    
   		CaEmergencyBoardcastService eb_info = null;
   		request.writeInt(CMD_CA_GET_EBINFO);

   		super.invoke(request, reply);
   		int retVal = reply.readInt();

   		if(retVal == 0)
   		{
   			eb_info = new CaEmergencyBoardcastService();
   			eb_info.readFromParcel(reply);
   		}

   		return eb_info;
   	}
}
