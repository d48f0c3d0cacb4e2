package android.hidvb;

import android.os.Parcel;

/**
 * Terrestrial channel calls. connect stores its handle in the inherited connect handle. The
 * channel count, channel data and PLP set calls send the inherited scanner handle instead.
 */
public class TerChDot extends Multiplexer {
	private static final String TAG = "TerChDot";

	public TerChDot() {
		super();
	}

	@Override
	public void finalize() throws Throwable {
		super.finalize();
	}

	/**
	 * @brief connect the LinkCode with a terrestrial channel
	 * @verbatim

	 * @endverbatim

	 * @param[in] LinkCode the Link video ID
	 * @param[in] TerObj the frequecny to connect
	 * @retval 0 success,other fail
	 */
	public int connect(DVBEnum.LINKCODE LinkCode, TerChDotData TerObj) {

		Parcel request = getRequestParcel();
		Parcel reply   = getReplyParcel();

		request.writeInt(CMD_TERCHDOT_CONNECT);
		request.writeInt(LinkCode.value());
		TerObj.writeToParcel(request);
		super.invoke(request, reply);

		// The reply is a status int, followed by the connect handle only when the status is 0.
		int retVal = reply.readInt();
		if (retVal == 0) {
			int Handle = reply.readInt();
			super.mConnectHandle.setHandle(Handle);
		}
		request.recycle();
		reply.recycle();
		return retVal;
	}

	/**
	* @brief get the number of the channel
	* @verbatim

	* @endverbatim

	* @param[in] None
	* @retval The number of the terrestrial channel.
	*/
	public int getTerChDotCount() {

		int retVal = 0;
		int Count = 0;

		Parcel request = getRequestParcel();
		Parcel reply   = getReplyParcel();

		request.writeInt(CMD_TERCHDOT_GETCHDOTCOUNT);
		request.writeInt(super.mScannerHandle.getHandle());
		super.invoke(request, reply);
		// A failed call also returns 0, the same value as an empty channel list.
		retVal = reply.readInt();
		if (retVal == 0) {
		Count = reply.readInt();
		}

		request.recycle();
		reply.recycle();
		return Count;
	}

	/**
	* @brief get terrestrial channel information
	* @verbatim

	* @endverbatim

	* @param[in] index the index of the terrestrial channel you want to get
	* @retval The information of the terrestrial channel.
	*/
	public TerChDotData getTerChDotData(int index) {

		int retVal = 0;
		Parcel request = getRequestParcel();
		Parcel reply   = getReplyParcel();

		request.writeInt(CMD_TERCHDOT_GETCHDOTDATA);
		request.writeInt(super.mScannerHandle.getHandle());
		request.writeInt(index);
		super.invoke(request, reply);

		// On failure this is a new object with its field defaults, not null. For example, Type is
		// 64 and both PLP ids are 65535.
		retVal = reply.readInt();
		TerChDotData TerDotData = new TerChDotData();
		if(retVal == 0) {
			TerDotData.readFromParcel(reply);
		}
		request.recycle();
		reply.recycle();

		return TerDotData;
	}

	/**
	 * @brief get the terrestrial channel plp number
	 * @verbatim

	 * @endverbatim

	 * @param[in] LinkCode the Link video ID
	 * @retval Plp number of the specific terrestrial channel
	 */
	public int getTerChDotPLPCount(DVBEnum.LINKCODE LinkCode) {

		int retVal = 0;
		int Count = 0;
		Parcel request = getRequestParcel();
		Parcel reply   = getReplyParcel();

		// Unlike the scanner-handle queries, the PLP count and PLP data calls are keyed by the
		// link code.
		request.writeInt(CMD_TERCHDOT_GETCHDOTPLPCOUNT);
		request.writeInt(LinkCode.value());
		super.invoke(request, reply);
		retVal = reply.readInt();
		if (retVal == 0) {
		Count = reply.readInt();
		}

		request.recycle();
		reply.recycle();
		return Count;
	}

	/**
	 * @brief get the terrestrial PLP information
	 * @verbatim

	 * @endverbatim

	 * @param[in] LinkCode the Link video ID
	 * @param[in] index the index of the plp you want to get
	 * @retval The information of the terrestrial plp data
	 */
	public TerChDotPLPComData getTerChDotPLPData(DVBEnum.LINKCODE LinkCode,int index) {

		int retVal = 0;
		Parcel request = getRequestParcel();
		Parcel reply   = getReplyParcel();

		request.writeInt(CMD_TERCHDOT_GETCHDOTPLPDATA);
		request.writeInt(LinkCode.value());
		request.writeInt(index);
		super.invoke(request, reply);

		retVal = reply.readInt();
		TerChDotPLPComData TerDotPLPData = new TerChDotPLPComData();
		if(retVal == 0) {
			TerDotPLPData.readFromParcel(reply);
		}
		request.recycle();
		reply.recycle();

		return TerDotPLPData;
	}

	/**
	* @brief set a LinkCode PLP
	* @verbatim

	* @endverbatim

	* @param[in] TerObj the plp parameter you want to set
	* @retval None.
	*/
	public void setTerChDotPLP(TerChDotPLPComData TerObj) {

		int retVal = 0;
		Parcel request = getRequestParcel();
		Parcel reply   = getReplyParcel();

		request.writeInt(CMD_TERCHDOT_SETCHDOTPLP);
		request.writeInt(super.mScannerHandle.getHandle());
		// The PLP fields follow the scanner handle in the order of
		// TerChDotPLPComData.writeToParcel.
		TerObj.writeToParcel(request);
		super.invoke(request, reply);
		retVal = reply.readInt();

		request.recycle();
		reply.recycle();
	}
}
