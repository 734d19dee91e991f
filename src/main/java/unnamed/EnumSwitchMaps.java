/*
 * Tables from enum ordinals to case numbers, built once in the static initializer for
 * EncodeStrategy, DecodeJob.Stage and DecodeJob.RunReason. Each array is sized to its enum's value
 * count at run time, and any slot that is not assigned stays 0. For example,
 * EncodeStrategy.TRANSFORMED gets 2 in the slot its ordinal names.
 */
package unnamed;

public class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$EncodeStrategy = new int[EncodeStrategy.values().length];
    public static final int[] $SwitchMap$unnamed$DecodeJob$Stage;
    public static final int[] $SwitchMap$unnamed$DecodeJob$RunReason;

    static {
        // Each assignment catches NoSuchFieldError, so a constant missing from the enum at run
        // time leaves its slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$unnamed$EncodeStrategy[EncodeStrategy.SOURCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$EncodeStrategy[EncodeStrategy.TRANSFORMED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Created just before its entries are filled, because this static final field must be
        // assigned exactly once in this block.
        $SwitchMap$unnamed$DecodeJob$Stage = new int[DecodeJob.Stage.values().length];
        try {
            $SwitchMap$unnamed$DecodeJob$Stage[DecodeJob.Stage.RESOURCE_CACHE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DecodeJob$Stage[DecodeJob.Stage.DATA_CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DecodeJob$Stage[DecodeJob.Stage.SOURCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DecodeJob$Stage[DecodeJob.Stage.FINISHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DecodeJob$Stage[DecodeJob.Stage.INITIALIZE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$DecodeJob$RunReason = new int[DecodeJob.RunReason.values().length];
        try {
            $SwitchMap$unnamed$DecodeJob$RunReason[DecodeJob.RunReason.INITIALIZE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DecodeJob$RunReason[DecodeJob.RunReason.SWITCH_TO_SOURCE_SERVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DecodeJob$RunReason[DecodeJob.RunReason.DECODE_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
