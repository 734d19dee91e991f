/*
 * Gson adapter that reads a JSON number, or null, as a Float and writes any Number through
 * unchanged.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class FloatTypeAdapter extends TypeAdapter<Number> {

	@Override
	public Number read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		}
		// Narrowing the double to a float loses precision; for example, 0.1 is read back as 0.1f.
		return (float)in.nextDouble();
	}

	@Override
	public void write(JsonWriter out, Number value) throws IOException {
		out.value(value);
	}

}
