/*
 * Feeds hand-built "%@#" strings through CaMessageInfo.readFromParcel and
 * CaBasicInfoMgr.parseContent and checks which field lands where for each CA type. Field 0 picks
 * the type. After that, mail layouts differ by type in where they keep the status, importance,
 * sender and time. They also differ in whether the time is epoch seconds or twelve-digit local
 * text. Short and empty strings check that parsing stops without filling the later fields.
 */
package android.hidvb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.time.LocalDateTime;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The CA records that the service sends as one string of fields joined by "%@#".
 */
@RunWith(RobolectricTestRunner.class)
public class CaRecordTest {
	private static CaMessageInfo mail(String content) {
		Parcel p = Parcel.obtain();
		p.writeString(content);
		// writeString leaves the position after the string, so without this rewind readFromParcel
		// would find nothing to read.
		p.setDataPosition(0);
		CaMessageInfo info = new CaMessageInfo();
		info.readFromParcel(p);
		p.recycle();
		return info;
	}

	private static CaBasicData basic(String content) {
		Parcel p = Parcel.obtain();
		p.writeString(content);
		p.setDataPosition(0);
		// parseContent is static and returns the subtype chosen by field 0, or null.
		CaBasicData data = CaBasicInfoMgr.parseContent(p);
		p.recycle();
		return data;
	}

	/**
	 * Expected times are built in the JVM's default zone, so the text timestamps are read as local
	 * time. The twelve digits split 4, 2, 2, 2, 2 into year, month, day, hour and minute.
	 */
	private static long local(int year, int month, int day, int hour, int minute) {
		return LocalDateTime.of(year, month, day, hour, minute)
				.atZone(ZoneId.systemDefault()).toEpochSecond();
	}

	@Test
	public void mailWithEpochSeconds() {
		// TR, UTI and IRD keep their time at field 5 as epoch seconds, taken as is.
		CaMessageInfo tr = mail("0%@#1%@#12%@#Title%@#Body%@#1700000000");
		assertEquals(DVBEnum.CATYPE.TR, tr.caType);
		assertEquals(DVBEnum.MailStatus.READ, tr.status);
		assertEquals(12, tr.id);
		assertEquals(1700000000L, tr.timestamp);

		// SM puts a sender at field 5, which moves the epoch time to field 6.
		CaMessageInfo sm = mail("4%@#0%@#13%@#T%@#B%@#Operator%@#1700000001");
		assertEquals(DVBEnum.MailStatus.UNREAD, sm.status);
		assertEquals("Operator", sm.sender);
		assertEquals(1700000001L, sm.timestamp);

		CaMessageInfo uti = mail("6%@#0%@#14%@#T%@#B%@#1700000002");
		assertEquals(DVBEnum.CATYPE.UTI, uti.caType);
		assertEquals(1700000002L, uti.timestamp);

		CaMessageInfo ird = mail("9%@#1%@#15%@#T%@#B%@#1700000003");
		assertEquals(DVBEnum.CATYPE.IRD, ird.caType);
		assertEquals(15, ird.id);
		assertEquals(1700000003L, ird.timestamp);
	}

	@Test
	public void mailWithLocalTimeText() {
		// MG, CONAX and CTI carry local time text at field 5. MG adds the sender after it, at
		// field 6, the reverse of SM's order.
		CaMessageInfo mg = mail("1%@#0%@#21%@#T%@#B%@#202612160830%@#Operator");
		assertEquals(DVBEnum.CATYPE.MG, mg.caType);
		assertEquals("Operator", mg.sender);
		assertEquals(local(2026, 12, 16, 8, 30), mg.timestamp);

		CaMessageInfo conax = mail("2%@#1%@#22%@#T%@#B%@#202701020304");
		assertEquals(DVBEnum.CATYPE.CONAX, conax.caType);
		assertEquals(local(2027, 1, 2, 3, 4), conax.timestamp);

		CaMessageInfo cti = mail("5%@#0%@#23%@#T%@#B%@#202612311200");
		assertEquals(DVBEnum.CATYPE.CTI, cti.caType);
		assertEquals(23, cti.id);
		assertEquals(local(2026, 12, 31, 12, 0), cti.timestamp);
	}

	@Test
	public void mailLayoutsThatMoveFields() {
		// DG: content at 5, time at 6; field 4 is not read
		CaMessageInfo dg = mail("3%@#0%@#31%@#T%@#skipped%@#Body%@#202612160830");
		assertEquals(DVBEnum.CATYPE.DG, dg.caType);
		assertEquals("Body", dg.content);
		assertEquals(local(2026, 12, 16, 8, 30), dg.timestamp);

		// CD: importance at 3 shifts title, content and time
		CaMessageInfo cd = mail("7%@#1%@#32%@#2%@#T%@#B%@#1700000004");
		assertEquals(2, cd.importance_level);
		assertEquals("T", cd.title);
		assertEquals("B", cd.content);
		assertEquals(1700000004L, cd.timestamp);

		// LX: id 1, title 2, content 3, importance 4, status 5, time 6
		CaMessageInfo lx = mail("8%@#33%@#T%@#B%@#3%@#1%@#1700000005");
		assertEquals(33, lx.id);
		assertEquals(3, lx.importance_level);
		assertEquals(DVBEnum.MailStatus.READ, lx.status);
		assertEquals(1700000005L, lx.timestamp);
	}

	@Test
	public void shortMailSetsOnlyItsType() {
		// Four fields end a CD record before its title, so only caType is set. The id keeps its
		// default 0 even though field 2 holds 32, and an empty string leaves even caType null.
		CaMessageInfo cd = mail("7%@#1%@#32%@#2");
		assertEquals(DVBEnum.CATYPE.CD, cd.caType);
		assertEquals(0, cd.id);
		assertNull(cd.title);
		assertNull(mail("").caType);
	}

	@Test
	public void basicInfoPicksTheRecordOfItsCaType() {
		// TR keeps the adult level at field 4 and the region code at the last field, 6.
		CaBasicData tr = basic("0%@#TR001%@#2.1%@#3.0%@#4%@#10%@#11");
		assertTrue(tr instanceof CaBasicInfo_TR);
		assertEquals(4, ((CaBasicInfo_TR) tr).adultLevel);
		assertEquals(11, ((CaBasicInfo_TR) tr).tsRegionCode);

		CaBasicData sm = basic("4%@#SM001%@#1.2%@#Gold%@#3%@#1%@#6%@#08:00-22:00%@#21%@#0%@#5%@#9");
		assertTrue(sm instanceof CaBasicInfo_SM);
		assertEquals("Gold", ((CaBasicInfo_SM) sm).product);
		assertEquals(9, ((CaBasicInfo_SM) sm).motherCardId);

		// CTI swaps the base order, with the card version at field 2 and the CA version at field
		// 3. Its systemid is the last field, 14.
		CaBasicData cti = basic("5%@#CTI01%@#sc1%@#ca1%@#L%@#U%@#G%@#T%@#A%@#M%@#I%@#2026%@#2027%@#6%@#99");
		assertTrue(cti instanceof CaBasicInfo_CTI);
		assertEquals("sc1", cti.scVersion);
		assertEquals("ca1", cti.caVersion);
		assertEquals("99", ((CaBasicInfo_CTI) cti).systemid);

		// MG, LX, IRD and CD are empty subclasses, so they use the inherited layout: serial
		// number, then CA version, then card version.
		assertTrue(basic("1%@#MG01%@#1%@#2") instanceof CaBasicInfo_MG);
		assertTrue(basic("8%@#LX01%@#1%@#2") instanceof CaBasicInfo_LX);
		assertTrue(basic("9%@#IR01%@#1%@#2") instanceof CaBasicInfo_IRD);
		CaBasicData cd = basic("7%@#CD01%@#5.0%@#6.0");
		assertTrue(cd instanceof CaBasicInfo_CD);
		assertEquals("CD01", cd.scSerialNumber);
		assertEquals("5.0", cd.caVersion);
		assertEquals("6.0", cd.scVersion);

		// parseContent returns null for CONAX (2) and for an empty string.
		// CaOpertor.getCaBasicInfo, by contrast, returns a plain CaBasicData for a CONAX card.
		assertNull(basic("2%@#CX01%@#1%@#2"));
		assertNull(basic(""));
	}
}
