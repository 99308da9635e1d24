/*
 * Row model for the option list: the label shown and the actionType that picks its click handler.
 */
package unnamed;

import cqmsw.zsq.client3790805.OptionListActivity;

public final class OptionItem {
	public OptionItem(OptionListActivity optionListActivity, String label, int actionType){
		this.label = label;
		this.actionType = actionType;
	}
	String label = "";
	int actionType = 0;
}
