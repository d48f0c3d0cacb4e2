package android.hidvb;

import static org.junit.Assert.assertArrayEquals;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 25: each record whose readFromParcel mirrors its writeToParcel comes back whole through its
 * CREATOR.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelableTest {
	private static final Class<?>[] RECORDS = {BouquetData.class, BouquetTab.class,
			CurrentInfo.class, EPGDataExt.class, EpurseData.class, FingerPrintData.class,
			ForceChannelData.class, IppProductData.class, IppPurchaseData.class,
			IppShortMsgData.class, LanguageConfig.class, LNBData.class, OSDConfig.class,
			ServiceIndex.class, Subtitle.class, SubtitleData.class, SystemInfo.class,
			Teletext.class, TeletextData.class, TerChDotData.class, TerChDotPLPComData.class,
			TimeConfig.class, TPData.class, UHF.class, VideoConfig.class};

	/** Gives every public field its own value, the last constant for an enum. */
	private static void fill(Object record) throws IllegalAccessException {
		int n = 1;
		for (Field f : record.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers())) {
				continue;
			}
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

	private static byte[] bytes(Parcelable record) {
		Parcel p = Parcel.obtain();
		record.writeToParcel(p, 0);
		byte[] bytes = p.marshall();
		p.recycle();
		return bytes;
	}

	@Test
	public void recordsComeBackThroughTheirCreator() throws Exception {
		for (Class<?> type : RECORDS) {
			Parcelable record = (Parcelable) type.getConstructor().newInstance();
			fill(record);
			Parcel p = Parcel.obtain();
			record.writeToParcel(p, 0);
			p.setDataPosition(0);
			Parcelable.Creator<?> creator = (Parcelable.Creator<?>) type.getField("CREATOR").get(null);
			Parcelable copy = (Parcelable) creator.createFromParcel(p);
			p.recycle();
			assertArrayEquals(type.getSimpleName(), bytes(record), bytes(copy));
		}
	}
}
