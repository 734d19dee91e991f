/*
 * Marker interface that extends Animatable without adding any methods.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public interface LoadingAnimatable extends Animatable {

}
