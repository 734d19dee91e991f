package unnamed;

/** Caches remote data and every decoded resource; decodes from both caches. */
final class LenientModePolicy extends ModePolicy {
    @Override
    public boolean accepts(PolicySource source) {
        return source == PolicySource.REMOTE;
    }

    @Override
    public boolean evaluate(boolean introductory, PolicySource source, EncodeStrategy strategy) {
        return source != PolicySource.RESOURCE_DISK_CACHE && source != PolicySource.MEMORY_CACHE;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isDefault() {
        return true;
    }
}
