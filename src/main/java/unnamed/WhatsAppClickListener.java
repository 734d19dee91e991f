/*
 * Fixes the target app package for the shared app-share click handling.
 */
package unnamed;

public class WhatsAppClickListener extends AppShareClickListener {
	public WhatsAppClickListener(VideoDetailsDialog owner) {
		super(owner, "com.whatsapp");
	}
}
