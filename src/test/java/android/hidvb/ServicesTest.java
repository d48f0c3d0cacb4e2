/*
 * Exercises the managers for the settings database, programme guide, subtitles, teletext,
 * recording, downloads, audio-video output and device information against ShadowHidvb. Most tests
 * follow one pattern: a call before the matching start is refused with -1, calls between start and
 * stop return 0, and a call after the stop is refused again. This matches the shadow, which
 * answers a request carrying a handle with -1 once that handle is closed. The database test relies
 * on the shadow keeping one list of written records per table.
 */
package android.hidvb;

import static org.junit.Assert.assertEquals;

import hidvbjni.ShadowHidvb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 10 to 17: the settings database, the guide, subtitles, teletext, recording, downloads,
 * the outputs and the device information.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	private static final DVBEnum.LINKCODE LINK = DVBEnum.LINKCODE.LINK0;

	@Before
	public void setUp() {
		// Clears the handles, stored database records and overridden replies left by the previous
		// test.
		ShadowHidvb.reset();
	}

	/**
	 * Flag gets bit 40, a value outside int range, so a read that cut Flag to 32 bits would show
	 * as a mismatch.
	 */
	private static ServiceIndex service(int group, int index) {
		ServiceIndex node = new ServiceIndex();
		node.GroupIndex = group;
		node.Index = index;
		node.Flag = 1L << 40;
		return node;
	}

	@Test
	public void settingsDatabase() {
		DBOperator db = new DBOperator();
		DVBEnum.DVBTable services = DVBEnum.DVBTable.ServiceIndex;
		// The shadow keeps one list per table and appends each add, so these two records sit at
		// indexes 0 and 1.
		assertEquals(0, db.add(services, service(1, 10)));
		assertEquals(0, db.add(services, service(1, 11)));
		LanguageConfig lang = new LanguageConfig();
		lang.AudioLanguage = 3;
		assertEquals(0, db.add(DVBEnum.DVBTable.LanguageConfig, lang));
		assertEquals(2, db.getCount(services));
		// Counts are per table, so the language record does not add to the service count.
		assertEquals(1, db.getCount(DVBEnum.DVBTable.LanguageConfig));

		ServiceIndex read = new ServiceIndex();
		// get fills the record handed in; index 1 is the second add, Index 11.
		assertEquals(0, db.get(services, 1, read));
		assertEquals(11, read.Index);
		assertEquals(1L << 40, read.Flag);
		// edit replaces index 0 in place, so the list now holds Index 20 and then Index 11.
		assertEquals(0, db.edit(services, 0, service(2, 20)));
		assertEquals(0, db.get(services, 0, read));
		assertEquals(20, read.Index);
		// del shifts later records down: after removing index 0, the record with Index 11 moves to
		// index 0 and the count drops to 1.
		assertEquals(0, db.del(services, 0));
		assertEquals(1, db.getCount(services));
		assertEquals(0, db.get(services, 0, read));
		assertEquals(11, read.Index);

		// past the end: refused, and the record handed in is left as it was
		assertEquals(-1, db.get(services, 1, read));
		assertEquals(11, read.Index);
		// Index 1 no longer exists after the delete, so deleting it is refused too.
		assertEquals(-1, db.del(services, 1));
		LanguageConfig readLang = new LanguageConfig();
		// The language table is untouched by the service edits and still gives back AudioLanguage
		// 3.
		db.get(DVBEnum.DVBTable.LanguageConfig, 0, readLang);
		assertEquals(3, readLang.AudioLanguage);
	}

	@Test
	public void programmeGuide() {
		EPGManager epg = new EPGManager();
		EPGDataFilter filter = new EPGDataFilter();
		filter.ServiceID = 101;
		// The filter chooses the service; startEPG has to succeed before the event getters answer.
		assertEquals(0, epg.startEPG(LINK, filter));
		assertEquals(0, epg.configEPGParam(DVBEnum.OPTType.OPT0, 1));
		EPGData present = epg.getPresentEvent(filter);
		assertEquals("Evening News", present.Name);
		assertEquals("Weather at the end", present.Extension.get(0).Text);
		assertEquals("Film", epg.getFollowEvent(filter).Name);
		// The count covers the service's schedule entries, and filter.Index picks one of them, so
		// index 2 is the third.
		assertEquals(3, epg.getScheduleCount(filter));
		filter.Index = 2;
		assertEquals("Late Show", epg.getScheduleEvent(filter).Name);
		filter.ServiceID = 102;
		// Changing ServiceID on the same filter switches service without restarting the guide.
		assertEquals("Match", epg.getPresentEvent(filter).Name);
		// Service 102 has no following event, and the record comes back with an empty name rather
		// than null.
		assertEquals("", epg.getFollowEvent(filter).Name);
		assertEquals(0, epg.stopEPG());
		filter.ServiceID = 101;
		// After stopEPG the guide's handle is closed, so even service 101 reads as an empty event.
		assertEquals("", epg.getPresentEvent(filter).Name);
	}

	@Test
	public void subtitlesAndTeletext() {
		SubtitleManager subt = new SubtitleManager();
		// Nothing has been started yet, so the stop is refused.
		assertEquals(-1, subt.stopSubtitle());
		assertEquals(0, subt.startSubtitle(LINK, new SubtitleData()));
		assertEquals(0, subt.stopSubtitle());
		// The first stop closed the handle, so the second is refused.
		assertEquals(-1, subt.stopSubtitle());

		TeletextManager ttx = new TeletextManager();
		assertEquals(0, ttx.startTeletext(LINK, new TeletextData()));
		assertEquals(0, ttx.execTeletextCmd(1, 100));
		assertEquals(0, ttx.stopTeletext());
		// Commands are only answered while teletext is running.
		assertEquals(-1, ttx.execTeletextCmd(1, 101));
	}

	@Test
	public void recording() {
		PVR pvr = new PVR();
		// Pausing before any recording has started is refused.
		assertEquals(-1, pvr.pauseRecord());
		PVRData rec = new PVRData();
		rec.FilePath = "/mnt/usb/rec1.ts";
		rec.ServiceID = 101;
		assertEquals(0, pvr.startRecord(LINK, rec));
		assertEquals(0, pvr.configPVRParam(DVBEnum.OPTType.OPT0, 1));
		assertEquals(0, pvr.pauseRecord());
		assertEquals(0, pvr.resumeRecord());
		assertEquals(0, pvr.stopRecord());
		// After stopRecord there is nothing left to resume.
		assertEquals(-1, pvr.resumeRecord());
	}

	@Test
	public void fileDownload() {
		Download dl = new Download();
		assertEquals(0, dl.start(LINK, "/data/dvb"));
		assertEquals(0, dl.stop());
		assertEquals(-1, dl.stop());
		// Forcing request 2101's reply to -1 makes the next start fail.
		ShadowHidvb.set("2101", "-1");
		assertEquals(-1, dl.start(LINK, "/data/dvb"));
	}

	@Test
	public void audioVideoAndOsdOutput() {
		HWResource hw = new HWResource();
		// Output calls need a started resource; before start they return -1.
		assertEquals(-1, hw.setAudioVol(20));
		assertEquals(0, hw.start(LINK));
		// Each setter is called once while the resource is started, and every one must answer 0.
		int[] replies = {hw.setVideoRatio(1), hw.setWindowAlpha(255), hw.setWindowLayer(1),
				hw.setWindowPos(0, 0, 1280, 720), hw.setDisplayTvFormat(1), hw.setDisplayRatio(1),
				hw.setDisplayAdapt(1), hw.setDisplayBrightness(50), hw.setDisplayChroma(50),
				hw.setDisplaySaturation(50), hw.setAudioAc3(1), hw.setAudioVol(20),
				hw.setAudioTrack(0), hw.setAudioMute(0), hw.setOsdLayer(1), hw.setOsdAlpha(200)};
		for (int reply : replies) {
			assertEquals(0, reply);
		}
		ShadowHidvb.set("900", "-1");
		// The handle is read before the refused start to show that a failed start keeps the old
		// handle.
		int handle = hw.getHWRHandler().getHandle();
		assertEquals(-1, hw.start(LINK));
		assertEquals(handle, hw.getHWRHandler().getHandle());
	}

	@Test
	public void deviceInformation() {
		DeviceInfo info = new DeviceInfo();
		info.oui = 0x12;
		// Only oui is set; the test checks only the call's status.
		assertEquals(0, info.setDeviceInfo());
		DeviceUploadInfo upload = new DeviceUploadInfo();
		assertEquals(0, upload.getUploadInfo());
		// getUploadInfo fills the record's own fields from the reply.
		assertEquals(0x4210, upload.hw_id);
		assertEquals(1, upload.dvb_type);
		assertEquals(2, upload.tuner_num);
	}
}
