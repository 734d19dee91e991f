/*
 * Hands its owner dialog and one fixed app package name to AppShareClickListener.
 */
package unnamed;

public class MessengerClickListener extends AppShareClickListener {
	public MessengerClickListener(VideoDetailsDialog owner) {
		super(owner, "com.facebook.orca");
	}
}
