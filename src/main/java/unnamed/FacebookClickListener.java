/*
 * Share listener fixed to the com.facebook.katana package.
 */
package unnamed;

public class FacebookClickListener extends AppShareClickListener {
	public FacebookClickListener(VideoDetailsDialog owner) {
		super(owner, "com.facebook.katana");
	}
}
