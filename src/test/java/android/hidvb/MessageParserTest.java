/*
 * Builds event payloads the way MessageParserManager expects them: a type int, then the fields,
 * marshalled into bytes. It checks that MessageParser turns each type into its message class. The
 * force channel and IPP notify records arrive as one "%@#" string and are checked field by field.
 * This includes the CD layouts, where counts inside the record decide how many fields are read.
 */
package android.hidvb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Event payloads as the native side marshals them: the message type first, then its fields.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageParserTest {
	/**
	 * Each field is written according to its boxed type, so a literal such as 5000000000L needs
	 * the L to compile. Any field that is not an Integer or a Long is cast to String.
	 */
	private static byte[] payload(DVBEnum.MESSAGE type, Object... fields) {
		Parcel p = Parcel.obtain();
		p.writeInt(type.value());
		for (Object f : fields) {
			if (f instanceof Integer) {
				p.writeInt((Integer) f);
			} else if (f instanceof Long) {
				p.writeLong((Long) f);
			} else {
				p.writeString((String) f);
			}
		}
		// marshall produces the bytes that MessageParserManager.Parse unmarshalls and rewinds
		// before reading the type.
		byte[] bytes = p.marshall();
		p.recycle();
		return bytes;
	}

	private static Object parse(DVBEnum.MESSAGE type, Object... fields) {
		// The fresh manager holds only this type's parser, so a payload of any other type would
		// parse to null.
		MessageParserManager mgr = new MessageParserManager();
		mgr.Add(type.value(), new MessageParser());
		return mgr.Parse(payload(type, fields));
	}

	@Test
	public void eachMessageTypeIsDecodedByItsParser() {
		ServiceMessage svc = (ServiceMessage) parse(DVBEnum.MESSAGE.SERVICEID, 1, 2, 3);
		assertEquals(3, svc.mParam2);

		PrivateDataMessage priv = (PrivateDataMessage) parse(DVBEnum.MESSAGE.PRIVATEDATAID,
				1, 2, 3, 4, 5, 6, 7, 8, "0a0b", 2);
		assertEquals(8, priv.mParam8);
		assertEquals("0a0b", priv.mData);
		assertEquals(2, priv.mDataLen);

		// The two ints after the text are written, but only the parameter and content are
		// asserted.
		CAMessage ca = (CAMessage) parse(DVBEnum.MESSAGE.CAMSGDATA, 4, 9, "no card", 5, 0);
		assertEquals(9, ca.mParam);
		assertEquals("no card", ca.mContent);

		// Both sizes are above the int range, which checks that they are read as longs.
		DownloadMessage dl = (DownloadMessage) parse(DVBEnum.MESSAGE.DOWNLOADID,
				3, 5000000000L, 6000000000L, "/data/epg.bin", 1, 2);
		assertEquals(5000000000L, dl.curFileSize);
		assertEquals(6000000000L, dl.totalFileSize);
		assertEquals("/data/epg.bin", dl.fileName);
		assertEquals(2, dl.status);

		ShowProgressStripMessage strip = (ShowProgressStripMessage) parse(
				DVBEnum.MESSAGE.SHOWPROGRESSSTRIP, 7, 40, 1);
		assertEquals(40, strip.Progress);
		assertEquals(1, strip.Mark);

		// Only the second string ends up in mContent.
		FingerPrintData fp = (FingerPrintData) parse(DVBEnum.MESSAGE.FINGERPRINT, "ab12", "8812345");
		assertEquals("8812345", fp.mContent);

		OSDConfig osd = (OSDConfig) parse(DVBEnum.MESSAGE.OSDINFO, 80, 5);
		assertEquals(5, osd.OsdTime);

		// the sample record in ForceChannelInfo's comment
		ForceChannelInfo force = (ForceChannelInfo) parse(DVBEnum.MESSAGE.FORCECHANNEL,
				"5%@#1%@#0%@#1%@#192000000%@#1%@#27500000%@#34");
		// Field 0, 5, selects CTI. The frequency, symbol rate and es id sit at fields 4, 6 and 7.
		assertEquals(1, force.m_skiptype);
		assertEquals(DVBEnum.CATYPE.CTI, force.caType);
		assertEquals(192000000, force.m_dwFrequency);
		assertEquals(27500000, force.m_symbol_rate);
		assertEquals(34, force.m_es_id);

		// For CTI, the label sits at field 4 and the price at field 8, read as a long.
		IppNotifyData ipp = (IppNotifyData) parse(DVBEnum.MESSAGE.IPPNOTIFY,
				"5%@#77%@#1%@#3%@#Film%@#1%@#0%@#12%@#300%@#0");
		assertEquals(DVBEnum.CATYPE.CTI, ipp.caType);
		assertEquals("Film", ipp.mLabel);
		assertEquals(300L, ipp.ippv_p_price);
	}

	@Test
	public void unregisteredTypeGivesNull() {
		MessageParserManager mgr = new MessageParserManager();
		mgr.Add(DVBEnum.MESSAGE.OSDINFO.value(), new MessageParser());
		// A payload whose type has no parser gives null rather than throwing. After Remove, the
		// same holds for the type that had been registered.
		assertNull(mgr.Parse(payload(DVBEnum.MESSAGE.SERVICEID, 1, 2, 3)));
		mgr.Remove(DVBEnum.MESSAGE.OSDINFO.value());
		assertNull(mgr.Parse(payload(DVBEnum.MESSAGE.OSDINFO, 80, 5)));
	}

	@Test
	public void forceChannelCdRecordKeepsVideoAndAudioComponents() {
		// frequency, symbol rate, PCR pid, modulation, 3 components of (pid, stream type, tag)
		ForceChannelInfo force = (ForceChannelInfo) parse(DVBEnum.MESSAGE.FORCECHANNEL,
				"7%@#3070000%@#6875%@#256%@#3%@#3%@#256%@#1%@#2%@#257%@#3%@#4%@#300%@#6%@#9");
		// Of the three components, (256, 1, 2) becomes the video with encode type 2 and (257, 3,
		// 4) the only audio. (300, 6, 9) is kept as neither. PmtPid comes out 0x1fff even though
		// no field carries it.
		assertEquals(DVBEnum.CATYPE.CD, force.caType);
		assertEquals(3070000, force.m_dwFrequency);
		assertEquals(256, force.mProgData.PcrPid);
		assertEquals(256, force.mProgData.VideoEX.VideoPid);
		assertEquals(2L, force.mProgData.VideoEX.VideoEncType);
		assertEquals(1, force.mProgData.AudioEX.size());
		assertEquals(257, force.mProgData.AudioEX.get(0).Audiopid);
		assertEquals(4L, force.mProgData.AudioEX.get(0).AudioEncType);
		assertEquals(0x1fff, force.mProgData.PmtPid);
	}

	@Test
	public void ippNotifyCdReadsPricePairsAndStopsAtType255() {
		// Field 1 is the message type and field 2 the ECM pid. The last four fields are the price
		// pairs, each a price then a code: (100, 1) and (250, 2).
		IppNotifyData ipp = (IppNotifyData) parse(DVBEnum.MESSAGE.IPPNOTIFY,
				"7%@#1%@#512%@#40%@#2%@#3%@#2%@#20270101%@#15%@#100%@#1%@#250%@#2");
		assertEquals(DVBEnum.CATYPE.CD, ipp.caType);
		assertEquals(512, ipp.mEcmPid);
		assertEquals(2, ipp.mPriceNum);
		assertEquals(java.util.Arrays.asList(100, 250), ipp.mPrice);
		assertEquals(java.util.Arrays.asList(1, 2), ipp.m_PriceCode);

		// Message type 255 at field 1 ends parsing, so a two-field record is enough. mPrice stays
		// null rather than becoming an empty list.
		IppNotifyData hide = (IppNotifyData) parse(DVBEnum.MESSAGE.IPPNOTIFY, "7%@#255");
		assertEquals(255, hide.mMessageType);
		assertNull(hide.mPrice);
	}
}
