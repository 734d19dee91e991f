/*
 * Gson factory that handles only java.sql.Timestamp, by wrapping Gson's own Date adapter.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Timestamp;
import java.util.Date;

public final class TimestampTypeFactory implements TypeAdapterFactory {
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Returning null tells Gson this factory does not handle the type, so Gson tries its other
    // factories.
    if (type.getRawType() != Timestamp.class) {
        return null;
    }
    return (TypeAdapter<T>) new TimestampTypeAdapter(this, gson.getAdapter(Date.class));
  }

}
