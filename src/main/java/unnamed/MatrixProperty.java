package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

/** Write-only property that applies a matrix to an image view. */
public final class MatrixProperty extends Property<ImageView, Matrix> {
    public MatrixProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public Matrix get(ImageView object) {
        // Always null, so the matrix is never read back. Animations using this property need
        // explicit start values.
        return null;
    }

    @Override
    public void set(ImageView object, Matrix value) {
        MatrixUtils.setMatrix(object, value);
    }
}
