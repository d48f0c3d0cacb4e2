/*
 * Drives Multiplexer and its satellite, cable and terrestrial front-end subclasses against
 * ShadowHidvb, whose data file supplies every expected number. Each test starts from reset(), so
 * handle numbers start again at 1 and any reply a test overrode with ShadowHidvb.set is back to
 * its file value. The usual path is connect, then startScan, then reading the lists and notices. A
 * refused call is forced by setting one request's reply to -1.
 */
package android.hidvb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import hidvbjni.ShadowHidvb;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 3 to 9: tuning, the front ends' channel lists, scanning, bouquets and the notices.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiplexerTest {
	/**
	 * Every request in these tests goes to the first link.
	 */
	private static final DVBEnum.LINKCODE LINK = DVBEnum.LINKCODE.LINK0;

	@Before
	public void setUp() {
		// Without this, handles opened and replies set by an earlier test would stay in the
		// shadow's static state and change this test's answers.
		ShadowHidvb.reset();
	}

	/**
	 * Starts an automatic scan and hands back the same object, so a test can connect, scan and
	 * keep its typed reference in one line; the scan's own return value is not checked here.
	 */
	private static <T extends Multiplexer> T scanning(T mux) {
		mux.startScan(LINK, DVBEnum.SCANTYPE.AUTO);
		return mux;
	}

	@Test
	public void tuneAndReadTheSignal() {
		Multiplexer mux = new Multiplexer();
		// no open handle: the front end reads as unlocked
		assertEquals(0, mux.getSignalStrength());
		// After reset the shadow hands out handle numbers from 1, so a successful connect leaves a
		// real open handle rather than -1.
		assertEquals(0, mux.connect(LINK, 0));
		int handle = mux.getConnectHandle().getHandle();
		assertNotEquals(-1, handle);
		// The shadow answers these signal requests from the data file only while the handle they
		// carry is open, which is why the earlier reading before connect gave 0.
		assertEquals(1, mux.getLockStatus());
		assertEquals(-125, mux.getLockFreqOffset());
		assertEquals(85, mux.getSignalQuality());
		assertEquals(72, mux.getSignalStrength());
		assertEquals(31, mux.getSNR().SNR);
		assertEquals(2, mux.getSigType());

		// a refused connect keeps the old handle
		ShadowHidvb.set("100", "-1");
		// With request 100's reply set to the lone field -1, the shadow answers the open with -1
		// and hands out no handle.
		assertEquals(-1, mux.connect(LINK, 1));
		assertEquals(handle, mux.getConnectHandle().getHandle());

		// an unlocked front end answers 0 without asking further
		ShadowHidvb.set("102", "0 0");
		assertEquals(0, mux.getSignalQuality());
		assertEquals(0, mux.getSignalStrength());
		assertEquals(0, mux.getSNR().SNR);
	}

	@Test
	public void satelliteTransponders() {
		TP tp = new TP();
		// The satellite front end takes LNB, transponder and satellite records at connect; default
		// ones are enough here.
		assertEquals(0, tp.connect(LINK, new LNBData(), new TPData(), new SatelliteData()));
		scanning(tp);
		assertEquals(2, tp.getTPCount());
		assertEquals(11750L, tp.getTPData(0).DownFreq);
		assertEquals(1, tp.getTPData(1).Polarization);
		// past the end: the default record
		assertEquals(0L, tp.getTPData(2).DownFreq);
	}

	@Test
	public void cableChannelDots() {
		CableChDot cable = new CableChDot();
		assertEquals(0, cable.connect(LINK, new CableChDotData()));
		scanning(cable);
		assertEquals(2, cable.getCableChDotCount());
		assertEquals(474000L, cable.getCableChDotData(0).Frequency);
		assertEquals(256, cable.getCableChDotData(1).Modulation);
	}

	@Test
	public void terrestrialChannelDotsAndPlps() {
		TerChDot ter = new TerChDot();
		assertEquals(0, ter.connect(LINK, new TerChDotData()));
		scanning(ter);
		assertEquals(2, ter.getTerChDotCount());
		assertEquals(514000L, ter.getTerChDotData(1).Frequency);
		assertEquals(2, ter.getTerChDotData(1).TsID);
		// The PLP list is asked for by link, not by channel dot index.
		assertEquals(2, ter.getTerChDotPLPCount(LINK));
		assertEquals(1, ter.getTerChDotPLPData(LINK, 1).DataId);
		// Index 5 is past the two channel dots; the record read back carries 65535 as its PLP data
		// id.
		assertEquals(65535, ter.getTerChDotData(5).PLPDataId);
		// Nothing is asserted: the call only has to go through with a record just read from the
		// PLP list.
		ter.setTerChDotPLP(ter.getTerChDotPLPData(LINK, 0));
	}

	@Test
	public void scanForServices() {
		Multiplexer mux = new Multiplexer();
		// no front end connected: the scan is refused and no handle is kept
		assertEquals(-1, mux.startScan(LINK, DVBEnum.SCANTYPE.AUTO));
		assertEquals(-1, mux.getScannerHandle().getHandle());
		// Once connected, the same call is accepted and its handle becomes the scanner handle.
		mux.connect(LINK, 0);
		int handle = mux.startScan(LINK, DVBEnum.SCANTYPE.AUTO);
		assertEquals(handle, mux.getScannerHandle().getHandle());
		// Three services: the first high definition, the second standard with two audio tracks,
		// the third standard.
		assertEquals(3, mux.getServiceCount());
		ProgData hd = mux.getServiceData(0);
		assertEquals(0x1000, hd.PmtPid);
		assertTrue(hd.VideoEX.isHighDefinition());
		ProgData sd = mux.getServiceData(1);
		assertFalse(sd.VideoEX.isHighDefinition());
		assertEquals(2, sd.AudioEX.size());
		assertEquals(0x202, sd.AudioEX.get(1).Audiopid);
		assertFalse(mux.getServiceData(2).VideoEX.isHighDefinition());
		assertEquals(0, mux.serviceOpt(DVBEnum.PSIType.PAT, 1));

		int byBouquet = mux.startScanBouquetID(LINK, "1,2");
		assertEquals(byBouquet, mux.getScannerHandle().getHandle());
		// Each new scan replaces the scanner handle, here with the group scan's.
		assertEquals(mux.startScanGroupID(LINK, 101), mux.getScannerHandle().getHandle());
		// The first stop closes that handle in the shadow, so stopping it again finds it no longer
		// open and gets -1.
		assertEquals(0, mux.stopScan(handle));
		assertEquals(-1, mux.stopScan(handle));
		// The no-argument stop ends the current scan, and the service list reads empty afterwards.
		assertEquals(0, mux.stopScan());
		assertEquals(0, mux.getServiceCount());
		// The bouquet scan's handle is still open after the no-argument stop, so it can still be
		// stopped by its handle.
		assertEquals(0, mux.stopScan(byBouquet));
		assertEquals(0, mux.stopAllHandler());
	}

	@Test
	public void bouquets() {
		Multiplexer mux = new Multiplexer();
		mux.connect(LINK, 0);
		scanning(mux);
		// The name list is read by position and the entry lists by bouquet id; id 3 has no entries
		// and counts 0 rather than failing.
		assertEquals(2, mux.getBouquetNameCount());
		assertEquals("Sports", mux.getBouquetName(1).BouquetName);
		assertEquals(2, mux.getBouquetInfoListCount(1));
		assertEquals(1, mux.getBouquetInfoListCount(2));
		assertEquals(102, mux.getBouquetInfo(1, 1).ServiceID);
		assertEquals(201, mux.getBouquetInfo(2, 0).ServiceID);
		assertEquals(0, mux.getBouquetInfoListCount(3));
	}

	@Test
	public void loaderRegionTimeAndDatabaseNotices() {
		Multiplexer mux = new Multiplexer();
		// Before any connect or scan there is no loader notice, and the getter returns null.
		assertNull(mux.getLoaderData());
		mux.connect(LINK, 0);
		scanning(mux);
		LoaderData loader = mux.getLoaderData();
		assertEquals(0x205, loader.SoftVer);
		assertEquals(3, loader.tsId);
		assertEquals("force", loader.userData);

		// getRegionFreq returns only a status; its results are left in the public fields
		// regionCodeNum and regionCtlFreq.
		assertEquals(0, mux.getRegionFreq());
		assertEquals(3, mux.regionCodeNum);
		assertEquals(Arrays.asList(474000, 482000, 490000), mux.regionCtlFreq);

		assertNotEquals(-1, mux.startSyncTDT(LINK));
		// A multiplexer that never connected has no front-end handle, so the time sync is refused.
		assertEquals(-1, new Multiplexer().startSyncTDT(LINK));

		assertEquals(0, mux.notifyDBChangedStatus(Multiplexer.DB_CHANGED_UPDATE));
		// Forcing request 120's reply to -1 makes the next notice fail.
		ShadowHidvb.set("120", "-1");
		assertEquals(-1, mux.notifyDBChangedStatus(Multiplexer.DB_CHANGED_EMPTY));
	}
}
