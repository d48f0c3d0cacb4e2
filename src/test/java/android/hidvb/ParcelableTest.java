/*
 * Checks that data records survive a trip through an Android Parcel: each is written with
 * writeToParcel and rebuilt with its CREATOR. Fixed-layout records are filled by reflection and
 * compared as marshalled bytes, so their nested records and lists are covered without naming their
 * fields. Records whose layout depends on their CA type are built by hand for each type and
 * compared field by field. The pop-up message is read from a parcel laid out by hand.
 */
package android.hidvb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 25: each record whose readFromParcel mirrors its writeToParcel comes back whole through its
 * CREATOR, also when another record follows it in the parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelableTest {
	/**
	 * Each listed type needs a public no-argument constructor and a public static CREATOR, both
	 * found by reflection in the round-trip test.
	 */
	private static final Class<?>[] RECORDS = {BouquetData.class, BouquetTab.class,
			CurrentInfo.class, EPGDataExt.class, EpurseData.class, FingerPrintData.class,
			ForceChannelData.class, IppProductData.class, IppPurchaseData.class,
			IppShortMsgData.class, LanguageConfig.class, LNBData.class, OSDConfig.class,
			ServiceIndex.class, Subtitle.class, SubtitleData.class, SystemInfo.class,
			Teletext.class, TeletextData.class, TerChDotData.class, TerChDotPLPComData.class,
			TimeConfig.class, TPData.class, UHF.class, VideoConfig.class, Video.class,
			IppRecordData.class, LoaderData.class};

	/** Gives every public field its own value, the last constant for an enum. */
	private static void fill(Object record) throws IllegalAccessException {
		// One counter is shared by the int, long and String fields, so no two of them hold the
		// same value and a value read into the wrong field shows up; int, String and long fields
		// met in that order get 1, "field2" and 3L.
		int n = 1;
		for (Field f : record.getClass().getFields()) {
			// Static fields such as CREATOR are not part of the record's data.
			if (Modifier.isStatic(f.getModifiers())) {
				continue;
			}
			// Fields of any other type, nested records and lists among them, keep what the
			// constructor gave them.
			Class<?> type = f.getType();
			if (type == int.class) {
				f.setInt(record, n++);
			} else if (type == long.class) {
				f.setLong(record, n++);
			} else if (type == String.class) {
				f.set(record, "field" + n++);
			} else if (type.isEnum()) {
				Object[] constants = type.getEnumConstants();
				f.set(record, constants[constants.length - 1]);
			}
		}
	}

	/** Every public field of copy holds what record's does; a nested record is left to its test. */
	private static void assertSameFields(Object record, Object copy) throws IllegalAccessException {
		for (Field f : record.getClass().getFields()) {
			// Nested records are left out. assertEquals compares the remaining fields with equals,
			// so a list field is compared element by element.
			if (!Modifier.isStatic(f.getModifiers()) && !DBNode.class.isAssignableFrom(f.getType())) {
				// The message names the class and field, so a failure says which one came back
				// wrong.
				assertEquals(record.getClass().getSimpleName() + "." + f.getName(), f.get(record), f.get(copy));
			}
		}
	}

	private static <T extends Parcelable> T copy(T record, Parcelable.Creator<T> creator) {
		Parcel p = Parcel.obtain();
		record.writeToParcel(p, 0);
		// writeToParcel leaves the position at the end of what it wrote, so it must go back to 0
		// before the CREATOR can read.
		p.setDataPosition(0);
		T copy = creator.createFromParcel(p);
		p.recycle();
		return copy;
	}

	private static byte[] bytes(Parcelable record) {
		Parcel p = Parcel.obtain();
		record.writeToParcel(p, 0);
		// marshall gives the whole parcel as bytes, so two records compare equal only when they
		// write the same sequence of values.
		byte[] bytes = p.marshall();
		p.recycle();
		return bytes;
	}

	@Test
	public void recordsComeBackThroughTheirCreator() throws Exception {
		for (Class<?> type : RECORDS) {
			// getConstructor throws if a listed type has no public no-argument constructor, which
			// fails the test for that type.
			Parcelable record = (Parcelable) type.getConstructor().newInstance();
			fill(record);
			Parcel p = Parcel.obtain();
			record.writeToParcel(p, 0);
			// Two copies are written back to back, so a readFromParcel that reads more or fewer
			// values than writeToParcel wrote shifts the second read and spoils its copy.
			record.writeToParcel(p, 0);
			p.setDataPosition(0);
			// CREATOR is static, so the field is read with a null instance.
			Parcelable.Creator<?> creator = (Parcelable.Creator<?>) type.getField("CREATOR").get(null);
			creator.createFromParcel(p);
			// the second copy starts where the first one's reads stopped
			Parcelable copy = (Parcelable) creator.createFromParcel(p);
			p.recycle();
			// Comparing bytes also takes in the fields that fill left as constructed; the type's
			// name labels any failure.
			assertArrayEquals(type.getSimpleName(), bytes(record), bytes(copy));
		}
	}

	/** The records that travel as one delimited string come back in the layout of their CA type. */
	@Test
	public void delimitedRecordsComeBackForEachCaType() throws Exception {
		// assertSameFields compares every public field, so the fields not set for a CA type must
		// also come back as a new record holds them.
		ForceChannelInfo tr = new ForceChannelInfo();
		tr.caType = DVBEnum.CATYPE.TR;
		tr.mLockFlag = 1;
		tr.mNetworkId = 2;
		tr.mTsId = 3;
		tr.mServId = 4;
		tr.mContent = "News";
		assertSameFields(tr, copy(tr, ForceChannelInfo.CREATOR));

		ForceChannelInfo cd = new ForceChannelInfo();
		cd.caType = DVBEnum.CATYPE.CD;
		cd.m_dwFrequency = 3070000;
		cd.m_symbol_rate = 6875;
		cd.m_Modulation = 3;
		cd.mProgData.PcrPid = 256;
		cd.mProgData.VideoEX.VideoPid = 256;
		cd.mProgData.VideoEX.VideoEncType = 2;
		Audio aud = new Audio();
		aud.Audiopid = 257;
		aud.AudioEncType = 4;
		cd.mProgData.AudioEX.add(aud);
		// Beyond the field compare, the nested programme data is checked value by value: the PCR
		// pid, the video encoding type and the one audio track added above.
		ForceChannelInfo cdCopy = copy(cd, ForceChannelInfo.CREATOR);
		assertSameFields(cd, cdCopy);
		assertEquals(256, cdCopy.mProgData.PcrPid);
		assertEquals(2L, cdCopy.mProgData.VideoEX.VideoEncType);
		assertEquals(257, cdCopy.mProgData.AudioEX.get(0).Audiopid);
		assertEquals(4L, cdCopy.mProgData.AudioEX.get(0).AudioEncType);

		ForceChannelInfo cti = new ForceChannelInfo();
		cti.caType = DVBEnum.CATYPE.CTI;
		cti.m_prognumber = 1;
		cti.m_skipstatus = 1;
		cti.m_skiptype = 1;
		cti.m_dwFrequency = 192000000;
		cti.m_Modulation = 2;
		cti.m_symbol_rate = 27500000;
		cti.m_es_id = 34;
		assertSameFields(cti, copy(cti, ForceChannelInfo.CREATOR));

		// The IPP notice is tried in two layouts as well: for CD with one-entry price and
		// price-code lists, for CTI with a label and IPPV prices.
		IppNotifyData ippCd = new IppNotifyData();
		ippCd.caType = DVBEnum.CATYPE.CD;
		ippCd.mMessageType = 1;
		ippCd.mEcmPid = 512;
		ippCd.mProductID = 40;
		ippCd.mTvsID = 2;
		ippCd.mSlotID = 3;
		ippCd.mPriceNum = 1;
		ippCd.mExpiredDate = 20270101;
		ippCd.mIntervalMin = 15;
		ippCd.mPrice = java.util.Arrays.asList(100);
		ippCd.m_PriceCode = java.util.Arrays.asList(1);
		assertSameFields(ippCd, copy(ippCd, IppNotifyData.CREATOR));

		IppNotifyData ippCti = new IppNotifyData();
		ippCti.caType = DVBEnum.CATYPE.CTI;
		ippCti.mProductID = 77;
		ippCti.mStatus = 1;
		ippCti.mTvsID = 3;
		ippCti.mLabel = "Film";
		ippCti.p_type_support = 1;
		ippCti.ippv_prog_num = 12;
		ippCti.ippv_p_price = 300;
		ippCti.ippv_t_price = 400;
		assertSameFields(ippCti, copy(ippCti, IppNotifyData.CREATOR));
	}

	/** A pop-up message comes in the layout the service sends: title and content in GBK hex. */
	@Test
	public void popUpMessageComesBackAsItself() {
		// The parcel is laid out by hand in the order the CREATOR reads: two hex strings, four
		// ints, then the condition string.
		Parcel p = Parcel.obtain();
		p.writeString("4E6F74696365");
		p.writeString("43617264207265616479");
		p.writeInt(1);
		p.writeInt(30);
		p.writeInt(1);
		p.writeInt(2);
		p.writeString("01000200");
		p.setDataPosition(0);
		CaPopMsgService pop = CaPopMsgService.CREATOR.createFromParcel(p);
		p.recycle();
		// The test expects the content back as text and the last string read as the two shorts 1
		// and 2.
		assertEquals("Card ready", pop.m_context);
		assertArrayEquals(new short[] {1, 2}, pop.condition.condition_list);
	}
}
