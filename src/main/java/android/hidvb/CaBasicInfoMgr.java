/*
 * Turns one delimited string read from a Parcel into the CA-type-specific info object. The first
 * token is compared against DVBEnum.CATYPE values to pick the subclass. The whole token array,
 * type token included, is then passed to that subclass's parseContent, which reads its fields by
 * fixed position.
 */
package android.hidvb;

import android.os.Parcel;
import android.util.Log;

public class CaBasicInfoMgr {
	private static String TAG = "CaBasicInfoMgr";
	
     public static  CaBasicData  parseContent(Parcel data){
    	 String content = data.readString();
    	 Log.i(TAG, " content:" + content);
    	 // Null or empty content returns null without touching the token parsing.
    	 if(content == null || content.isEmpty()){
    		 return null;
    	 }
    	 // split takes a regex, but "%@#" contains no special characters, so it splits on that
    	 // literal sequence; e.g. "2%@#123%@#v1" gives ["2","123","v1"].
    	 String[] msb = content.trim().split("%@#");
    	 CaBasicData caData  = null;
    	 // A non-numeric first token throws NumberFormatException out of this method.
    	 int caType = Integer.parseInt(msb[0]);
    	 if(caType == DVBEnum.CATYPE.MG.value()){
    		 caData  = new CaBasicInfo_MG();
    		 caData.parseContent(msb);
    	 }else if(caType == DVBEnum.CATYPE.LX.value()){
    		 caData  = new CaBasicInfo_LX();
    		 caData.parseContent(msb);
    	 }else if(caType == DVBEnum.CATYPE.CD.value()){
    		 caData  = new CaBasicInfo_CD();
    		 caData.parseContent(msb);
    	 }else if(caType == DVBEnum.CATYPE.TR.value()){
    		 caData  = new CaBasicInfo_TR();
    		 caData.parseContent(msb); 
    	 }else if(caType == DVBEnum.CATYPE.SM.value()){
    		 caData  = new CaBasicInfo_SM();
    		 caData.parseContent(msb);
    	 }
    	 if(caType == DVBEnum.CATYPE.IRD.value()){
        	 caData  = new CaBasicInfo_IRD();
        	 caData.parseContent(msb);    		  
    	 }
    	 if(caType == DVBEnum.CATYPE.CTI.value()){
        	 caData  = new CaBasicInfo_CTI();
        	 caData.parseContent(msb);    		  
    	 }
    	 // Null when the type matches none of the seven checks.
    	 return caData;
     }
	
}
