package unnamed;

/** How a resource of type B is shown once loaded; the default shows it as is. */
public class TranscodeOptions<A, B> {
}
