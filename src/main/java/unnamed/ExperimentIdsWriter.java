/*
 * Writes the experiment id list into the JSON object passed to apply as one comma-joined string,
 * so ids a and b become "a,b"; a JSONException is logged rather than rethrown.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExperimentIdsWriter implements Signal {

    public List<String> experimentIds;

    public ExperimentIdsWriter(List<String> experimentIds) {
        this.experimentIds = experimentIds;
    }

    @Override
    public final void apply(Object json) {
        JSONObject jsonObject = (JSONObject) json;
        try {
            jsonObject.put("", TextUtils.join(",", experimentIds));
        } catch (JSONException e) {
            AdsLogger.error("Failed putting experiment ids.");
        }
    }

}
