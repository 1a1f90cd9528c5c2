/*
 * Supplies an expandable list whose group rows show room names from groupArray and whose child
 * rows show device names from childArray, where childArray.get(i) holds the devices of group i.
 * The list view sizes itself through the count and get methods and builds rows through
 * getGroupView and getChildView, reusing inflated layouts when it passes one back.
 */
package zenrivio.mysmarthome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

//房间为组，设备为子项
public class ExpandableAdapter extends BaseExpandableListAdapter {
	private LayoutInflater inflater;
	private List<String> groupArray;
	private List<List<String>> childArray;

	/**
	 * Both lists are kept by reference, so childArray needs an entry for every group index or
	 * getChildrenCount and getChildView throw IndexOutOfBoundsException.
	 */
	public ExpandableAdapter(Context context, List<String> groupArray, List<List<String>> childArray) {
		this.inflater = LayoutInflater.from(context);
		this.groupArray = groupArray;
		this.childArray = childArray;
	}

	public int getGroupCount() {
		return groupArray.size();
	}

	public int getChildrenCount(int groupPosition) {
		return childArray.get(groupPosition).size();
	}

	public Object getGroup(int groupPosition) {
		return groupArray.get(groupPosition);
	}

	public Object getChild(int groupPosition, int childPosition) {
		return childArray.get(groupPosition).get(childPosition);
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Ids are bare positions, so a child id is unique only within its group, which is why
	 * hasStableIds answers false.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public boolean hasStableIds() {
		return false;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// A reused row still holds the old room's text and arrow, so both are set on every call,
		// not only after inflating.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.group, parent, false);
		}
		((TextView)convertView.findViewById(R.id.group_text)).setText(groupArray.get(groupPosition));
		//展开与收起时显示不同的箭头
		((ImageView)convertView.findViewById(R.id.arrow)).setImageResource(isExpanded ? R.drawable.arrowdown : R.drawable.arrow);
		return convertView;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.child, parent, false);
		}
		((TextView)convertView.findViewById(R.id.child_text)).setText(childArray.get(groupPosition).get(childPosition));
		return convertView;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
