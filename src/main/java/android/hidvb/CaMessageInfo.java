/*
 * Turns one delimited mail string from a Parcel into the public fields of a conditional-access
 * mail record, and writes a shorter delimited string back. readFromParcel splits the text on
 * messageSplit and reads the first part as the CA type. It then runs the branch whose
 * DVBEnum.CATYPE value matches, and each branch has its own field order and minimum part count.
 * Times arrive either as a plain number, stored as sent, or as a yyyyMMddHHmm string converted to
 * epoch seconds. Fields that a branch does not set keep whatever value they already had.
 */
package android.hidvb;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CaMessageInfo extends DBNode implements Parcelable {
	private static String TAG = "CaMessageInfo";
	
	/**
	 * Set only when the status part equals UNREAD or READ; any other number leaves it unchanged.
	 */
	public DVBEnum.MailStatus	status;                /**< 邮件状态*/
	public int                  id;                /**< 邮件id*/
	public String				title;             /**< 邮件标题*/    
	public String				content;           /**< 邮件内容*/   
	public DVBEnum.CATYPE 		caType;            /**< 邮件类型*/        
	/**
	 * Epoch seconds in the MG, CONAX, DG and CTI branches, which parse a date string; the other
	 * branches store the number exactly as sent.
	 */
	public long 				timestamp;         /**< 邮件时间戳*/    
	/**
	 * Set only by the MG and SM branches.
	 */
	public String				sender;            /**< 发送人 */
	/**
	 * Set only by the CD and LX branches.
	 */
	public int 					importance_level;  /**< messageImportance 重要性*/   
	public int                  messageType;
		
	/**
	 * Passed to String.split, which treats it as a regular expression; none of its three
	 * characters is special there, so it splits on the literal text.
	 */
	public final static String messageSplit = "%@#";
	
	@Override
	protected int readFromParcel(Parcel data) {
		String mailContent = data.readString();
		// A null or empty string leaves every field untouched.
		if (mailContent == null || mailContent.isEmpty()) {
			return 0;
		}

		Log.i(TAG, "+++ content: " + mailContent + "  +++");
		
		// Trimming first keeps surrounding whitespace out of the first and last parts. split drops
		// trailing empty strings, so a message ending in empty fields yields fewer parts and can
		// fail the length checks below. Example: 1%@#0%@#12%@#Hi%@#Body%@#5000 gives six parts.
		String[] messages = mailContent.trim().split(messageSplit);
		
		// parseInt throws NumberFormatException when the part is not a decimal integer; nothing
		// here catches it, and the same holds for the other numeric parts below.
		int caType = Integer.parseInt(messages[0]);
		
		// TR layout: type, status, id, title, content, numeric timestamp. With fewer than six
		// parts only caType is set, and control falls through to the final return.
		if(caType == DVBEnum.CATYPE.TR.value()){
			this.caType =DVBEnum.CATYPE.TR;
			if (messages.length < 6) {
				Log.e(TAG, "tr mail content error, content is: " + mailContent);
			}else {
				int statusInt = Integer.parseInt(messages[1]);
				if (DVBEnum.MailStatus.UNREAD.value() == statusInt) {
					status = DVBEnum.MailStatus.UNREAD;
				}else if (DVBEnum.MailStatus.READ.value() == statusInt) {
					status = DVBEnum.MailStatus.READ;
				}
								
				id = Integer.parseInt(messages[2]);
				title = messages[3];
				content = messages[4];
				timestamp = Long.parseLong(messages[5]);
			}					
		}else if(caType == DVBEnum.CATYPE.MG.value()){
			// MG layout: type, status, id, title, content, yyyyMMddHHmm time, sender.
			this.caType = DVBEnum.CATYPE.MG;
			// the sender field at index 6 is required as well
			if (messages.length < 7) {
				Log.e(TAG, "mg mail content error, content is: " + mailContent);
			}else {
				int statusInt = Integer.parseInt(messages[1]);
				if (DVBEnum.MailStatus.UNREAD.value() == statusInt) {
					status = DVBEnum.MailStatus.UNREAD;
				}else if (DVBEnum.MailStatus.READ.value() == statusInt) {
					status = DVBEnum.MailStatus.READ;
				}
				id = Integer.parseInt(messages[2]);
				title = messages[3];
				content = messages[4];
				String strTime = messages[5];
				sender = messages[6];
				// The pattern uses the default time zone. Dividing getTime() by 1000 drops the
				// milliseconds, giving epoch seconds. On a ParseException the timestamp keeps its
				// old value.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
				try {
					Date date = sdf.parse(strTime);
					timestamp = date.getTime()/1000;
				} catch (ParseException e) {
					Log.e(TAG, "parse mail date exception ");
				}

			}
				
		}else if(caType == DVBEnum.CATYPE.CONAX.value()){
			// CONAX uses the TR order, but its time is a yyyyMMddHHmm string; a short message
			// returns with only caType set.
			this.caType = DVBEnum.CATYPE.CONAX;
			if (messages.length < 6) {
				Log.e(TAG, "conax mail content error, content is: " + mailContent);
				return 0;
			}
			int statusInt = Integer.parseInt(messages[1]);
			if (DVBEnum.MailStatus.UNREAD.value() == statusInt) {
				status = DVBEnum.MailStatus.UNREAD;
			}else if (DVBEnum.MailStatus.READ.value() == statusInt) {
				status = DVBEnum.MailStatus.READ;
			}
			id = Integer.parseInt(messages[2]);
			title = messages[3];
			content = messages[4];
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
			try {
				Date date = sdf.parse(messages[5]);
				timestamp = date.getTime()/1000;
			} catch (ParseException e) {
				Log.e(TAG, "parse mail date exception ");
			}
			Log.d(TAG," date:" + messages[5] + "  timestamp:" + timestamp);
		}else if(caType == DVBEnum.CATYPE.DG.value()){
			// DG needs seven parts: content comes from index 5 and the time string from index 6,
			// so the part at index 4 is skipped.
			this.caType = DVBEnum.CATYPE.DG;
			if (messages.length < 7) {
				Log.e(TAG, "dg mail content error, content is: " + mailContent);
				return 0;
			}
			int statusInt = Integer.parseInt(messages[1]);
			if (DVBEnum.MailStatus.UNREAD.value() == statusInt) {
				status = DVBEnum.MailStatus.UNREAD;
			}else if (DVBEnum.MailStatus.READ.value() == statusInt) {
				status = DVBEnum.MailStatus.READ;
			}
			id = Integer.parseInt(messages[2]);
			title = messages[3];
			content = messages[5];
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
			try {
				Date date = sdf.parse(messages[6]);
				timestamp = date.getTime()/1000;
			} catch (ParseException e) {
				Log.e(TAG, "parse mail date exception ");
			}
		}else if(caType == DVBEnum.CATYPE.SM.value()){
			// SM layout: type, status, id, title, content, sender, numeric timestamp. The sender
			// comes before the time, the reverse of MG.
			this.caType = DVBEnum.CATYPE.SM;
			if (messages.length < 7) {
				Log.e(TAG, "sm mail content error, content is: " + mailContent);
			}else {
				int statusInt = Integer.parseInt(messages[1]);
				if (DVBEnum.MailStatus.UNREAD.value() == statusInt) {
					status = DVBEnum.MailStatus.UNREAD;
				}else if (DVBEnum.MailStatus.READ.value() == statusInt) {
					status = DVBEnum.MailStatus.READ;
				}
				id = Integer.parseInt(messages[2]);
				title = messages[3];
				content = messages[4];
				sender = messages[5];
				timestamp = Long.parseLong(messages[6]);
				
				Log.e(TAG, "SMCA_parse mail; id" + id + " title" + title + " this.content" + content + " this.sender" + sender + " this.timestamp" + timestamp);		
			}
		}
		else if(caType == DVBEnum.CATYPE.UTI.value()){  
			Log.e(TAG, "UTICA_parse mail stating+++++++++++++++++++");
			// UTI uses the TR order and numeric timestamp, but returns early when it has fewer
			// than six parts.
			this.caType = DVBEnum.CATYPE.UTI;
			if (messages.length < 6) {
				Log.e(TAG, "uti mail content error, content is: " + mailContent);
				return 0;
			}
			int statusInt = Integer.parseInt(messages[1]);
			if (DVBEnum.MailStatus.UNREAD.value() == statusInt) {
				status = DVBEnum.MailStatus.UNREAD;
			}else if (DVBEnum.MailStatus.READ.value() == statusInt) {
				status = DVBEnum.MailStatus.READ;
			}
			id = Integer.parseInt(messages[2]);
			title = messages[3];
			content = messages[4];
			Log.e(TAG, "UTICA_parse mail stating+++++++++++++++++++, time = "+messages[5]);
			timestamp = Long.parseLong(messages[5]);
			
			Log.e(TAG, "UTICA_parse mail; id" + id + "title" + title + "this.content" + content + "this.timestamp" + timestamp);			
		} 
		else if (caType == DVBEnum.CATYPE.CD.value()) {
			Log.e(TAG, "CDCA_parse mail stating+++++++++++++++++++");
			// CD puts importance_level at index 3, so title, content and timestamp each sit one
			// place later than in TR.
			this.caType = DVBEnum.CATYPE.CD;
			if (messages.length < 7) {
				Log.e(TAG, "cd mail content error, content is: " + mailContent);
				return 0;
			}
			int statusInt = Integer.parseInt(messages[1]);
			if (DVBEnum.MailStatus.UNREAD.value() == statusInt) {
				status = DVBEnum.MailStatus.UNREAD;
			}else if (DVBEnum.MailStatus.READ.value() == statusInt) {
				status = DVBEnum.MailStatus.READ;
			}
			
			id = Integer.parseInt(messages[2]);
			importance_level =Integer.parseInt(messages[3]);
			title = messages[4];
			content = messages[5];
			timestamp = Long.parseLong(messages[6]);
			
			Log.e(TAG, "CDCA_parse mail; id" + id + "messageImportance" +importance_level + "title" + title + "this.content" + content + "this.timestamp" + timestamp);			
		
		}else if (caType == DVBEnum.CATYPE.LX.value()) {
			Log.e(TAG, "LX_parse mail stating+++++++++++++++++++");
			// LX has its own order: id at 1, title at 2, content at 3, importance at 4, status at
			// 5 and timestamp at 6.
			this.caType = DVBEnum.CATYPE.LX;
			if (messages.length < 7) {
				Log.e(TAG, "lx mail content error, content is: " + mailContent);
				return 0;
			}
			int statusInt = Integer.parseInt(messages[5]);
			if (DVBEnum.MailStatus.UNREAD.value() == statusInt) {
				status = DVBEnum.MailStatus.UNREAD;
			}else if (DVBEnum.MailStatus.READ.value() == statusInt) {
				status = DVBEnum.MailStatus.READ;
			}
			
			id = Integer.parseInt(messages[1]);
			title = messages[2];
			content = messages[3];
			importance_level = Integer.parseInt(messages[4]);
			timestamp = Long.parseLong(messages[6]);
		}else if(caType == DVBEnum.CATYPE.CTI.value()){
			Log.e(TAG, "CTICA_parse mail stating+++++++++++++++++++");
			// CTI uses the CONAX layout, with a yyyyMMddHHmm time at index 5.
			this.caType = DVBEnum.CATYPE.CTI;
			if (messages.length < 6) {
				Log.e(TAG, "cti mail content error, content is: " + mailContent);
				return 0;
			}
			int statusInt = Integer.parseInt(messages[1]);
			if (DVBEnum.MailStatus.UNREAD.value() == statusInt) {
				status = DVBEnum.MailStatus.UNREAD;
			}else if (DVBEnum.MailStatus.READ.value() == statusInt) {
				status = DVBEnum.MailStatus.READ;
			}
			
			id = Integer.parseInt(messages[2]);
			title = messages[3];
			content = messages[4];
			String strTime = messages[5];
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
			try {
				Date date = sdf.parse(strTime);
				timestamp = date.getTime()/1000;
			} catch (ParseException e) {
				Log.e(TAG, "parse mail date exception ");
			}
			Log.e(TAG, "CDCA_parse mail; id" + id + "title" + title + "this.content" + content + "this.timestamp" + timestamp);			
		
		}else if (caType == DVBEnum.CATYPE.IRD.value()) {
			Log.e(TAG, "LX_parse mail stating+++++++++++++++++++");
			// IRD uses the TR layout with a numeric timestamp at index 5.
			this.caType = DVBEnum.CATYPE.IRD;
			if (messages.length < 6) {
				Log.e(TAG, "ird mail content error, content is: " + mailContent);
				return 0;
			}
			int statusInt = Integer.parseInt(messages[1]);
			if (DVBEnum.MailStatus.UNREAD.value() == statusInt) {
				status = DVBEnum.MailStatus.UNREAD;
			}else if (DVBEnum.MailStatus.READ.value() == statusInt) {
				status = DVBEnum.MailStatus.READ;
			}
			
			id = Integer.parseInt(messages[2]);
			title = messages[3];
			content = messages[4];
			timestamp = Long.parseLong(messages[5]);
			Log.e(TAG, "IRD_parse mail; id" + id + "title" + title + "this.content" + content + "this.timestamp" + timestamp);		
		}
			
		// Every path returns 0, whether the message was parsed, cut short or of an unknown type;
		// an unknown type sets no field at all.
		return 0;
	}

	@Override
	protected int writeToParcel(Parcel data) {
		// Writes five parts: status, id, title, content, timestamp, joined by the same separator
		// as messageSplit. No CA-type or sender part is written. id is zero-padded to six digits,
		// so 42 becomes 000042. status must be non-null because its value() is called.
		DecimalFormat df1 = new DecimalFormat("000000");
		String contentString = status.value() + "%@#" + df1.format(id) + "%@#" + title + "%@#" + content + "%@#" + timestamp;
		data.writeString(contentString);		
		return 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Delegates to the protected writer above and ignores flags.
		this.writeToParcel(dest);
	}

}
