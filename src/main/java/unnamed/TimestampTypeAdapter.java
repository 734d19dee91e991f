/*
 * A Gson adapter that hands Timestamp JSON to a Date adapter. Writing passes the Timestamp as the
 * Date it extends, and reading wraps the parsed Date's milliseconds in a new Timestamp.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/** Reads and writes a Timestamp through the Date adapter of the Gson that made the factory. */
public final class TimestampTypeAdapter extends TypeAdapter<Timestamp> {
  public final TimestampTypeFactory factory;
  public final TypeAdapter<Date> dateAdapter;

  public TimestampTypeAdapter(TimestampTypeFactory factory, TypeAdapter<Date> dateAdapter) {
    this.factory = factory;
    this.dateAdapter = dateAdapter;
  }

  @Override
  public Timestamp read(JsonReader in) throws IOException {
    Date date = dateAdapter.read(in);
    // A JSON null read as a null Date stays null; precision below a millisecond is not kept.
    return date == null ? null : new Timestamp(date.getTime());
  }

  @Override
  public void write(JsonWriter out, Timestamp value) throws IOException {
    dateAdapter.write(out, value);
  }
}
