/*
 * Defines the integer command codes for the DVB service and builds the Parcels that carry them. A
 * request from getRequestParcel begins with the Binder interface token and CMD_DVB_CMD. A subclass
 * then writes one CMD_* sub-command and its arguments, passes the request and reply to invoke, and
 * reads a status int from the reply first. getRequestParcelExt adds CMD_DVB_CMD_ADP_EXT as one
 * extra leading int. Both Parcels come from Parcel.obtain, so the caller owns them and must
 * recycle them once the reply is read, as SubtitleManager and TP do.
 */
package android.hidvb;

import android.os.Parcel;

/***************************************************************
 * 提供基本操作信息
 * 封装请求Parcel
 * 
 ***************************************************************/
public class ServiceBase {

    
    /**************************多接口操作命令列表************************/    
    final protected static int CMD_DVB_CMD                              =	0xb44e4;				//DVB命令回答
    /**
     * Only getRequestParcelExt writes this value, as a second int right after CMD_DVB_CMD. In an
     * extended request the sub-command therefore comes third after the token instead of second.
     */
    final protected static int CMD_DVB_CMD_ADP_EXT                      =   0xb44e6;                //DVB命令回答，调用JNI接口接收第二个参数
    /*********************搜索、锁频率及Service的操作******************/
    final protected static int CMD_MULTI_CONNECT						= 100; 
    /**
     * The codes from here on are sub-commands, written right after the header int. Each block
     * takes its own range by hundreds (100 multi-service, 200 TP, 300 cable, 400 terrestrial and
     * so on). The ranges have gaps, such as 117 and 118 here, and some codes sit outside their
     * block's range. The int value is all the request carries to name the command, so a new code
     * must not reuse any value already listed in this class.
     */
    final protected static int CMD_MULTI_GETLOCKFREQOFFSET				= 101;
    final protected static int CMD_MULTI_GETLOCKSTATUS					= 102;
    final protected static int CMD_MULTI_GETSERVICELIST					= 103;
    final protected static int CMD_MULTI_GETSIGNALQUALITY				= 104;
    final protected static int CMD_MULTI_GETSIGNALSTRENGTH				= 105;
    final protected static int CMD_MULTI_GETSNR							= 106;
    final protected static int CMD_MULTI_SERVICEOPT						= 107;
    final protected static int CMD_MULTI_STARTSCAN						= 108;
    final protected static int CMD_MULTI_STOPSCAN						= 109;
    final protected static int CMD_MULTI_GETSERVICECOUNT				= 110;
    final protected static int CMD_MULTI_GETBOUQUETCOUNT				= 111;
    final protected static int CMD_MULTI_GETBOUQUETNAME 				= 112;
    final protected static int CMD_MULTI_GETBOUQUETINFOCOUNT			= 113;
    final protected static int CMD_MULTI_GETBOUQUETINFO					= 114;
    final protected static int CMD_MULTI_GETLOADERINFO					= 115;
    final protected static int CMD_MULTI_GETREGIONFREQ 					= 116;
    final protected static int CMD_MULTI_GETSIGNALTYPE					= 119;
    final protected static int CMD_NOTIFY_DBCHANGED_STATUS				= 120;
    /**
     * These two scan variants are named with the multi-service block but numbered 2400 and 2401,
     * far outside its 100 range. Looking up codes by range will not find them with their block.
     */
    final protected static int CMD_MULTI_STARTSCAN_SVRGROUP				= 2400;
    final protected static int CMD_MULTI_STARTSCAN_SVRBOUQUETID			= 2401;
    
    /*********************单TP的操作******************/
    final protected static int CMD_TP_CONNECT							= 200;
    /**
     * TP.getTPData writes this code, then the handle from mScannerHandle and the requested index.
     * TP.getTPCount writes CMD_TP_GETTPCOUNT with that handle only. TP.connect writes
     * CMD_TP_CONNECT with a link code and three data blocks.
     */
    final protected static int CMD_TP_GETTPDATA							= 201;
    final protected static int CMD_TP_GETTPCOUNT						= 202;



    /*********************Cable频点的操作******************/
    final protected static int CMD_CABLECHDOT_CONNECT					= 301;
    /**
     * The cable and terrestrial blocks start at 301 and 401, not at the round hundred, so 300 and
     * 400 are unassigned.
     */
    final protected static int CMD_CABLECHDOT_GETCHDOTDATA				= 302;
    final protected static int CMD_CABLECHDOT_GETCHDOTCOUNT				= 303;
    
    /*********************地面频点的操作******************/
    final protected static int CMD_TERCHDOT_CONNECT						= 401;
    final protected static int CMD_TERCHDOT_GETCHDOTDATA				= 402;
    final protected static int CMD_TERCHDOT_GETCHDOTCOUNT				= 403;
    /**
     * The three PLP codes, 404 to 406, extend the terrestrial block after its count query.
     */
    final protected static int CMD_TERCHDOT_GETCHDOTPLPDATA             = 404;
    final protected static int CMD_TERCHDOT_GETCHDOTPLPCOUNT            = 405;
    final protected static int CMD_TERCHDOT_SETCHDOTPLP                 = 406;

    /*********************数据库处理******************/
    final protected static int CMD_DB_ADD								= 501;
    /**
     * Database add, delete, edit, get and count fill 501 to 505 in that order, leaving 500
     * unassigned like the cable and terrestrial blocks.
     */
    final protected static int CMD_DB_DEL								= 502;
    final protected static int CMD_DB_EDIT								= 503;
    final protected static int CMD_DB_GET								= 504;
    final protected static int CMD_DB_GETCOUNT							= 505;
    
    /***********************Epg操作********************/
    final protected static int CMD_EPG_CONFIGEPGPARAM					= 601;
    final protected static int CMD_EPG_GETEPG							= 602;
    final protected static int CMD_EPG_GETFOLLOWEVENT					= 603;
    final protected static int CMD_EPG_GETPREVEVENT						= 604;
    final protected static int CMD_EPG_GETSCHEDULECOUNT					= 605;

    /**
     * Start and stop follow the four EPG queries as 606 and 607, and 600 itself is left free.
     */
    final protected static int CMD_EPG_STARTEPG                         = 606;
    final protected static int CMD_EPG_STOPEPG                          = 607;
    
    /***********************Player操作********************/
    final protected static int CMD_PLAYER_CAPTURESCREEN_BYTE			= 701;
    final protected static int CMD_PLAYER_CAPTURESCREEN_PATH			= 702;
    final protected static int CMD_PLAYER_CONFIGPLAYERPARAM				= 703; 
    final protected static int CMD_PLAYER_DECODEIFRAME_BYTE				= 704;
    final protected static int CMD_PLAYER_DECODEIFRAME_FILE				= 705;
    final protected static int CMD_PLAYER_GETSTREAMDATA					= 706;
    final protected static int CMD_PLAYER_PAUSE							= 707;
    final protected static int CMD_PLAYER_PLAY_FULL						= 708;
    final protected static int CMD_PLAYER_PLAY_PROG						= 709;
    final protected static int CMD_PLAYER_PLAY_FILE						= 710;
    final protected static int CMD_PLAYER_RESUME						= 711;
    final protected static int CMD_PLAYER_SETTRICKMODE					= 712;
    final protected static int CMD_PLAYER_STOP							= 713;
    final protected static int CMD_PLAYER_SWITCHAUDIO					= 714;
    final protected static int CMD_PLAYER_SWITCHSUBTITLE				= 715;
    final protected static int CMD_PLAYER_SWITCHTELETEXT				= 716;
    final protected static int CMD_PLAYER_SWITCHVIDEO					= 717;    
    /**
     * Codes 718 to 721 continue straight after 717, so the player range is dense from 701 to 721.
     */
    final protected static int CMD_PLAYER_GETSTREAMDATACOUNT           =   718;
    final protected static int CMD_PLAYER_SHOWSUBTITLE                  =   719;
    final protected static int CMD_PLAYER_SHOWTELETEXT                  =   720;
    final protected static int CMD_PLAYER_SETPLAYSTOPMODE               =   721;
    
    /***********************卫星天线操作********************/
    final protected static int CMD_ANTENNA_ANTENNA						= 800;
    final protected static int CMD_ANTENNA_SET12V                       = 801;
    final protected static int CMD_ANTENNA_SET22K                       = 802;

    /**
     * Antenna codes 800 to 819 run without gaps. The DiSEqC motor commands here (813 to 819) share
     * names such as STOP, RESET, STOREPOS and GOTOPOS with the separate 1100 block but have
     * different values, so the two must not be mixed up when choosing which code to send.
     */
    final protected static int CMD_ANTENNA_SETLNB                       = 803;
    final protected static int CMD_ANTENNA_SETLNBPOWER                  = 804;
    final protected static int CMD_ANTENNA_SETTONEBURST                 = 805;
    final protected static int CMD_ANTENNA_SETDISEQC1_0                 = 806;
    final protected static int CMD_ANTENNA_SETDISEQC1_1                 = 807;
    final protected static int CMD_ANTENNA_SETDISEQC1_2                 = 808;
    final protected static int CMD_ANTENNA_SETDISEQC1_3                 = 809;
    final protected static int CMD_ANTENNA_SETDISEQC2_0                 = 810;
    final protected static int CMD_ANTENNA_SETDISEQC2_1                 = 811;
    final protected static int CMD_ANTENNA_SETDISEQC2_2                 = 812;
    final protected static int CMD_ANTENNA_SETDISEQC_MOVE_EAST          = 813;
    final protected static int CMD_ANTENNA_SETDISEQC_MOVE_WEST          = 814;
    final protected static int CMD_ANTENNA_SETDISEQC_STOP               = 815;
    final protected static int CMD_ANTENNA_SETDISEQC_RESET              = 816;
    final protected static int CMD_ANTENNA_SETDISEQC_STOREPOS           = 817;
    final protected static int CMD_ANTENNA_SETDISEQC_GOTOPOS            = 818;
    final protected static int CMD_ANTENNA_SETDISEQC_GOTOANGULAR        = 819;

    
    /***********************硬件处理********************/
    final protected static int CMD_HW_HWR								= 900;
    final protected static int CMD_HW_SETVIDEORATIO						= 901;
    final protected static int CMD_HW_SETWINDOWALPHA					= 902;
    final protected static int CMD_HW_SETWINDOWLAYER					= 903;
    final protected static int CMD_HW_SETWINDOWPOS						= 904;
    final protected static int CMD_HW_SETDISPLAYTVTYPE					= 905;
    final protected static int CMD_HW_SETDISPLAYRATIO					= 906;
    final protected static int CMD_HW_SETDISPLAYADAPT					= 907;
    final protected static int CMD_HW_SETDISPLAYBRIGHTNESS				= 908;
    final protected static int CMD_HW_SETDISPLAYCHROMA					= 909;
    final protected static int CMD_HW_SETDISPLAYSATURATION				= 910;    
    final protected static int CMD_HW_SETAUDIOAC3						= 911;
    final protected static int CMD_HW_SETAUDIOVOL 						= 912;
    final protected static int CMD_HW_SETAUDIOTRACK						= 913;
    final protected static int CMD_HW_SETAUDIOMUTE						= 914;
    final protected static int CMD_HW_SETOSDLAYER						= 915;
    final protected static int CMD_HW_SETOSDALPHA						= 916;
    final protected static int CMD_HW_RELEASERESOURCE					= 917;
    final protected static int CMD_HW_RETRIEVERESOURCE					= 918;
    final protected static int CMD_HW_PLATFORM_INFO                     = 919;
	final protected static int CMD_HW_DEVICE_INFO			            = 920;
	final protected static int CMD_HW_DEVICE_UPLOADINFO	                = 921;
    /***********************录制处理********************/
    final protected static int CMD_PVR_CONFIGPVRPARAM					= 1001;
    final protected static int CMD_PVR_PAUSERECORD						= 1002;
    final protected static int CMD_PVR_RESUMERECORD						= 1003;
    final protected static int CMD_PVR_STARTRECORD						= 1004;
    final protected static int CMD_PVR_STOPRECORD						= 1005;
 
    /******************disqe switch************************/
    final protected static int CMD_DISEQC_SWITCH4PORT 	            = 1100;
    /**
     * The DiSEqC block numbers 1100 to 1112 straight on. The subtitle and teletext codes below
     * continue the same count (1113 to 1117) instead of opening new hundreds.
     */
    final protected static int CMD_DISEQC_SWITCH16PORT              = 1101;
    final protected static int CMD_DISEQC_STOREPOS                  = 1102;
    final protected static int CMD_DISEQC_GOTOPOS                   = 1103;
    final protected static int CMD_DISEQC_SETLIMIT                  = 1104;
    final protected static int CMD_DISEQC_MOVE                      = 1105;
    final protected static int CMD_DISEQC_STOP                      = 1106;
    final protected static int CMD_DISEQC_RECALCULATE               = 1107;
    final protected static int CMD_DISEQC_CALCANGLAR                = 1108;
    final protected static int CMD_DISEQC_GOTOANGLAR                = 1109;
    final protected static int CMD_DISEQC_RESET                     = 1110;
    final protected static int CMD_DISEQC_STANDBY                   = 1111;
    final protected static int CMD_DISEQC_WAKEUP                    = 1112;
    
    /****************subtitle ********************/
    final protected static int CMD_SUBT_START 	                    = 1113;
    /**
     * SubtitleManager.startSubtitle sends CMD_SUBT_START with a link code and a SubtitleData and
     * keeps the returned handle. stopSubtitle sends this code with that handle and nothing else.
     */
    final protected static int CMD_SUBT_STOP                        = 1114;
    
    /****************TELETEXT ********************/
    final protected static int CMD_TTX_START 	                    = 1115;
    final protected static int CMD_TTX_STOP                         = 1116;
    final protected static int CMD_TTX_EXECCMD                      = 1117;
    
	/* Private data */
	final protected static int CMD_PRIVATEDATA                             = 2000;
	
	/* Downloader */
    final protected static int CMD_DOWNLOAD_START                   = 2101;
    final protected static int CMD_DOWNLOAD_STOP                    = 2102;
    /**
     * CMD_SYNC_TDT is listed with the downloader codes and takes the next value, 2103, so this
     * range mixes different kinds of commands.
     */
    final protected static int CMD_SYNC_TDT                    		= 2103;
    
    /* CA */
    final protected static int CMD_CA_GET_CARDINFO                  = 2201;
    /**
     * The CA block runs from 2201 to 2259 without gaps, so each added entry takes the value after
     * the last one.
     */
    final protected static int CMD_CA_CHANGE_PIN                    = 2202;
    final protected static int CMD_CA_GET_PIN                       = 2203;
    final protected static int CMD_CA_GET_RATING                    = 2204;
    final protected static int CMD_CA_SET_RATING                    = 2205;
    final protected static int CMD_CA_GET_ENTITLEINFO               = 2206;
    final protected static int CMD_CA_PURCHASE_IPP                  = 2207;
    final protected static int CMD_CA_GET_IPPPRODUCT                = 2208;
    final protected static int CMD_CA_GET_IPPRECORD                 = 2209;
    final protected static int CMD_CA_GET_PURSEINFO                 = 2210;
    final protected static int CMD_CA_GET_SHORTMSGNOTIFY            = 2211;
    final protected static int CMD_CA_GET_FINGERPRINT               = 2212;
    final protected static int CMD_CA_GET_FORCECHANNEL              = 2213;
    final protected static int CMD_CA_GET_IPPNOTIFY                 = 2214;
    final protected static int CMD_CA_GET_SMARTCARD                 = 2215;
    final protected static int CMD_CA_GETCOUNT_IPPPRODUCT           = 2216;
    final protected static int CMD_CA_GETCOUNT_IPPRECORD            = 2217;
    final protected static int CMD_CA_GETCOUNT_EPURSEINFO          	= 2218;
    final protected static int CMD_CA_GETCOUNT_ENTITLEINFO         	= 2219;
    final protected static int CMD_CA_GET_CATYPE         			= 2220;
    final protected static int CMD_CA_GET_MENU_MAIL					= 2221;
    final protected static int CMD_CA_SET_MENU_MAILREAD				= 2222;
    final protected static int CMD_CA_GET_MENU_MAILLIST				= 2223;
    final protected static int CMD_CA_DEL_MENU_ONEMAIL				= 2224;
    final protected static int CMD_CA_DEL_MENU_ALLMAIL				= 2225;
    final protected static int CMD_CA_GET_MENU_ANNOUNCE				= 2226;
    final protected static int CMD_CA_SET_MENU_ANNOUNCEREAD			= 2227;
    final protected static int CMD_CA_GET_MENU_ANNOUNCELIST			= 2228;
    final protected static int CMD_CA_DEL_MENU_ONEANNOUNCE			= 2229;
    final protected static int CMD_CA_DEL_MENU_ALLANNOUNCE			= 2230;
    final protected static int CMD_CA_READ_MOTHER_CARD				= 2231;
    final protected static int CMD_CA_WRITE_SON_CARD				= 2232;
    final protected static int CMD_CA_GET_CARD_SN					= 2233;
    final protected static int CMD_CA_ENCRYPT_MG_CADATA				= 2234;
    final protected static int CMD_CA_GET_MG_OTTAUTH				= 2235;
    final protected static int CMD_CA_CHECK_STATUS					= 2236;

    final protected static int CMD_CA_GET_MG_OTTSTATUS				= 2237;
    final protected static int CMD_CA_GET_MG_OTTSPID				= 2238;
    final protected static int CMD_CA_ISCONTAIN_FEED				= 2239;
    final protected static int CMD_CA_GET_CABASIC_INFO 				= 2240;
    
    final protected static int CMD_CA_GET_LEFTAUTH_DAYS             = 2241;
    final protected static int CMD_CA_ENABLE_PIN                    = 2242;
    final protected static int CMD_CA_GET_PIN_STATE                 = 2243;
    final protected static int CMD_CA_GET_OP_SVC_LIST               = 2244;
    final protected static int CMD_CA_GET_OVERDUE_INFO              = 2245;
    final protected static int CMD_CA_SET_OVERDUE_INFO              = 2246;
    final protected static int CMD_CA_SET_WORKPERIOD                = 2247;
    final protected static int CMD_CA_GET_WORKPERIOD                = 2248;
    final protected static int CMD_CA_CANCEL_WORKPERIOD             = 2249;
    final protected static int CMD_CA_GET_POPMSG              		= 2250;
    final protected static int CMD_CA_GET_EBINFO              		= 2251;
    final protected static int CMD_CA_GET_MAILCOUNT             	= 2252;
    final protected static int CMD_CA_GET_FACTORYID             	= 2253;
    final protected static int CMD_CA_GET_ACList             		= 2254;
    final protected static int CMD_CA_GET_DetitleChkNums          = 2255;
    final protected static int CMD_CA_GET_FeedingData             = 2256;
    final protected static int CMD_CA_CONFIRMRATING             	= 2257;
    /**
     * This entry uses a CAOPT_ prefix instead of CMD_ yet takes the next CA value, 2258, in
     * sequence. A search by the CMD_CA_ prefix will not find it.
     */
    final protected static int CAOPT_GET_CAMENU_MAILCONTENTALONE  = 2258;
    final protected static int CMD_CA_CONTROL_WORKPERIOD          = 2259;
    
    /* AD Info */
    final protected static int CMD_AD_START							=2300;
    /**
     * The AD codes skip 2303. The two version queries below, 2306 and 2307, continue this
     * numbering.
     */
    final protected static int CMD_AD_STOP							=2301;
    final protected static int CMD_AD_SETFAC						=2302;
    final protected static int CMD_AD_GETADINFO						=2304;
    final protected static int CMD_AD_DISPLAYEND					=2305;

    final protected static int CMD_GetVer_DvbStack			                = 2306;
    final protected static int CMD_GetVer_DvbJar			                    = 2307;
    
    final protected static int CMD_STOP_ALLHANDLER					=2350;

    /**
     * Both request builders write this string with writeInterfaceToken as the first item of every
     * request. It is the descriptor the Binder side receives on each call, and changing it changes
     * every command at once.
     */
    private static final String DVBBinderInterface = "android.DVB.IDVB";
    
    /**
     * Returns a pooled Parcel holding the interface token and CMD_DVB_CMD, ready for the caller to
     * append the sub-command. For example, startSubtitle then writes 1113, the link code value and
     * five subtitle ints, giving token, CMD_DVB_CMD, 1113, link, then the five ints. The Parcel is
     * not recycled here; the caller must recycle it after invoke.
     */
    public Parcel getRequestParcel() {
    	Parcel request = Parcel.obtain();
    	request.writeInterfaceToken(DVBBinderInterface);
    	request.writeInt(CMD_DVB_CMD);

    	return   request;	
    }
    
    /**
     * Builds the same header as getRequestParcel, then adds CMD_DVB_CMD_ADP_EXT, so the caller's
     * sub-command follows two header ints instead of one. The caller recycles it the same way.
     */
    public Parcel getRequestParcelExt() {
    	Parcel request = Parcel.obtain();
    	request.writeInterfaceToken(DVBBinderInterface);
    	request.writeInt(CMD_DVB_CMD);
    	request.writeInt(CMD_DVB_CMD_ADP_EXT);
    	
    	return   request;	
    }
    
    /**
     * Returns an empty pooled Parcel for invoke to fill. Callers read the status int from it
     * first, read anything else only after checking that status, and must recycle it too.
     */
    public Parcel getReplyParcel() {
    	return   Parcel.obtain();	
    }

}
