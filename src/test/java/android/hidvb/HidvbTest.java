/*
 * Exercises the hidvb singleton's resource, platform and surface calls and its raw invoke round
 * trip. It also follows the event path from service actions through the registered parsers to the
 * app callback. Events are collected in arrival order, so the test checks both their count and
 * which payload class each index holds.
 */
package android.hidvb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import hidvbjni.ShadowHidvb;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 1 and 2: open the DVB service and receive its events.
 */
@RunWith(RobolectricTestRunner.class)
public class HidvbTest {
	/**
	 * Each entry is what, arg1 and the parsed payload. The assertions read by index, so the order
	 * of the events matters.
	 */
	private final List<Object[]> events = new ArrayList<Object[]>();

	@Before
	public void setUp() {
		ShadowHidvb.reset();
	}

	@After
	public void tearDown() {
		// The callback is registered statically on hidvb. Clearing it here keeps one test's
		// listener from receiving the next test's events.
		hidvb.registerMsgCallback(null);
	}

	@Test
	public void openTheService() {
		hidvb dvb = hidvb.GetInstance();
		assertSame(dvb, hidvb.GetInstance());
		assertEquals(0, dvb.retrieveResource());
		SystemInfo info = new SystemInfo();
		info.StbId = "0012345678";
		assertEquals(0, dvb.setPlatformInfo(info));

		SurfaceHolder holder = new SurfaceView(RuntimeEnvironment.getApplication()).getHolder();
		dvb.setSubDisplay(holder);
		// hidvb passes the holder's surface down. DBOperator's call with null then clears that
		// same slot, so both classes share one display.
		assertSame(holder.getSurface(), ShadowHidvb.getSubSurface());
		new DBOperator().setSubDisplay(null);
		assertNull(ShadowHidvb.getSubSurface());

		// invoke rewinds the reply, so the status is read from its start
		Parcel request = dvb.getRequestParcel();
		Parcel reply = dvb.getReplyParcel();
		// The reply's first int is the status, 0 here, and the result follows it.
		request.writeInt(921);
		dvb.invoke(request, reply);
		assertEquals(0, reply.readInt());
		assertEquals(0x4210, reply.readInt());
		// The caller recycles the parcels it got from getRequestParcel and getReplyParcel.
		request.recycle();
		reply.recycle();

		assertEquals(0, dvb.releaseResource());
	}

	@Test
	public void eventsReachTheAppParsedByType() {
		hidvb.registerMsgCallback(new IdvbMessage() {
			public void sendMsgTo(int what, int arg1, int arg2, Object obj) {
				events.add(new Object[] {what, arg1, obj});
			}
		});
		// These five calls together raise the ten events checked below, in the order the
		// assertions index them.
		Multiplexer mux = new Multiplexer();
		mux.connect(DVBEnum.LINKCODE.LINK0, 0);
		mux.startScan(DVBEnum.LINKCODE.LINK0, DVBEnum.SCANTYPE.AUTO);
		new CableChDot().connect(DVBEnum.LINKCODE.LINK0, new CableChDotData());
		new HWResource().start(DVBEnum.LINKCODE.LINK0);
		new Download().start(DVBEnum.LINKCODE.LINK0, "/data/dvb");

		assertEquals(10, events.size());
		assertEquals("Please insert the smart card", ((CAMessage) events.get(0)[2]).mContent);
		assertEquals("8000123456789012", ((FingerPrintData) events.get(1)[2]).mContent);
		assertEquals(101, ((ForceChannelInfo) events.get(2)[2]).mServId);
		assertEquals(40, ((ShowProgressStripMessage) events.get(3)[2]).Progress);
		assertEquals(2, ((IppNotifyData) events.get(4)[2]).mPriceNum);
		assertEquals(101, ((ServiceMessage) events.get(5)[2]).mParam1);
		// Event 6 carries only arg1, 100; its obj is null.
		assertEquals(100, events.get(6)[1]);
		assertNull(events.get(6)[2]);
		assertEquals("0a0b0c", ((PrivateDataMessage) events.get(7)[2]).mData);
		assertEquals(5, ((OSDConfig) events.get(8)[2]).OsdTime);
		assertEquals(4096L, ((DownloadMessage) events.get(9)[2]).totalFileSize);

		// an event whose parser is removed reaches the app without its payload
		hidvb dvb = hidvb.GetInstance();
		dvb.RemoveMessageParser(DVBEnum.MESSAGE.OSDINFO.value());
		try {
			new HWResource().start(DVBEnum.LINKCODE.LINK0);
			// OSDINFO's value is 6, and it arrives as what, while the payload is null because no
			// parser is registered for it.
			assertEquals(6, events.get(10)[0]);
			assertNull(events.get(10)[2]);
		} finally {
			// Re-registering in finally restores OSD parsing even if an assertion fails, because
			// the parser table lives in the shared singleton.
			dvb.RegisterMessageParser(DVBEnum.MESSAGE.OSDINFO.value(), new MessageParser());
		}
		new HWResource().start(DVBEnum.LINKCODE.LINK0);
		assertTrue(events.get(11)[2] instanceof OSDConfig);

		// With no callback registered, the next event is dropped and the list stays at 12.
		hidvb.registerMsgCallback(null);
		new HWResource().start(DVBEnum.LINKCODE.LINK0);
		assertEquals(12, events.size());
	}
}
