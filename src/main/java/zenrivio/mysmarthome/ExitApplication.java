/*
 * A single eagerly created instance collects Activity references in a LinkedList as callers
 * register them through addActivity.
 */
package zenrivio.mysmarthome;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

//保存应用中打开的Activity
public class ExitApplication {
	private static ExitApplication instance = new ExitApplication();
	private List<Activity> activityList = new LinkedList<Activity>();

	public static ExitApplication getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}
}
