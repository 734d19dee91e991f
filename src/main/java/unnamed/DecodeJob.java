/*
 * Holds no logic, only two nested enums; reordering their constants changes their ordinals.
 */
package unnamed;

/** The states of an image decode, as EnumSwitchMaps maps them. */
public final class DecodeJob {

    /** Where the decode looks next for its data. */
    public enum Stage {
        INITIALIZE,
        RESOURCE_CACHE,
        DATA_CACHE,
        SOURCE,
        FINISHED
    }

    /** Why the decode runs. */
    public enum RunReason {
        INITIALIZE,
        SWITCH_TO_SOURCE_SERVICE,
        DECODE_DATA
    }
}
