/*
 * Robolectric tests for Gson type adapters and factories, protobuf-lite message round trips, the
 * schema loader, and a wrapper that prefixes the primary primitive's output. Each adapter and
 * message is checked by serializing and parsing back, and byte arrays are compared exactly as
 * given.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.proto.*;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.subtle.Bytes;
import com.google.gson.*;

import java.sql.Timestamp;
import java.util.concurrent.atomic.AtomicIntegerArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataFormatsTest {

	/**
	 * Its constructor throws. If construct() returns an instance anyway, ReflectiveInstanceCreator
	 * must create objects without running this constructor.
	 */
	static class NoConstructor {
		NoConstructor() {
			throw new AssertionError();
		}
	}

	@Test
	public void gsonAdaptersRoundTrip() throws Exception {
		AtomicIntegerArrayAdapter ints = new AtomicIntegerArrayAdapter();
		// Whitespace is dropped on output. A non-integer element is rejected with
		// JsonParseException.
		assertEquals("[1,-2,3]", ints.toJson(ints.fromJson("[1, -2, 3]")));
		try {
			ints.fromJson("[1,2.5]");
			fail();
		} catch (JsonParseException expected) {
		}
		FloatTypeAdapter floats = new FloatTypeAdapter();
		assertEquals(1.25f, floats.fromJson("1.25"));
		assertEquals("1.25", floats.toJson(1.25f));
		// JSON null parses to a Java null instead of failing.
		assertNull(floats.fromJson("null"));

		// The factory supplies TimestampTypeAdapter for Timestamp, and a round trip keeps the
		// exact milliseconds.
		Gson gson = new GsonBuilder().registerTypeAdapterFactory(new TimestampTypeFactory()).create();
		assertTrue(gson.getAdapter(Timestamp.class) instanceof TimestampTypeAdapter);
		Timestamp time = new Timestamp(1600000000000L);
		assertEquals(time, gson.fromJson(gson.toJson(time), Timestamp.class));
		assertNull(gson.fromJson("null", Timestamp.class));

		assertTrue(new ReflectiveInstanceCreator(null, NoConstructor.class, NoConstructor.class).construct()
				instanceof NoConstructor);
	}

	@Test
	public void protoMessagesBuildSerializeAndParse() throws Exception {
		byte[] params = {8, 3, 16, 32};
		// Parsing these bytes and serializing again gives identical bytes. An enum number with no
		// constant parses as UNRECOGNIZED rather than throwing.
		StatusMessage status = StatusMessage.getDefaultInstance().getParserForType().parseFrom(params);
		assertEquals(HashType.SHA256, status.getStatus());
		assertEquals(32, status.getValue());
		assertArrayEquals(params, status.toByteArray());
		assertEquals(HashType.UNRECOGNIZED, StatusMessage.getDefaultInstance().getParserForType()
				.parseFrom(new byte[]{8, 99}).getStatus());

		ProtoMessage key = ProtoMessage.newBuilder().setHeader(status)
				.setPayload(ByteString.copyFromUtf8("key")).setVersion(7).build();
		// fromBytes rebuilds an equal message, including the version.
		assertEquals(key, ProtoMessage.fromBytes(key.toByteString()));
		assertEquals(7, ProtoMessage.fromBytes(key.toByteString()).getVersion());

		byte[] data = {10, 1, 'k', 18, 2, 1, 2, 24, 5};
		LabeledDataMessage keyData = LabeledDataMessage.getDefaultInstance().getParserForType().parseFrom(data);
		assertEquals("k", keyData.getLabel());
		assertArrayEquals(data, keyData.toByteArray());

		// Every field survives a round trip, including a false flag and code 4, as the combined
		// string "s4false" shows.
		RecordMessage record = RecordMessage.newBuilder().setName("n").setTitle("t").setSubtitle("s")
				.setCode(4).setFlag(false).build();
		RecordMessage parsedRecord = RecordMessage.getDefaultInstance().getParserForType()
				.parseFrom(record.toByteArray());
		assertEquals(record, parsedRecord);
		assertEquals("s4false", parsedRecord.getSubtitle() + parsedRecord.getCode() + parsedRecord.getFlag());

		// The lite schema is available, while asking for the full schema throws
		// IllegalStateException.
		assertTrue(SchemaLoader.liteSchema() instanceof LiteSchemaExtension);
		try {
			SchemaLoader.fullSchema();
			fail();
		} catch (IllegalStateException expected) {
		}
	}

	/**
	 * Builds a set with one enabled primary key, id 5, whose primitive appends byte 9 to its
	 * input. It then wraps the set and transforms {7}.
	 */
	private static byte[] wrapAndRun(OutputPrefixType type) throws Exception {
		PrimitiveSet<Transformer> set = PrimitiveSet.newPrimitiveSet(Transformer.class);
		set.setPrimary(set.addPrimitive(in -> Bytes.concat(in, new byte[]{9}), Keyset.Key.newBuilder()
				.setKeyId(5).setStatus(KeyStatusType.ENABLED).setOutputPrefixType(type).build()));
		return ((Transformer) new MacWrapper().wrap(set)).transform(new byte[]{7});
	}

	@Test
	public void macWrapperPrefixesPrimaryOutput() throws Exception {
		// The expected output differs for each prefix type and is compared byte for byte.
		assertArrayEquals(new byte[]{1, 0, 0, 0, 5, 7, 9}, wrapAndRun(OutputPrefixType.TINK));
		assertArrayEquals(new byte[]{0, 0, 0, 0, 5, 7, 0, 9}, wrapAndRun(OutputPrefixType.LEGACY));
	}
}
