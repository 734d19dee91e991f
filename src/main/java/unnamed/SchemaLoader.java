/*
 * Holds a lite schema that is always present and a full schema loaded once by reflection during
 * class initialization. fullSchema throws IllegalStateException if that load produced null, while
 * liteSchema just returns its constant.
 */
package unnamed;

public final class SchemaLoader {
    public static final SchemaExtension<?> FULL_SCHEMA;
    public static final SchemaExtension<?> LITE_SCHEMA = new LiteSchemaExtension();

    public static SchemaExtension<?> fullSchema() {
        SchemaExtension schema = FULL_SCHEMA;
        if (schema == null) {
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
        }
        return schema;
    }

    public static SchemaExtension<?> liteSchema() {
        return LITE_SCHEMA;
    }

    // Returns null when the full runtime is not on the classpath.
    public static SchemaExtension<?> loadFullSchema() {
        try {
            // A missing class, a missing no-argument constructor, a throwing constructor and a
            // failed cast all end in the catch below.
            return (SchemaExtension) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }

    static {
        FULL_SCHEMA = loadFullSchema();
    }
}
