/*
 * A plain mutable row model whose isRead the click listeners set to true when its row is opened.
 */
package app.common.support;

/**
 * One row of a tutorial or program list: its title and whether it has been opened.
 */
public class TutorialItem {
	public String title;
	public boolean isRead;

	public TutorialItem(String title, boolean isRead) {
		this.title = title;
		this.isRead = isRead;
	}
}
