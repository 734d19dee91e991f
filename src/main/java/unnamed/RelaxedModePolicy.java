package unnamed;

/** Caches the data as retrieved, not decoded resources; decodes from cached data only. */
final class RelaxedModePolicy extends ModePolicy {
    @Override
    public boolean accepts(PolicySource source) {
        return source != PolicySource.DATA_DISK_CACHE && source != PolicySource.MEMORY_CACHE;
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
        return true;
    }
}
