package unnamed;

/** Options handed through to decoders and encoders. */
public final class EncodeOptions {
}
