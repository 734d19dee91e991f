package unnamed;

public abstract class ModePolicy {
    public static final ModePolicy LENIENT = new LenientModePolicy();
    public static final ModePolicy STRICT = new StrictModePolicy();
    public static final ModePolicy RELAXED = new RelaxedModePolicy();
    public static final ModePolicy LOCKED = new LockedModePolicy();
    public static final ModePolicy DISABLED = new DisabledModePolicy();

    public abstract boolean accepts(PolicySource source);

    public abstract boolean evaluate(boolean introductory, PolicySource source, EncodeStrategy strategy);

    public abstract boolean isActive();

    public abstract boolean isDefault();
}
