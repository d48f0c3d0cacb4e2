/*
 * Each enum pairs its constants with explicit ints instead of using ordinal(). Reordering
 * constants therefore leaves the sent values unchanged, while renumbering one changes them. In
 * every enum here the values start at zero and have no gaps, so they equal the ordinals, but
 * callers go only through value().
 */
package android.hidvb;

/**
 * Every enum here travels over the parcel as the int that value() returns; the service matches
 * that int, so an existing constant keeps its value.
 */
public class DVBEnum {

	/**
	 * The int read first from each event payload; MessageParserManager keys its parsers by it, so
	 * a value with no registered parser parses to null.
	 */
	public enum MESSAGE {
		SERVICEID(0), PRIVATEDATAID(1), CAMSGDATA(2), DOWNLOADID(3), FINGERPRINT(4),
		FORCECHANNEL(5), OSDINFO(6), SHOWPROGRESSSTRIP(7), IPPNOTIFY(8);
		/**
		 * Fixed wire value of the constant, set once by the constructor. value() returns it, so
		 * the int that is sent never depends on where the constant is declared.
		 */
		private final int mValue;
		MESSAGE(int value) { mValue = value; }
		public int value() { return mValue; }
	}

	/**
	 * CTI is 5, as the sample record in ForceChannelInfo shows.
	 */
	public enum CATYPE {
		/**
		 * Field 0 of the CA record strings in the tests holds one of these values. In
		 * CaRecordTest, "7%@#..." parses as CD and "9%@#..." parses as IRD.
		 */
		TR(0), MG(1), CONAX(2), DG(3), SM(4), CTI(5), UTI(6), CD(7), LX(8), IRD(9), BY(10);
		private final int mValue;
		CATYPE(int value) { mValue = value; }
		public int value() { return mValue; }
	}

	public enum MailStatus {
		/**
		 * Mail records carry this at field 1 for every type except LX, which keeps its status at
		 * field 5.
		 */
		UNREAD(0), READ(1);
		private final int mValue;
		MailStatus(int value) { mValue = value; }
		public int value() { return mValue; }
	}

	public enum VIDEO_TYPE {
		NONE(0), MPEG2(1);
		private final int mValue;
		VIDEO_TYPE(int value) { mValue = value; }
		public int value() { return mValue; }
	}

	public enum LNBType {
		SINGLEFREQ(0), DUALFREQ(1);
		private final int mValue;
		LNBType(int value) { mValue = value; }
		public int value() { return mValue; }
	}

	public enum LNBBand {
		BANDC(0), BANDKU(1);
		private final int mValue;
		LNBBand(int value) { mValue = value; }
		public int value() { return mValue; }
	}

	public enum LISTTYPE {
		INTEGER(0), LONG(1);
		private final int mValue;
		LISTTYPE(int value) { mValue = value; }
		public int value() { return mValue; }
	}

	public enum CAEnTitleStatus {
		ENTITLE_OK(0), ENTITLE_PARAM_ERROR(1), ENTITLE_NOINFO(2), ENTITLE_VALID(3),
		ENTITLE_CLOSE(4), ENTITLE_PAUSE(5);
		private final int mValue;
		CAEnTitleStatus(int value) { mValue = value; }
		public int value() { return mValue; }
	}

	public enum CaCheckStatus {
		CARD_NORMAL(0), CARD_NOT_INSERTED(1), CARD_INVALID(2), CARD_EXPIRE(3),
		CARD_NOT_READY(4), CARD_TIME_NOT_SYN(5), CARD_OTTAUTH_EXPIRE(6), CARD_NOT_ACTIVED(7),
		/**
		 * UKNOW is the status CaOpertorTest expects after the service replies are overridden with
		 * failures.
		 */
		UKNOW(8);
		private final int mValue;
		CaCheckStatus(int value) { mValue = value; }
		public int value() { return mValue; }
	}

	public enum SCStatus {
		SC_VALIED(0), SC_REMOVE(1), SC_INVALIED(2), SC_INCORRECT_CX(3), SC_INCORRECT(4),
		SC_UNKNOWN(5);
		private final int mValue;
		SCStatus(int value) { mValue = value; }
		public int value() { return mValue; }
	}

	public enum LINKCODE {
		/**
		 * Only link 0 is defined, and every tune, scan and EPG call in the shown code passes
		 * LINK0.
		 */
		LINK0(0);
		private final int mValue;
		LINKCODE(int value) { mValue = value; }
		public int value() { return mValue; }
	}

	public enum SCANTYPE {
		AUTO(0);
		private final int mValue;
		SCANTYPE(int value) { mValue = value; }
		public int value() { return mValue; }
	}

	public enum PSIType {
		PAT(0);
		private final int mValue;
		PSIType(int value) { mValue = value; }
		public int value() { return mValue; }
	}

	public enum OPTType {
		OPT0(0);
		private final int mValue;
		OPTType(int value) { mValue = value; }
		public int value() { return mValue; }
	}

	/**
	 * One table for each record that DBOperator keeps in the settings database.
	 */
	public enum DVBTable {
		ServiceIndex(0), CurrentInfo(1), SystemInfo(2), LanguageConfig(3), VideoConfig(4),
		OSDConfig(5), TimeConfig(6), LNBData(7), UHF(8);
		private final int mValue;
		DVBTable(int value) { mValue = value; }
		public int value() { return mValue; }
	}
}
