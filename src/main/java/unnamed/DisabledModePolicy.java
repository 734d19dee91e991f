package unnamed;

/**
 * Picks by the data's origin: caches remote data, and transformed resources of local data (or of the
 * first load of cached data); decodes from both caches.
 */
final class DisabledModePolicy extends ModePolicy {
    @Override
    public boolean accepts(PolicySource source) {
        return source == PolicySource.REMOTE;
    }

    @Override
    public boolean evaluate(boolean introductory, PolicySource source, EncodeStrategy strategy) {
        return ((introductory && source == PolicySource.DATA_DISK_CACHE) || source == PolicySource.LOCAL)
                && strategy == EncodeStrategy.TRANSFORMED;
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
