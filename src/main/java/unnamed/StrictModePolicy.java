package unnamed;

/** Caches nothing and decodes from no cache. */
final class StrictModePolicy extends ModePolicy {
    @Override
    public boolean accepts(PolicySource source) {
        return false;
    }

    @Override
    public boolean evaluate(boolean introductory, PolicySource source, EncodeStrategy strategy) {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isDefault() {
        return false;
    }
}
