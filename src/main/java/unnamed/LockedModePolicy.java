package unnamed;

/** Caches decoded resources only; decodes from cached resources only. */
final class LockedModePolicy extends ModePolicy {
    @Override
    public boolean accepts(PolicySource source) {
        return false;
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
        return false;
    }
}
