/*
 * Converts between lists of SwatchConfig records and SwatchSet objects. toSwatches builds one
 * Swatch per config and uses the shared SPECIAL swatch for special entries. firstOf falls back to
 * a default when the list is empty. toConfig turns a set back into a single config.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ParticleSwatchMapper {
    public static SwatchSet toSwatches(Context context, List<SwatchConfig> configs) {
        List arrayList = new ArrayList();
        for (SwatchConfig config : configs) {
            if (config.special) {
                arrayList.add(Swatch.SPECIAL);
            } else {
                arrayList.add(new Swatch(config.type, config.value));
            }
        }
        return new SwatchSet(context, (Swatch[]) arrayList.toArray(new Swatch[arrayList.size()]));
    }

    public static SwatchConfig firstOf(List<SwatchConfig> list, SwatchConfig defaultConfig) {
        return list.isEmpty() ? defaultConfig : list.get(0);
    }

    public static SwatchConfig toConfig(SwatchSet swatchSet) {
        if (swatchSet.special) {
            // A special set maps to type -3 and value 0 with the special flag on, and the set's
            // own type and value are not read.
            return new SwatchConfig(-3, 0, true);
        }
        return new SwatchConfig(swatchSet.type, swatchSet.value, false);
    }
}
