/*
 * Robolectric tests drive the air conditioner, ceiling light and curtain screens by clicking views
 * and checking texts, toasts, background drawables and window brightness. Helpers start a fully
 * set-up activity, read a TextView's text, identify a background by the resource it was created
 * from, and click a view a set number of times. assertMenu runs last in a test because its second
 * item finishes the activity.
 */
package zenrivio.mysmarthome;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

//空调、顶灯、窗帘
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest {
	/**
	 * setup() takes the activity through create, start and resume, so its listeners are in place
	 * before any click.
	 */
	private static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView)a.findViewById(id)).getText().toString();
	}

	/**
	 * Backgrounds are compared by the drawable resource id they came from, since drawable objects
	 * can't be compared directly.
	 */
	private static int background(Activity a, int id) {
		return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static void click(Activity a, int id, int times) {
		for (int i = 0; i < times; i++) {
			a.findViewById(id).performClick();
		}
	}

	// 帮助 toasts, 返回 closes
	private static void assertMenu(Activity a) {
		// Menu item ids 1 and 2 are the help item, which toasts, and the back item, which finishes
		// the screen.
		shadowOf(a).clickMenuItem(1);
		assertEquals("你点击了帮助", ShadowToast.getTextOfLatestToast());
		shadowOf(a).clickMenuItem(2);
		assertTrue(a.isFinishing());
	}

	@Test
	public void airConditionerControls() {
		AirConditionOne air = start(AirConditionOne.class);
		assertEquals("20", text(air, R.id.temperature));
		assertEquals("℃", text(air, R.id.degree));
		// The temperature digits use a font other than the default one.
		assertNotEquals(Typeface.DEFAULT, ((TextView)air.findViewById(R.id.temperature)).getTypeface());
		assertEquals(R.drawable.button1off, background(air, R.id.button1));

		click(air, R.id.button1, 1);
		assertEquals(R.drawable.button1on, background(air, R.id.button1));
		// Starting from 20, two steps up and one down leave 21.
		click(air, R.id.temp_up_button, 2);
		click(air, R.id.temp_down_button, 1);
		assertEquals("21", text(air, R.id.temperature));
		click(air, R.id.speed_up_button, 1);
		assertEquals("风速  中", text(air, R.id.wind_display));
		click(air, R.id.speed_up_button, 1);
		assertEquals("风速  高", text(air, R.id.wind_display));
		// Wind speed steps low, mid, high; two steps down from high come back to low.
		click(air, R.id.speed_down_button, 2);
		assertEquals("风速  低", text(air, R.id.wind_display));
		// Mode starts at 制冷 and cycles through 除湿, 制热 and 通风 back to 制冷, so four taps end where
		// they began.
		for (String mode : new String[] {"除湿", "制热", "通风", "制冷"}) {
			click(air, R.id.mode_button, 1);
			assertEquals(mode, text(air, R.id.mode_display));
		}
		click(air, R.id.time_button, 1);
		assertEquals("24小时后关闭", ShadowToast.getTextOfLatestToast());
		click(air, R.id.oriention, 1);
		assertEquals("风向", ShadowToast.getTextOfLatestToast());
		click(air, R.id.health_button, 1);
		assertEquals("健康", ShadowToast.getTextOfLatestToast());
		assertMenu(air);
	}

	@Test
	public void airConditionerTemperatureStopsAt16And32() {
		AirConditionOne air = start(AirConditionOne.class);
		click(air, R.id.button1, 1);
		// Twenty steps from 20 would reach 40 and then 0, but the value stops at 32 going up and
		// at 16 going down.
		click(air, R.id.temp_up_button, 20);
		assertEquals("32", text(air, R.id.temperature));
		click(air, R.id.temp_down_button, 20);
		assertEquals("16", text(air, R.id.temperature));
	}

	@Test
	public void airConditionerControlsDoNothingWhileOff() {
		AirConditionOne air = start(AirConditionOne.class);
		// Two taps switch the unit on and then off again, so the clicks that follow run while it
		// is off.
		click(air, R.id.button1, 2);
		assertEquals(R.drawable.button1off, background(air, R.id.button1));
		click(air, R.id.temp_up_button, 1);
		click(air, R.id.speed_up_button, 1);
		click(air, R.id.mode_button, 1);
		assertEquals("20", text(air, R.id.temperature));
		assertEquals("风速  低", text(air, R.id.wind_display));
		assertEquals("制冷", text(air, R.id.mode_display));
	}

	@Test
	public void airConditionerTimerCountsDownToOffThenStartsOver() {
		AirConditionOne air = start(AirConditionOne.class);
		// The timer works without switching the unit on. Tap 1 shows 24 hours and each tap counts
		// one hour down, so tap 24 shows 1 hour, tap 25 shows 定时关 and tap 26 starts over at 24.
		click(air, R.id.time_button, 24);
		assertEquals("1小时后关闭", ShadowToast.getTextOfLatestToast());
		click(air, R.id.time_button, 1);
		assertEquals("定时关", ShadowToast.getTextOfLatestToast());
		click(air, R.id.time_button, 1);
		assertEquals("24小时后关闭", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lightSwitchesAndSetsBrightnessWhileOn() {
		LightActivity light = start(LightActivity.class);
		assertEquals(R.drawable.buttonoff, background(light, R.id.onoff_button));
		click(light, R.id.onoff_button, 1);
		assertEquals(R.drawable.buttonon, background(light, R.id.onoff_button));
		((SeekBar)light.findViewById(R.id.lightseekBar)).setProgress(40);
		// setProgress(40) fires the listener; 40 over the bar's maximum gives 0.4.
		assertEquals(0.4f, light.getWindow().getAttributes().screenBrightness, 0.001f);
		click(light, R.id.onoff_button, 1);
		assertEquals(R.drawable.buttonoff, background(light, R.id.onoff_button));
	}

	@Test
	public void lightSeekBarDoesNothingWhileOff() {
		LightActivity light = start(LightActivity.class);
		// The initial brightness is read first, so the check holds whatever value the window
		// starts with.
		float before = light.getWindow().getAttributes().screenBrightness;
		((SeekBar)light.findViewById(R.id.lightseekBar)).setProgress(40);
		assertEquals(before, light.getWindow().getAttributes().screenBrightness, 0f);
	}

	@Test
	public void curtainFlipsImageOnEachTap() {
		WindowActivity window = start(WindowActivity.class);
		// The curtain has no on/off state to guard taps; each tap simply swaps between windowrelax
		// and windowpress.
		assertEquals(R.drawable.windowrelax, background(window, R.id.window_button));
		click(window, R.id.window_button, 1);
		assertEquals(R.drawable.windowpress, background(window, R.id.window_button));
		click(window, R.id.window_button, 1);
		assertEquals(R.drawable.windowrelax, background(window, R.id.window_button));
		assertMenu(window);
	}
}
