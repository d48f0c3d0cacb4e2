import android.hidvb.BouquetData;
import android.hidvb.CableChDot;
import android.hidvb.CableChDotData;
import android.hidvb.DVBEnum;
import android.hidvb.EPGDataFilter;
import android.hidvb.EPGManager;
import android.hidvb.ProgData;
import android.hidvb.hidvb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What a DVB app does: tune a cable channel dot, scan it, list the services and show what is on
 * now. Under Robolectric the box is the stand-in in stubs/:
 * mvn -q test -Dtest=HidvbExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class HidvbExample {
	@Test
	public void tuneScanAndShowTheGuide() {
		DVBEnum.LINKCODE link = DVBEnum.LINKCODE.LINK0;
		hidvb.registerMsgCallback((what, arg1, arg2, obj) ->
				System.out.println("event " + what + " (" + arg1 + ", " + arg2 + "): " + obj));

		CableChDot cable = new CableChDot();
		CableChDotData dot = new CableChDotData();
		dot.Frequency = 474000;
		dot.SymbolRate = 6875;
		dot.Modulation = 64;
		cable.connect(link, dot);
		cable.startScan(link, DVBEnum.SCANTYPE.AUTO);
		for (int i = 0; i < cable.getServiceCount(); i++) {
			ProgData prog = cable.getServiceData(i);
			System.out.printf("service %d: PMT pid 0x%x, video pid 0x%x, %s%n", i, prog.PmtPid,
					prog.VideoEX.VideoPid, prog.VideoEX.isHighDefinition() ? "HD" : "SD");
		}

		BouquetData first = cable.getBouquetInfo(cable.getBouquetName(0).BouquetID, 0);
		EPGManager epg = new EPGManager();
		EPGDataFilter filter = new EPGDataFilter();
		filter.ServiceID = first.ServiceID;
		epg.startEPG(link, filter);
		System.out.println("now on service " + first.ServiceID + ": " + epg.getPresentEvent(filter).Name);

		epg.stopEPG();
		cable.stopScan();
		hidvb.registerMsgCallback(null);
	}
}
