/*
 * Stand-in for libhidvbjni and the native DVB service behind it, which drive the box's tuners,
 * demultiplexers, decoders and smart card and are not on these machines. It is a Robolectric
 * shadow of android.hidvb.hidvb: native_invoke answers each request Parcel from the data file
 * (hidvb-service.properties beside this folder, or the path in the system property hidvb.service)
 * and then posts the events that the data names for the command, as the native side does.
 */
package hidvbjni;

import android.hidvb.hidvb;
import android.os.Parcel;
import android.view.Surface;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(value = hidvb.class, isInAndroidSdk = false)
public class ShadowHidvb {
	private static final int CMD_DVB_CMD = 0xb44e4;
	private static final Set<Integer> OPENS = new HashSet<>(Arrays.asList(
			100, 200, 301, 401, 108, 2400, 2401, 2103, 900, 606, 1113, 1115, 1004, 2101));
	private static final Set<Integer> CLOSES = new HashSet<>(Arrays.asList(
			109, 607, 1114, 1116, 1005, 2102));
	private static final Set<Integer> SETTERS = new HashSet<>(Arrays.asList(
			107, 406, 601, 901, 902, 903, 904, 905, 906, 907, 908, 909, 910, 911, 912, 913, 914,
			915, 916, 1001, 1002, 1003, 1117));
	/** Requests whose first argument is a handle that the stand-in handed out. */
	private static final Set<Integer> SEND_HANDLE = new HashSet<>(Arrays.asList(
			101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 119,
			201, 202, 302, 303, 402, 403, 406, 601, 602, 603, 604, 605, 607, 2400, 2401, 2103,
			901, 902, 903, 904, 905, 906, 907, 908, 909, 910, 911, 912, 913, 914, 915, 916,
			1001, 1002, 1003, 1005, 1114, 1116, 1117, 2102));
	/** The count command, then the list command whose entries it counts. */
	private static final Map<Integer, Integer> COUNTS = new HashMap<>();
	/** Likewise for the CA lists kept by factory id, whose counts reply no status. */
	private static final Map<Integer, Integer> CA_COUNTS = new HashMap<>();
	private static final Pattern FIELD = Pattern.compile("\"([^\"]*)\"|(\\S+)");

	static {
		int[][] pairs = {{110, 103}, {202, 201}, {303, 302}, {403, 402}, {111, 112}, {405, 404}};
		for (int[] pair : pairs) {
			COUNTS.put(pair[0], pair[1]);
		}
		int[][] caPairs = {{2219, 2206}, {2216, 2208}, {2217, 2209}, {2218, 2210}};
		for (int[] pair : caPairs) {
			CA_COUNTS.put(pair[0], pair[1]);
		}
	}

	private static Object sDvbRef;
	private static TreeMap<String, String> sData;
	private static final Set<Integer> sOpen = new HashSet<>();
	private static final Map<Integer, List<Parcel>> sTables = new HashMap<>();
	private static int sNextHandle;
	private static Surface sSubSurface;

	static {
		reset();
	}

	@RealObject
	private hidvb realDvb;

	/** Reads the data file again and forgets every handle, record and surface. */
	public static void reset() {
		Properties props = new Properties();
		String path = System.getProperty("hidvb.service", "stubs/hidvb-service.properties");
		try (Reader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
			props.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("no service data at " + path, e);
		}
		props.remove("2207"); // the card's purchase check: only a test's own set may pass it
		sData = new TreeMap<>();
		for (String key : props.stringPropertyNames()) {
			sData.put(key, props.getProperty(key));
		}
		sOpen.clear();
		sTables.clear();
		sNextHandle = 1;
		sSubSurface = null;
	}

	/** Sets one reply, for a test that needs an answer the default data does not give. */
	public static void set(String key, String fields) {
		sData.put(key, fields);
	}

	/** The surface the service draws subtitles on, as the last setSubDisplay handed it. */
	public static Surface getSubSurface() {
		return sSubSurface;
	}

	@Implementation
	protected static void native_init() {
	}

	@Implementation
	protected void native_setup(Object hidvbThis) {
		sDvbRef = hidvbThis;
	}

	@Implementation
	protected int native_create(String uri) {
		return 0;
	}

	@Implementation
	protected void native_release() {
	}

	@Implementation
	protected void native_finalize() {
	}

	@Implementation
	protected void _setSubSurface() {
		sSubSurface = ReflectionHelpers.getField(realDvb, "mSubSurface");
	}

	@Implementation
	protected int native_invoke(Parcel request, Parcel reply) {
		request.setDataPosition(0);
		request.enforceInterface("android.DVB.IDVB");
		if (request.readInt() != CMD_DVB_CMD) {
			reply.writeInt(-1);
			return -1;
		}
		int code = request.readInt();
		answer(code, request, reply);
		postEvents(code);
		return 0;
	}

	private static void answer(int code, Parcel request, Parcel reply) {
		int handle = SEND_HANDLE.contains(code) ? request.readInt() : -1;
		if (SEND_HANDLE.contains(code) && !sOpen.contains(handle)) {
			reply.writeInt(-1);
			return;
		}
		String own = sData.get(String.valueOf(code));
		if (OPENS.contains(code)) {
			if (own != null) {
				write(reply, own);
			} else {
				reply.writeInt(0);
				reply.writeInt(sNextHandle);
				sOpen.add(sNextHandle++);
			}
			return;
		}
		if (CLOSES.contains(code)) {
			sOpen.remove(handle);
		}
		if (CLOSES.contains(code) || SETTERS.contains(code)) {
			write(reply, own == null ? "0" : own);
			return;
		}
		if (COUNTS.containsKey(code)) {
			reply.writeInt(0);
			reply.writeInt(count(COUNTS.get(code) + "."));
			return;
		}
		if (CA_COUNTS.containsKey(code)) {
			reply.writeInt(count(CA_COUNTS.get(code) + "." + request.readInt() + "."));
			return;
		}
		switch (code) {
			case 404:
				request.readInt(); // the link code
				// fall through
			case 103: case 112: case 201: case 302: case 402:
			case 2211: case 2212: case 2213: case 2254: case 2255: case 2256:
			case 2221: case 2226: case 2258:
				entry(reply, code + "." + request.readInt());
				break;
			case 114: case 2206: case 2208: case 2209: case 2210:
				entry(reply, code + "." + request.readInt() + "." + request.readInt());
				break;
			case 113:
				reply.writeInt(0);
				reply.writeInt(count("114." + request.readInt() + "."));
				break;
			case 602: case 603: case 604: case 605:
				guide(code, request, reply);
				break;
			case 501: case 502: case 503: case 504: case 505:
				database(code, request, reply);
				break;
			case 2222: case 2223: case 2224: case 2225: case 2252:
			case 2227: case 2228: case 2229: case 2230:
				messages(code, request, reply);
				break;
			default:
				write(reply, own == null ? "-1" : own);
		}
	}

	/**
	 * Mails (2221 to 2225 and 2252) and announcements (2226 to 2230) are the entries 2221.<id> and
	 * 2226.<id>; a mail's content alone, 2258.<id>, goes with its mail.
	 */
	private static void messages(int code, Parcel request, Parcel reply) {
		boolean mail = code <= 2225 || code == 2252;
		String prefix = mail ? "2221." : "2226.";
		List<String> removed = new ArrayList<>();
		if (code == 2223 || code == 2228) {
			reply.writeInt(0);
			reply.writeString(String.join("\n", ids(prefix)));
		} else if (code == 2252) {
			reply.writeInt(count(prefix));
		} else if (code == 2225 || code == 2230) {
			removed.addAll(ids(prefix));
			reply.writeInt(0);
		} else {
			String id = String.valueOf(request.readInt());
			boolean held = sData.containsKey(prefix + id);
			if (held && (code == 2224 || code == 2229)) {
				removed.add(id);
			}
			reply.writeInt(held ? 0 : -1);
		}
		for (String id : removed) {
			sData.remove(prefix + id);
			if (mail) {
				sData.remove("2258." + id);
			}
		}
	}

	/** The filter is six longs: Index, MJD, NetworkID, ServiceID, TsID, freq. */
	private static void guide(int code, Parcel request, Parcel reply) {
		long index = request.readLong();
		request.readLong();
		request.readLong();
		long serviceId = request.readLong();
		if (code == 605) {
			reply.writeInt(0);
			reply.writeInt(count("602." + serviceId + "."));
		} else {
			entry(reply, code + "." + serviceId + (code == 602 ? "." + index : ""));
		}
	}

	/** One list of records for each table; a record is kept as its writeToParcel wrote it. */
	private static void database(int code, Parcel request, Parcel reply) {
		List<Parcel> table = sTables.computeIfAbsent(request.readInt(), t -> new ArrayList<>());
		if (code == 505) {
			reply.writeInt(0);
			reply.writeInt(table.size());
			return;
		}
		if (code == 501) {
			table.add(rest(request));
			reply.writeInt(0);
			return;
		}
		int index = request.readInt();
		if (index < 0 || index >= table.size()) {
			reply.writeInt(-1);
			return;
		}
		reply.writeInt(0);
		if (code == 502) {
			table.remove(index);
		} else if (code == 503) {
			table.set(index, rest(request));
		} else {
			Parcel record = table.get(index);
			reply.appendFrom(record, 0, record.dataSize());
		}
	}

	private static Parcel rest(Parcel request) {
		Parcel record = Parcel.obtain();
		int start = request.dataPosition();
		record.appendFrom(request, start, request.dataSize() - start);
		return record;
	}

	/** The entries key.<k>, with no further level. */
	private static List<String> ids(String prefix) {
		List<String> ids = new ArrayList<>();
		for (String key : sData.subMap(prefix, prefix + Character.MAX_VALUE).keySet()) {
			if (key.indexOf('.', prefix.length()) < 0) {
				ids.add(key.substring(prefix.length()));
			}
		}
		return ids;
	}

	private static int count(String prefix) {
		return ids(prefix).size();
	}

	private static void entry(Parcel reply, String key) {
		write(reply, sData.getOrDefault(key, "-1"));
	}

	private static List<String> fields(String value) {
		List<String> fields = new ArrayList<>();
		Matcher m = FIELD.matcher(value);
		while (m.find()) {
			fields.add(m.group(1) != null ? "\"" + m.group(1) : m.group(2));
		}
		return fields;
	}

	/** 12 or 0x1f is an int, 12L a long, "text" a string, null a null string. */
	private static void write(Parcel p, List<String> fields) {
		for (String f : fields) {
			if (f.startsWith("\"")) {
				p.writeString(f.substring(1));
			} else if (f.equals("null")) {
				p.writeString(null);
			} else if (f.endsWith("L")) {
				p.writeLong(Long.decode(f.substring(0, f.length() - 1)));
			} else {
				p.writeInt(Integer.decode(f));
			}
		}
	}

	private static void write(Parcel p, String value) {
		write(p, fields(value));
	}

	/** Each entry is what arg1 arg2, then the payload: the message type first, then its fields. */
	private static void postEvents(int code) {
		String from = "event." + code;
		List<String> events = new ArrayList<>(sData.subMap(from, true, from + "." + Character.MAX_VALUE, true).values());
		for (String event : events) {
			List<String> fields = fields(event);
			Object payload = null;
			if (fields.size() > 3) {
				Parcel p = Parcel.obtain();
				write(p, fields.subList(3, fields.size()));
				payload = p.marshall();
				p.recycle();
			}
			ReflectionHelpers.callStaticMethod(hidvb.class, "postEventFromNative",
					ClassParameter.from(Object.class, sDvbRef),
					ClassParameter.from(int.class, Integer.decode(fields.get(0))),
					ClassParameter.from(int.class, Integer.decode(fields.get(1))),
					ClassParameter.from(int.class, Integer.decode(fields.get(2))),
					ClassParameter.from(Object.class, payload));
		}
	}
}
