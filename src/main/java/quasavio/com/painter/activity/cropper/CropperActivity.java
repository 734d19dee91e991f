/*
 * Does all its work in onCreate and finishes at once, so the caller gets either RESULT_OK with a
 * file path or the default cancelled result.
 */
package quasavio.com.painter.activity.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import unnamed.Logger;

/**
 * Crops the picture at the content URI in "absPath" to a centred square (the canvas is square), writes it as
 * a PNG in the cache and answers with its path in "output". A picture it can't read ends it with no result.
 */
public class CropperActivity extends AppCompatActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try (InputStream in = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("absPath")))) {
			Bitmap picture = BitmapFactory.decodeStream(in);
			// The side is the shorter edge, and the offsets centre the square. For a 1200x800
			// picture the side is 800 and the crop starts at x=200, y=0.
			int side = Math.min(picture.getWidth(), picture.getHeight());
			Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side);
			// The file name never changes, so each crop overwrites the one before.
			File output = new File(getCacheDir(), "background.png");
			try (FileOutputStream out = new FileOutputStream(output)) {
				square.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			setResult(RESULT_OK, new Intent().putExtra("output", output.getAbsolutePath()));
		} catch (Exception e) {
			Logger.log("CropperActivity", e.toString());
		}
		finish();
	}
}
