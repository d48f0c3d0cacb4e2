/*
 * Client-side wrapper for multiplex, tuner and scan commands on the service reached through the
 * inherited invoke. Each method writes a command code into a request Parcel, usually followed by a
 * handle and arguments, and then calls invoke. It reads an int status from the reply and reads any
 * payload only when that status is 0, then recycles both parcels. Two handles are kept.
 * mConnectHandle is set by connect and sent by the lock, signal, SNR and serviceOpt calls.
 * mScannerHandle is set by the startScan variants and sent by the service, loader, bouquet, TDT
 * and no-argument stopScan calls. So connect, and then a scan start, must succeed before those
 * calls send a meaningful handle.
 */
package android.hidvb;

import android.os.Parcel;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Multiplexer extends ServiceControl
{
	@Override
    public void finalize() throws Throwable
    {
        super.finalize();
    }
    private static final String TAG = "Multiplexer";
	
	/**
	 * Set by connect; read by the tuning and signal queries below.
	 */
	protected DVBHandler mConnectHandle = new DVBHandler();
	/**
	 * Set only by startScan, startScanBouquetID and startScanGroupID on success.
	 */
	protected DVBHandler mScannerHandle = new DVBHandler();
	public static final int DB_CHANGED_RESEARCH = 100;
	public static final int DB_CHANGED_EMPTY = 101;
	public static final int DB_CHANGED_UPDATE = 102;
	
	/**
	 * Filled by getRegionFreq; regionCtlFreq is only appended to here and is never cleared in this
	 * class.
	 */
	public int regionCodeNum = 0;
	public List<Integer> regionCtlFreq = new ArrayList<Integer>();

	public int getRegionFreq()
	{
		int retVal = 0;
		int i =0;
		int freqtmp = 0;
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_MULTI_GETREGIONFREQ);
		request.writeInt(mConnectHandle.getHandle());
		super.invoke(request, reply);
		
	    // On status 0 the reply holds a count and then that many ints; for example the reply 0, 2,
	    // 100, 200 sets regionCodeNum to 2 and appends 100 and 200.
	    retVal = reply.readInt();
	    if(0 == retVal)
	    {
	    	regionCodeNum = reply.readInt();
			for( ; i < regionCodeNum; i ++) 
			{
				freqtmp = reply.readInt();
				regionCtlFreq.add(freqtmp);
			}
	    }
	    
	    request.recycle();
	    reply.recycle();
	    // Returns the service status, not the number of frequencies read.
	    return retVal;
	}
	
	public int connect(DVBEnum.LINKCODE LinkCode, int FEid) 
	{
		int retVal = 0;
		int Handle = -1;
		
		Parcel request = getRequestParcel();
		
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_MULTI_CONNECT);
		request.writeInt(LinkCode.value());
		request.writeInt(FEid);
		super.invoke(request, reply);
		// On success the reply carries the new connection handle, which replaces mConnectHandle;
		// on failure the stored handle is left as it was.
		retVal = reply.readInt();
		if(0 == retVal)
		{
            Handle = reply.readInt();
            mConnectHandle.setHandle(Handle);
		}
		
		request.recycle();
		reply.recycle();
		
		return retVal;		
	}
	
	public DVBHandler getConnectHandle()
	{
		return mConnectHandle;
	}
	
	public int getLockFreqOffset()
	{
		int FreqOffset = 0;
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_MULTI_GETLOCKFREQOFFSET);
		request.writeInt(mConnectHandle.getHandle());
		super.invoke(request, reply);
		
		retVal = reply.readInt();	
		if(0 == retVal)
		{
			FreqOffset = reply.readInt();
		}	
		
		request.recycle();
		reply.recycle();
		// Returns 0 both when the call fails and when the offset really is 0, so callers cannot
		// tell the two apart.
		return FreqOffset;
	}
	public int getLockStatus()
	{
		int LockStatus = 0;
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_MULTI_GETLOCKSTATUS);
		request.writeInt(mConnectHandle.getHandle());
		super.invoke(request, reply);
		
		retVal = reply.readInt();
		if(0 == retVal)
		{
			LockStatus = reply.readInt();			
		}	
		
		request.recycle();
		reply.recycle();
		// 0 means either unlocked or failed; the signal getters below treat it as unlocked.
		return LockStatus;
	}
	
	public DVBHandler  getScannerHandle()
	{
		return mScannerHandle;
	}
	
	public ProgData getServiceData(int index)
	{
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		
		Parcel reply = getReplyParcel();
		
		Log.v("multiplexer","Handle:"+mScannerHandle.getHandle() + " " + index);
		
		request.writeInt(CMD_MULTI_GETSERVICELIST);
		request.writeInt(mScannerHandle.getHandle());
		request.writeInt(index);
		super.invoke(request, reply);
	    retVal = reply.readInt();
		// Allocated before the status check, so on failure the caller still gets a ProgData with
		// its default field values rather than null.
		ProgData progData = new ProgData();
		if(0 == retVal)
		{
			progData.readFromParcel(reply);
		}

		if (progData.VideoEX.isHighDefinition())
			Log.v("multiplexer", "Vedio Type: HD at idx:"+ index);
		else 
    		Log.v("multiplexer", "Vedio Type: SD at idx:"+ index);
		
		request.recycle();
		reply.recycle();
		
		return progData;
	} 
	public LoaderData getLoaderData()
	{
		int retVal = 0;
	
		Parcel request = getRequestParcel();
	
		Parcel reply = getReplyParcel();
		request.writeInt(CMD_MULTI_GETLOADERINFO);
	
		request.writeInt(mScannerHandle.getHandle());
		super.invoke(request, reply);
			
		retVal = reply.readInt();	
		// Unlike the other getters here, this returns null when the status is nonzero, so callers
		// must null-check.
		LoaderData node = null;
		if(retVal == 0)
		{		
			node = new LoaderData();	
			node.readFromParcel(reply);			
		}
	
		request.recycle();
		reply.recycle();

		return node;
	}
	public int getServiceCount()
	{
		int retVal = 0;
		int Count = 0;
		
		Parcel request = getRequestParcel();
		
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_MULTI_GETSERVICECOUNT);
		request.writeInt(mScannerHandle.getHandle());
		super.invoke(request, reply);
	    retVal = reply.readInt();
		
		if(0 == retVal)
		{
			Count = reply.readInt();
		}
		
		request.recycle();
		reply.recycle();
		
		// 0 on failure, which also reads as an empty list to a caller looping from 0 to Count.
		return Count;
	}
	
	public int getSignalQuality()
	{
		// Each signal getter first sends a separate lock-status request and returns 0 without
		// querying when unlocked, so a locked tuner costs two round trips per call.
		if(0 == getLockStatus())
		{
			return 0;
		}
		
		int signalQuality = 0;
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_MULTI_GETSIGNALQUALITY);
		request.writeInt(mConnectHandle.getHandle());
		super.invoke(request, reply);
		
		retVal = reply.readInt();
		if(0 == retVal)
		{
            signalQuality = reply.readInt();
        }
        
        request.recycle();
        reply.recycle();
        
        return signalQuality;
	}
	
	public int getSignalStrength()
	{
		if(0 == getLockStatus())
		{
			return 0;
		}
		
		int signalStrength = 0;
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_MULTI_GETSIGNALSTRENGTH);
		request.writeInt(mConnectHandle.getHandle());
		super.invoke(request, reply);
		
		retVal = reply.readInt();
		if(0 == retVal)
		{
            signalStrength = reply.readInt();
        }
        
        request.recycle();
        reply.recycle();
        
        return signalStrength;
	}
	
	public SNRData getSNR()
	{
		SNRData data =new SNRData();
		int retVal = 0;
		
		// When unlocked, returns the freshly built SNRData with default fields and sends no SNR
		// request.
		if(0 == getLockStatus())
		{
			return data;
		}
		
		Parcel request = getRequestParcel();
		
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_MULTI_GETSNR);
		request.writeInt(mConnectHandle.getHandle());
		super.invoke(request, reply);
		
		retVal = reply.readInt();
		if(0 == retVal)
		{
			data.readFromParcel(reply);
        }
        
        request.recycle();
        reply.recycle();
        
        return data;
	}

	public int getSigType()
	{
		int retVal = 0;
		int signaltype = 0;
		Parcel request = getRequestParcel();	
		Parcel reply = getReplyParcel();
		request.writeInt(CMD_MULTI_GETSIGNALTYPE);
		request.writeInt(mConnectHandle.getHandle());
		super.invoke(request, reply);	
		retVal = reply.readInt();	
		if(0 == retVal)
		{
			signaltype = reply.readInt();
		}	
		
		request.recycle();
		reply.recycle();
		
		return signaltype;

	}
	
	/**
	 * Returns only the status; the reply carries no payload for this command.
	 */
	public int serviceOpt(DVBEnum.PSIType Type, int Param)
	{
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_MULTI_SERVICEOPT);
		request.writeInt(mConnectHandle.getHandle());
		request.writeInt(Type.value());
		request.writeInt(Param);
	    super.invoke(request, reply);
		
		retVal = reply.readInt();
		
		request.recycle();
		reply.recycle();
		
		return retVal;
	}
	
	public int startScan(DVBEnum.LINKCODE LinkCode, DVBEnum.SCANTYPE ScanType)
	{
		int Handle = -1;
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_MULTI_STARTSCAN);
		request.writeInt(mConnectHandle.getHandle());
		request.writeInt(LinkCode.value());
		request.writeInt(ScanType.value());
		super.invoke(request, reply);
		
		// startScan returns the new handle, not the status: -1 on failure, and mScannerHandle is
		// replaced only on success.
		retVal = reply.readInt();
		
		if(0 == retVal)
		{
			Handle = reply.readInt();
			mScannerHandle.setHandle(Handle);
		}
		
		request.recycle();
		reply.recycle();
		
		return Handle;
	}
	public int startScanBouquetID(DVBEnum.LINKCODE LinkCode,String bqids)
	{
		int Handle = -1;
		int retVal = 0;

		Parcel request = getRequestParcel();

		Parcel reply = getReplyParcel();

		request.writeInt(CMD_MULTI_STARTSCAN_SVRBOUQUETID);
		request.writeInt(mConnectHandle.getHandle());
		request.writeInt(LinkCode.value());

		// The bouquet ids go as one string written after the link code, in the form the service
		// expects to parse.
		request.writeString(bqids);
		super.invoke(request, reply);

		retVal = reply.readInt();

		if(0 == retVal)
		{
			Handle = reply.readInt();
			mScannerHandle.setHandle(Handle);
		}

		request.recycle();
		reply.recycle();

		return Handle;
	}
	public int startScanGroupID(DVBEnum.LINKCODE LinkCode,int serviceId)
	{
		int Handle = -1;
		int retVal = 0;

		Parcel request = getRequestParcel();

		Parcel reply = getReplyParcel();

		request.writeInt(CMD_MULTI_STARTSCAN_SVRGROUP);
		request.writeInt(mConnectHandle.getHandle());
		request.writeInt(LinkCode.value());

		// Same handle-returning contract as startScan, with a service id as the extra argument.
		request.writeInt(serviceId);
		super.invoke(request, reply);

		retVal = reply.readInt();

		if(0 == retVal)
		{
			Handle = reply.readInt();
			mScannerHandle.setHandle(Handle);
		}

		request.recycle();
		reply.recycle();

		return Handle;
	}
	
	/**
	 * Sends no handle, so the request carries only the command code.
	 */
	public int stopAllHandler(){
		int retVal = 0;
        
		Parcel request = getRequestParcel();
		
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_STOP_ALLHANDLER);
		super.invoke(request, reply);
		retVal = reply.readInt();

        request.recycle();
        reply.recycle();
        return retVal;
	}
	
	public int stopScan()
	{
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_MULTI_STOPSCAN);
		// Stops the scan identified by the stored scanner handle; the overload below sends a
		// caller-supplied handle instead.
		request.writeInt(mScannerHandle.getHandle());
		super.invoke(request, reply);
		
		retVal = reply.readInt();
		
		request.recycle();
		reply.recycle();
		
		return retVal;
	}
	
	public int stopScan(int handle)
	{
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_MULTI_STOPSCAN);
		request.writeInt(handle);
		super.invoke(request, reply);
		
		retVal = reply.readInt();
		
		request.recycle();
		reply.recycle();
		
		return retVal;
	}

	public int startSyncTDT(DVBEnum.LINKCODE LinkCode)
	{
		int retVal = 0;
		int Handle = -1;
		
		Parcel request = getRequestParcel();
		
		Parcel reply = getReplyParcel();
		
		request.writeInt(CMD_SYNC_TDT);
		// Sends the scanner handle, not the connect handle. The returned handle is not stored
		// anywhere in this class, so the caller must keep it.
		request.writeInt(mScannerHandle.getHandle());
		request.writeInt(LinkCode.value());
		super.invoke(request, reply);
		
		retVal = reply.readInt();
		
		if(0 == retVal)
		{
			Handle = reply.readInt();
		}
		
		request.recycle();
		reply.recycle();
		
		return Handle;
	}
	
	public int getBouquetNameCount()
	{
		int retVal = 0;
		int count = 0;
		
		Parcel  request = getRequestParcel();
		Parcel  reply = getReplyParcel();
		
		request.writeInt(CMD_MULTI_GETBOUQUETCOUNT);
		request.writeInt(mScannerHandle.getHandle());
		super.invoke(request, reply);
		
		retVal = reply.readInt();
		// Count is 0 on failure; the later index-based getters expect an index below this count.
		if(0 == retVal)
		{
            count = reply.readInt();
		}
		
		request.recycle();
		reply.recycle();
		
		return count;
	}
	
	public BouquetTab getBouquetName(int index)
	{
		int retVal = 0;
		
		BouquetTab bouquet = new BouquetTab();
		
		Parcel  request = getRequestParcel();
		Parcel  reply = getReplyParcel();
		
		request.writeInt(CMD_MULTI_GETBOUQUETNAME);
		request.writeInt(mScannerHandle.getHandle());
		request.writeInt(index);
        super.invoke(request, reply);
		
		retVal = reply.readInt();
		// On failure the empty BouquetTab built above is returned instead of null.
		if(0 == retVal)
		{
            bouquet.readFromParcel(reply);
		}
		
		request.recycle();
		reply.recycle();
		
		return bouquet;
	}
	
	public int getBouquetInfoListCount(int bouquetId)
	{
		int retVal = 0;
		int count = 0;
		
		Parcel  request = getRequestParcel();
		Parcel  reply = getReplyParcel();
		
		request.writeInt(CMD_MULTI_GETBOUQUETINFOCOUNT);
		request.writeInt(mScannerHandle.getHandle());
		request.writeInt(bouquetId);
		super.invoke(request, reply);
		
		retVal = reply.readInt();
		if(0 == retVal)
		{
            count = reply.readInt();
		}
		
		request.recycle();
		reply.recycle();
		
		return count;
	}
	
	public BouquetData getBouquetInfo(int bouquetId, int index)
	{
		int retVal = 0;
		
		// As with getBouquetName, a failed call returns a default-valued object, so callers cannot
		// detect failure from the result alone.
		BouquetData bouquet = new BouquetData();
		
		Parcel  request = getRequestParcel();
		Parcel  reply = getReplyParcel();
		
		request.writeInt(CMD_MULTI_GETBOUQUETINFO);
		request.writeInt(mScannerHandle.getHandle());
		request.writeInt(bouquetId);
		request.writeInt(index);
		super.invoke(request, reply);
		
		retVal = reply.readInt();
		if(0 == retVal)
		{
            bouquet.readFromParcel(reply);
		}
		
		request.recycle();
		reply.recycle();
		
		return bouquet;
	}
	

	public int notifyDBChangedStatus(int State)
	{
		int retVal = 0;
	
		Parcel  request = getRequestParcel();
		Parcel  reply = getReplyParcel();
	
		request.writeInt(CMD_NOTIFY_DBCHANGED_STATUS);
		// State is forwarded unchanged; this method does not check it against the DB_CHANGED_
		// constants.
		request.writeInt(State);
		super.invoke(request, reply);
		
		retVal = reply.readInt();
		request.recycle();
		reply.recycle();
	
		return retVal;
	}

}
