package unnamed;

/** A protobuf extension schema, as SchemaLoader hands it out. */
public abstract class SchemaExtension<T> {
}
