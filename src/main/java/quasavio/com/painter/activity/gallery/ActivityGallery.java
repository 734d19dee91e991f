package quasavio.com.painter.activity.gallery;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityGallery extends AppCompatActivity {
	public static boolean needReloadGallery = false;
	public static boolean needReloadVideos = false;
}
