/*
 * Robolectric tests check the home page's expandable room list: room names in order, the collapsed
 * and expanded arrows, the device rows under a room, and which screen a device tap starts. Taps
 * are simulated through the list's flat positions, and the started activity is read back from the
 * shadow.
 */
package zenrivio.mysmarthome;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

//房间与设备列表
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
	/**
	 * Each test gets a fresh home page that has been set up and made visible, so its views can be
	 * measured and laid out.
	 */
	private final HomePage page = Robolectric.buildActivity(HomePage.class).setup().visible().get();
	/**
	 * This runs after page is assigned, because field initializers run in declaration order.
	 */
	private final ExpandableListView list = findList();

	private ExpandableListView findList() {
		ViewGroup content = (ViewGroup)page.findViewById(android.R.id.content);
		// The list is taken as the last child of the content view.
		return (ExpandableListView)content.getChildAt(content.getChildCount() - 1);
	}

	private void layOut() {
		// A fixed 480x2000 measure and layout creates the row views, so getChildAt(row) can reach
		// visible rows by index.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 2000);
	}

	private String rowText(int row, int textId) {
		return ((TextView)list.getChildAt(row).findViewById(textId)).getText().toString();
	}

	private String clickDevice(int room, int device) {
		list.expandGroup(room);
		int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(room, device));
		// Rows the adapter reports as disabled are skipped, the same as a real tap; such taps then
		// start nothing.
		if (list.getAdapter().isEnabled(position)) {	// as a tap on the row does
			list.performItemClick(null, position, 0);
		}
		Intent started = shadowOf(page).getNextStartedActivity();
		// null means the tap started no activity.
		return started == null ? null : started.getComponent().getClassName();
	}

	@Test
	public void roomsOpenToDevicesAndLivingRoomDevicesOpenTheirScreens() {
		String[] rooms = {"客厅", "厨房", "卧室", "书房", "洗手间", "婴儿室", "车库"};
		layOut();
		for (int i = 0; i < rooms.length; i++) {
			assertEquals(rooms[i], rowText(i, R.id.group_text));
		}
		assertEquals(rooms.length, list.getExpandableListAdapter().getGroupCount());
		// Row 2 is the third room, still collapsed, so it shows the plain arrow.
		ImageView arrow = (ImageView)list.getChildAt(2).findViewById(R.id.arrow);
		assertEquals(R.drawable.arrow, shadowOf(arrow.getDrawable()).getCreatedFromResId());

		// Expanding room 2 puts its five devices at rows 3 to 7, just after rooms 0 to 2.
		list.expandGroup(2);
		layOut();
		String[] devices = {"空调", "顶灯", "窗帘", "视频监控", "电风扇"};
		for (int i = 0; i < devices.length; i++) {
			assertEquals(devices[i], rowText(3 + i, R.id.child_text));
		}
		arrow = (ImageView)list.getChildAt(2).findViewById(R.id.arrow);
		assertEquals(R.drawable.arrowdown, shadowOf(arrow.getDrawable()).getCreatedFromResId());

		assertEquals(AirConditionOne.class.getName(), clickDevice(0, 0));
		// Opening a device screen sets fade as the enter animation and hold as the exit animation.
		assertEquals(R.anim.fade, shadowOf(page).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.hold, shadowOf(page).getPendingTransitionExitAnimationResourceId());
		assertEquals(LightActivity.class.getName(), clickDevice(0, 1));
		assertEquals(WindowActivity.class.getName(), clickDevice(0, 2));
	}

	@Test
	public void deviceWithoutScreenOpensNone() {
		// The fourth device of room 0 and the first device of room 2 open nothing.
		assertNull(clickDevice(0, 3));
		assertNull(clickDevice(2, 0));
	}
}
