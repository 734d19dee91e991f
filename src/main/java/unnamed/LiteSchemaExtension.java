package unnamed;

/** The extension schema of the lite runtime. */
public final class LiteSchemaExtension extends SchemaExtension<Object> {
}
