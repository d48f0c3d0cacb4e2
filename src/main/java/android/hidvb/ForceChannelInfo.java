/*
 * Packs a forced-channel record into one string whose fields are joined by messageSplit, the first
 * field being the CA type code. readFromParcel splits it and fills a different set of fields per
 * type: lock flag, ids and text for TR; tuning values and components in mProgData for CD; skip
 * control and tuning for CTI; nothing more for MG. writeToParcel builds the same layout from the
 * fields.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class ForceChannelInfo extends DBNode implements Parcelable {
    static final String TAG = "ForceChannelInfo";

    /**
     * Chooses the string layout in writeToParcel, so it must be set before writing.
     */
    public DVBEnum.CATYPE caType;
    public int mLockFlag;
    public int mNetworkId;
    public int mTsId;
    public int mServId;
    public String mContent;

    public ProgData mProgData = new ProgData(); // for model cd

    public static final String messageSplit = "%@#";

    public int m_prognumber;
    public int m_es_id;
    public int m_dwFrequency;
    public int m_Modulation;//调制信息
    public int m_symbol_rate;//波特率
    public int m_skipstatus;//跳台标识
    public int m_skiptype;//跳台锁定方式0表示跳台用户无法退出，1表示跳台用户能退出

    @Override
    protected int readFromParcel(Parcel data) {
        String content = data.readString();
        Log.d(TAG, "the content is " + content);
        // split takes a regular expression, and none of these three characters is special there,
        // so it splits on the literal text. It drops trailing empty fields, so a TR record needs
        // non-empty content, and no field may contain the delimiter.
        String[] messages = content.split(messageSplit);
        // A non-numeric field throws NumberFormatException, uncaught here, and a null string fails
        // at split. A type code matching no branch leaves caType as it was.
        int caType_i = Integer.parseInt(messages[0]);
        if (caType_i == DVBEnum.CATYPE.TR.value()) {
            caType = DVBEnum.CATYPE.TR;
            mLockFlag = Integer.parseInt(messages[1]);
            mNetworkId = Integer.parseInt(messages[2]);
            mTsId = Integer.parseInt(messages[3]);
            mServId = Integer.parseInt(messages[4]);
            mContent = messages[5];
        } else if (caType_i == DVBEnum.CATYPE.MG.value()) {
            caType = DVBEnum.CATYPE.MG;
        } else if (caType_i == DVBEnum.CATYPE.CD.value()) {
            caType = DVBEnum.CATYPE.CD;
            m_dwFrequency = Integer.parseInt(messages[1]);
            m_symbol_rate = Integer.parseInt(messages[2]);
            mProgData.PcrPid = Integer.parseInt(messages[3]);
            m_Modulation = Integer.parseInt(messages[4]);
            int ComponentNum = Integer.parseInt(messages[5]);
            // Components follow index 5 as triplets of pid, stream type and tag. Example: count 2
            // with fields 100,1,2,101,3,3 sets video pid 100 with type 2 and adds one audio with
            // pid 101 and type 3; other stream types are skipped.
            for (int i = 0; i < ComponentNum; i++) {
                int com_pid = Integer.parseInt(messages[6 + i * 3]);
                int com_tag = Integer.parseInt(messages[8 + i * 3]);
                int stream_type = Integer.parseInt(messages[7 + i * 3]);
                if(stream_type == 1){
                    mProgData.VideoEX.VideoPid = com_pid;
                    mProgData.VideoEX.VideoEncType = com_tag;
                }else if(stream_type == 3){
                    Audio aud = new Audio();
                    aud.Audiopid = com_pid;
                    aud.AudioEncType = com_tag;
                    // Audio entries are appended, so reading into an object that already holds
                    // audio keeps the earlier ones.
                    mProgData.AudioEX.add(aud);
                    mProgData.AudioExtNum = 1;
                }
            }
            mProgData.PmtPid = 0x1fff;
        } else if (caType_i == DVBEnum.CATYPE.CTI.value()) {
            caType = DVBEnum.CATYPE.CTI;
            /**
             * m_prognumber的值表示有几个控制条目
             * 之后依次为 skipstatus, skiptype, 频率, 调制, 波特率, es_id:
             * "5%@#1%@#0%@#1%@#192000000%@#1%@#27500000%@#34"
             */
            m_prognumber = Integer.parseInt(messages[1]);
            // With a count of 0 or below only m_prognumber changes; a positive count needs fields
            // up to index 7.
            if (m_prognumber > 0) {
                m_skipstatus = Integer.parseInt(messages[2]);
                m_skiptype = Integer.parseInt(messages[3]);
                m_dwFrequency = Integer.parseInt(messages[4]);
                m_Modulation = Integer.parseInt(messages[5]);
                m_symbol_rate = Integer.parseInt(messages[6]);
                m_es_id = Integer.parseInt(messages[7]);
            }
        }
        return 0;
    }

    @Override
    protected int writeToParcel(Parcel data) {
        // The one delimited string that readFromParcel parses, laid out for caType. A CD record
        // writes its video as a stream type 1 component and each audio as a type 3 one.
        String content = caType.value() + messageSplit;
        // MG, like any type not listed, writes only the type and a trailing delimiter, which split
        // later drops.
        if (caType == DVBEnum.CATYPE.TR) {
            content += mLockFlag + messageSplit + mNetworkId + messageSplit + mTsId + messageSplit
                    + mServId + messageSplit + mContent;
        } else if (caType == DVBEnum.CATYPE.CD) {
            // The count is one video plus each audio, so two audio entries give 3, and a record
            // without audio still writes its video component.
            content += m_dwFrequency + messageSplit + m_symbol_rate + messageSplit + mProgData.PcrPid
                    + messageSplit + m_Modulation + messageSplit + (1 + mProgData.AudioEX.size())
                    + messageSplit + mProgData.VideoEX.VideoPid + messageSplit + 1 + messageSplit
                    + mProgData.VideoEX.VideoEncType;
            for (Audio aud : mProgData.AudioEX) {
                content += messageSplit + aud.Audiopid + messageSplit + 3 + messageSplit + aud.AudioEncType;
            }
        } else if (caType == DVBEnum.CATYPE.CTI) {
            // All six CTI fields are written even when m_prognumber is 0; the reader then skips
            // them.
            content += m_prognumber + messageSplit + m_skipstatus + messageSplit + m_skiptype
                    + messageSplit + m_dwFrequency + messageSplit + m_Modulation + messageSplit
                    + m_symbol_rate + messageSplit + m_es_id;
        }
        data.writeString(content);
        return 0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        writeToParcel(dest);
    }

    public static final Parcelable.Creator<ForceChannelInfo> CREATOR = new Parcelable.Creator<ForceChannelInfo>() {
        public ForceChannelInfo createFromParcel(Parcel src) {
            ForceChannelInfo Data = new ForceChannelInfo();
            Data.readFromParcel(src);
            return Data;
        }

        public ForceChannelInfo[] newArray(int size) {
            return new ForceChannelInfo[size];
        }
    };
}
