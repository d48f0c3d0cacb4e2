package android.hidvb;

import android.os.Parcel;

/**
 * Wraps the teletext commands of the service. The handle stored by a successful startTeletext is
 * reused by stopTeletext and execTeletextCmd.
 */
public class TeletextManager extends ServiceControl{
	private static final String TAG = "TeletextManager";

	public TeletextManager(){
		mTtxHandle = new DVBHandler();
	}

	@Override
	public void finalize() throws Throwable{
		super.finalize();
	}

	private DVBHandler mTtxHandle = null;

	/**
	 * @brief start teletext
	 * @verbatim

	 * @endverbatim

	 * @param[in]  LinkCode the link video id.
	 * @param[in]  TtxObj the teletext parameter.
	 * @retval 0 success.other fail.
	 */
	public int startTeletext(DVBEnum.LINKCODE LinkCode,TeletextData TtxObj){

		int retVal = 0;
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();

		// The request holds the command code, then the link code, then the teletext fields in the
		// order of TeletextData.writeToParcel.
		request.writeInt(CMD_TTX_START);
		request.writeInt(LinkCode.value());
		TtxObj.writeToParcel(request);

		super.invoke(request, reply);
		retVal = reply.readInt();
		// A handle follows the status only on success. On failure the previously stored handle is
		// kept.
		if(retVal == 0){
			mTtxHandle.setHandle(reply.readInt());
		}

		request.recycle();
		reply.recycle();
		return retVal;
	}

	/**
	 * @brief stop teletext
	 * @verbatim

	 * @endverbatim

	 * @param None
	 * @retval 0 success.other fail.
	 */
	public int stopTeletext(){
		int retVal = 0;
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();

		request.writeInt(CMD_TTX_STOP);
		// Sends whatever handle the last successful start stored.
		request.writeInt(mTtxHandle.getHandle());

		super.invoke(request, reply);
		retVal = reply.readInt();

		request.recycle();
		reply.recycle();
		return retVal;
	}

	/**
	 * @brief execute Teletext Command
	 * @verbatim

	 * @endverbatim

	 * @param[in]  Cmd command.
	 * @param[in]  Param parameter.
	 * @retval 0 success.other fail.
	 */
	public int execTeletextCmd(int Cmd,int Param){
		int retVal = 0;
		Parcel request = getRequestParcel();
		Parcel reply = getReplyParcel();

		request.writeInt(CMD_TTX_EXECCMD);
		request.writeInt(mTtxHandle.getHandle());
		request.writeInt(Cmd);
		request.writeInt(Param);

		super.invoke(request, reply);
		retVal = reply.readInt();

		request.recycle();
		reply.recycle();
		return retVal;
	}
}
