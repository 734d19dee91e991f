/*
 * Converts an AtomicIntegerArray to and from a JSON array of integers using Gson's streaming
 * reader and writer. Reading collects the values into a list first, because an
 * AtomicIntegerArray's length is fixed when it is created.
 */
package unnamed;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

/** Type adapter for {@link AtomicIntegerArray atomic integer arrays}. */
public final class AtomicIntegerArrayAdapter extends TypeAdapter<AtomicIntegerArray> {

  @Override
  public AtomicIntegerArray read(JsonReader in) throws IOException {
    List<Integer> list = new ArrayList<>();
    in.beginArray();
    while (in.hasNext()) {
      try {
        int i = in.nextInt();
        list.add(i);
      } catch (NumberFormatException e) {
        // A numeric token that cannot be read as an int, such as 1.5 or a value beyond int range,
        // is reported as a JSON parse error.
        throw new JsonParseException(e);
      }
    }
    in.endArray();
    // An empty JSON array gives a zero-length result.
    int length = list.size();
    AtomicIntegerArray array = new AtomicIntegerArray(length);
    for (int i = 0; i < length; ++i) {
      array.set(i, list.get(i));
    }
    return array;
  }

  @Override
  public void write(JsonWriter out, AtomicIntegerArray value) throws IOException {
    out.beginArray();
    for (int i = 0, length = value.length(); i < length; i++) {
      out.value((long) value.get(i));
    }
    out.endArray();
  }
}
