/*
 * Drives CaOpertor against ShadowHidvb and checks each card query's default reply. It then checks
 * the failure path after ShadowHidvb.set overrides the reply stored under a numeric key. Some
 * tests also delete mail and announcements. setUp resets the shadow before each test, so every
 * test starts from the same default card state.
 */
package android.hidvb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import hidvbjni.ShadowHidvb;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 18 to 24: the CA smart card through CaOpertor.
 */
@RunWith(RobolectricTestRunner.class)
public class CaOpertorTest {
	/**
	 * JUnit builds a new test instance for each test method, so this field holds no state from one
	 * test to the next.
	 */
	private final CaOpertor ca = new CaOpertor();

	@Before
	public void setUp() {
		// Restores the default replies, undoing any set() overrides. Without this, a -1 left by
		// one test would fail the queries of the next.
		ShadowHidvb.reset();
	}

	@Test
	public void cardAndVersions() {
		// The default card type is CTI, so getCaBasicInfo returns the CTI subtype, which carries
		// the systemid field.
		assertEquals(DVBEnum.CATYPE.CTI.value(), ca.getCaType());
		CaBasicData cti = ca.getCaBasicInfo();
		assertTrue(cti instanceof CaBasicInfo_CTI);
		assertEquals("CTI0001", cti.scSerialNumber);
		assertEquals("4AE1", ((CaBasicInfo_CTI) cti).systemid);
		assertEquals("3.1", ca.getCaBasicInfo2().caVersion);
		assertEquals("8000123456789012", ca.getCardSN());
		assertEquals(DVBEnum.CaCheckStatus.CARD_NORMAL, ca.getCaCheckStatus());
		assertEquals(DVBEnum.SCStatus.SC_VALIED, ca.getSmartCardStatus());
		assertEquals(120, ca.getLeftAuthDays());
		assertEquals("DVB stack 3.2.1", ca.getDvbStackVersion());
		assertEquals(321, ca.getDvbJarVer());

		// a CONAX card takes the other path
		ShadowHidvb.set("2220", "2");
		// "2" is the value of CATYPE.CONAX. The result is exactly CaBasicData, not a subclass, yet
		// its serial number and card version are still filled in.
		CaBasicData conax = ca.getCaBasicInfo();
		assertEquals(CaBasicData.class, conax.getClass());
		assertEquals("CX0001", conax.scSerialNumber);
		assertEquals("5.1", conax.scVersion);

		// After these overrides, both basic-info getters return null, left-auth days come back as
		// -1, the jar version as 0, and the check status as UKNOW.
		ShadowHidvb.set("2201", "-1");
		ShadowHidvb.set("2240", "-1");
		ShadowHidvb.set("2241", "-1");
		ShadowHidvb.set("2307", "-1");
		ShadowHidvb.set("2236", "0 99");
		assertNull(ca.getCaBasicInfo());
		assertNull(ca.getCaBasicInfo2());
		assertEquals(-1, ca.getLeftAuthDays());
		assertEquals(0, ca.getDvbJarVer());
		assertEquals(DVBEnum.CaCheckStatus.UKNOW, ca.getCaCheckStatus());
	}

	@Test
	public void pinAndParentalRating() {
		// Each call returns 0 for success. Every later call that asks for a PIN passes 1234, the
		// value given as the second argument here.
		assertEquals(0, ca.changePIN("0000", "1234", 4));
		assertEquals(0, ca.enablePIN("1234", true));
		assertEquals(1, ca.getPinState());
		assertEquals(6, ca.getCaRating());
		assertEquals(0, ca.setCaRating("1234", 4, 8));
		assertEquals(0, ca.confirmRatingService("1234"));
		// With this key set to -1, getCaRating passes the -1 straight through in place of the
		// default 6.
		ShadowHidvb.set("2204", "-1");
		assertEquals(-1, ca.getCaRating());
	}

	@Test
	public void entitlementsIppAndPurses() {
		assertEquals(2, ca.getEnTitleInfoCount(1));
		CaEnTitleInfo basic = ca.getEnTitleInfo(1, 0);
		assertEquals(DVBEnum.CAEnTitleStatus.ENTITLE_VALID, basic.retCode);
		assertEquals(Arrays.asList("P001", "P002"), basic.entitleCodeList);
		assertTrue(basic.bIsCanTape);
		// Id 2 has no entitlements; this shows up as ENTITLE_NOINFO in a record, not as null.
		assertEquals(DVBEnum.CAEnTitleStatus.ENTITLE_NOINFO, ca.getEnTitleInfo(2, 0).retCode);
		// Index 5 is past the two entitlements of id 1, so getEnTitleInfo returns null rather than
		// throwing.
		assertNull(ca.getEnTitleInfo(1, 5));
		// The CTI variant also takes the PIN. For an out-of-range index it returns a record with
		// retValue -1, not null as getEnTitleInfo does.
		CaEnTitleInfo sports = ca.getCtiEnTitleInfo(1, 1, "1234");
		assertEquals(0, sports.retValue);
		assertEquals("Sports", sports.entitleName);
		assertEquals(-1, ca.getCtiEnTitleInfo(1, 5, "1234").retValue);

		assertEquals(2, ca.getIppProductInfoCount(1));
		assertEquals(1002, ca.getIppProductData(1, 1).mRunningNum);
		assertEquals(1, ca.getIppRecordInfoCount(1));
		IppRecordData record = ca.getIppRecordData(1, 0);
		assertEquals(101L, record.m32Prog_Number);
		assertEquals("Film night", record.mContent);
		// Id 1 has one IPP record, so index 1 gives null.
		assertNull(ca.getIppRecordData(1, 1));

		// the card refuses a purchase unless the service says otherwise
		IppPurchaseData buy = new IppPurchaseData();
		buy.mPrice = 50;
		assertEquals(-1, ca.ippPurchase("1234", buy));
		// Overriding this key with 0 makes the same purchase request succeed.
		ShadowHidvb.set("2207", "0");
		assertEquals(0, ca.ippPurchase("1234", buy));

		assertEquals(2, ca.getEPurseInfoCount(1));
		// An id with no purses counts 0, not -1.
		assertEquals(0, ca.getEPurseInfoCount(2));
		assertEquals(1000L, ca.getEpurseData(1, 0).mCashValue);
		EpurseData spare = ca.getCtiEpurseData(1, 1, "1234");
		assertEquals(-1L, spare.mCashValue);
		assertEquals("Spare purse", spare.mName);

		assertEquals("Notice", ca.getIppShortMsgData(0).mTitle);
		// The fingerprint content is the same string that getCardSN returns.
		assertEquals("8000123456789012", ca.getFingerPrintData(0).mContent);
		assertEquals(101, ca.getForcaChannelData(0).mServId);
		// There is one forced channel record, so index 1 gives null.
		assertNull(ca.getForcaChannelData(1));
	}

	@Test
	public void mailAndAnnouncements() {
		// The default mail ids are 7 and 8, and the announcement ids are 3 and 4. The deletions
		// below change the later id lists and counts within this test only.
		assertEquals(Arrays.asList(1, 2), ca.getCA_factoryid());
		assertEquals(2, ca.getCaMailCount());
		assertEquals(Arrays.asList(7, 8), ca.getCaMailIdList());
		CaMessageInfo mail = ca.getCaMail(7);
		assertEquals(DVBEnum.CATYPE.CTI, mail.caType);
		assertEquals(DVBEnum.MailStatus.UNREAD, mail.status);
		assertEquals("Welcome", mail.title);
		// messageType is 0 for mail and 1 for an announcement, as the two getters show.
		assertEquals(0, mail.messageType);
		assertEquals("Your bill is ready", ca.getCaMailContentAlone(8));
		ca.setCaMailRead(7);

		// Deleting id 7 removes it from the id list and the count, and both getters then return
		// null for it.
		ca.delCaMailById(7);
		assertEquals(Collections.singletonList(8), ca.getCaMailIdList());
		assertEquals(1, ca.getCaMailCount());
		assertNull(ca.getCaMail(7));
		assertNull(ca.getCaMailContentAlone(7));
		// delCaAllMail empties the mail list and count but keeps the announcements, which are
		// still 3 and 4 below.
		ca.delCaAllMail();
		assertTrue(ca.getCaMailIdList().isEmpty());
		assertEquals(0, ca.getCaMailCount());

		assertEquals(Arrays.asList(3, 4), ca.getCaAnnounceIdList());
		CaMessageInfo announce = ca.getCaAnnounce(3);
		assertEquals("Maintenance", announce.title);
		assertEquals(1, announce.messageType);
		ca.setCaAnnounceRead(3);
		ca.delCaAnnounceById(3);
		assertEquals(Collections.singletonList(4), ca.getCaAnnounceIdList());
		ca.delCaAllAnnounce();
		assertTrue(ca.getCaAnnounceIdList().isEmpty());
	}

	@Test
	public void motherAndSonCards() {
		assertEquals(0, ca.readMotherCard(1));
		assertEquals(0, ca.writeSonCard(1));
		assertTrue(ca.isContainFEED());
		assertArrayEquals(new String[] {"AC01", "AC02"}, ca.getACList(1));
		assertArrayEquals(new String[] {"1234", "5678"}, ca.getDetitleChkNums(1));
		assertArrayEquals(new String[] {"FEED", "DATA"}, ca.getFeedingData(1));
		// For id 2, getACList returns null rather than an empty array.
		assertNull(ca.getACList(2));
		// With this key at 0, isContainFEED turns false.
		ShadowHidvb.set("2239", "0");
		assertFalse(ca.isContainFEED());
	}

	@Test
	public void ottOfTheMgCard() {
		assertEquals("9f86d081884c7d65", ca.encryptMGCasData("plain", 5));
		assertEquals("auth-0042", ca.getMGCasOTTAuth(1, "rand"));
		assertEquals(1, ca.getMGCaOTTStatus());
		assertEquals("SP0042", ca.getMGCaOTTSPid("rand"));
		// A -1 reply here makes getMGCasOTTAuth return null instead of the auth string.
		ShadowHidvb.set("2235", "-1");
		assertNull(ca.getMGCasOTTAuth(1, "rand"));
	}

	@Test
	public void operatorsOverdueWorkingPeriodPopUpAndEmergency() {
		CaOpListService ops = ca.getCaOpServiceList();
		assertEquals(1, ops.count);
		assertEquals("12345", ops.ops.get(0).serNumber);
		assertEquals("Operator", ops.ops.get(0).nwOpertorName);
		assertEquals(2, ops.ops.get(0).keyset.ids[1]);

		// The record from getOverdueInfo goes back unchanged to setOverdueInfo, which accepts it
		// with 0.
		CaOverdueInfo overdue = ca.getOverdueInfo();
		assertEquals(7, overdue.aheadday);
		assertEquals(0, ca.setOverdueInfo(overdue));

		// The period set with 22 as its last value reads back through getWorkingPeriod with endat
		// 22.
		assertEquals(0, ca.setWorkingPeriod("1234", new CaWorkingPeriod(1, 8, 22)));
		assertEquals(22, ca.getWorkingPeriod().endat);
		assertEquals(0, ca.cancelWorkingPeriod("1234"));
		// With arguments 0, 0, ControlCaWorkingPeriod fills an empty period from the default
		// reply. With 1, 1 it returns the begin date that was passed in.
		CaWorkingPeriod period = ca.ControlCaWorkingPeriod(0, 0, "1234", new CaWorkingPeriod());
		assertEquals("20261216", period.m_sBeginDat);
		assertEquals(10, period.m_EndChnel);
		CaWorkingPeriod set = new CaWorkingPeriod();
		set.m_sBeginDat = "20270101";
		assertEquals("20270101", ca.ControlCaWorkingPeriod(1, 1, "1234", set).m_sBeginDat);

		CaPopMsgService pop = ca.getCaPopMsg();
		assertEquals("Notice", pop.m_title);
		assertEquals("Card ready", pop.m_context);
		assertArrayEquals(new short[] {1, 2}, pop.condition.condition_list);
		CaEmergencyBoardcastService eb = ca.getEmergencyBoardcastInfo();
		assertEquals(1767232800, eb.expired_time);
		assertEquals(474000, eb.freq);

		// Under these three overrides, the operator list, the overdue info and the emergency
		// broadcast getters return null, while getCaPopMsg still returns a non-null record.
		ShadowHidvb.set("2244", "0");
		ShadowHidvb.set("2245", "-1");
		ShadowHidvb.set("2251", "-1");
		assertNull(ca.getCaOpServiceList());
		assertNull(ca.getOverdueInfo());
		assertNull(ca.getEmergencyBoardcastInfo());
		assertNotNull(ca.getCaPopMsg());
	}
}
