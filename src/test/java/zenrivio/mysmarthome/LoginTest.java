/*
 * Robolectric tests cover the login screen, the loading screen and the saved login in the UserInfo
 * preferences, against an HTTPS home server started on port 443 for every test. Helpers start
 * LoginActivity with an errorValue extra, fill and submit the form, and poll the main looper until
 * a screen starts or time runs out. Tests that reach LoadActivity depend on the server answering,
 * and noServerReturnsFailToConnection shows that with the server gone the result is errorValue 3.
 */
package zenrivio.mysmarthome;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import homeserver.HomeServer;

import java.nio.file.Path;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

//登录、记住密码、自动登录，以及与家庭服务器（stubs/ 中的替身）的验证
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		// The server reads its user data from users.txt, so each test starts with the same
		// answers.
		server = HomeServer.start(443, Path.of("stubs/homeserver/users.txt"));
	}

	@After
	public void stopServer() {
		// stop(0) closes the server at once, without waiting for open exchanges.
		server.stop(0);
	}

	private static SharedPreferences userInfo() {
		// The tests read and seed the saved account, autoLogin and isAuto values in this
		// preference file.
		return RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
	}

	private static LoginActivity startLogin(int errorValue) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
		// errorValue 0 is a normal start; values 1 to 5 are results passed back from the loading
		// screen.
		return Robolectric.buildActivity(LoginActivity.class, intent.putExtra("errorValue", errorValue)).setup().get();
	}

	private static Intent login(LoginActivity activity, String user, String password, boolean remember, boolean auto) {
		((EditText)activity.findViewById(R.id.UsernameText)).setText(user);
		((EditText)activity.findViewById(R.id.PassWordText)).setText(password);
		((CheckBox)activity.findViewById(R.id.remPassword)).setChecked(remember);
		((CheckBox)activity.findViewById(R.id.autoLogin)).setChecked(auto);
		activity.findViewById(R.id.loginButton).performClick();
		// null when the click started nothing, for example when a field is empty.
		return shadowOf(activity).getNextStartedActivity();
	}

	// the screen that the activity starts within the given time, idling the main looper meanwhile
	private static Intent awaitStarted(Activity activity, long millis) throws InterruptedException {
		// Idling the main looper runs what background work posted back to it; the loop checks
		// every 100 ms and gives null once the time is up.
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(100)) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent started = shadowOf(activity).getNextStartedActivity();
			if (started != null) {
				return started;
			}
		}
		return null;
	}

	private static Intent loadIntent(String user, String password) {
		return new Intent(RuntimeEnvironment.getApplication(), LoadActivity.class)
				.putExtra("usern", user).putExtra("pass", password);
	}

	private static Intent load(String user, String password, long millis) throws InterruptedException {
		return awaitStarted(Robolectric.buildActivity(LoadActivity.class, loadIntent(user, password)).setup().get(), millis);
	}

	@Test
	public void launcherLogsInThroughServerToHomePage() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
		assertEquals(LoginActivity.class.getName(), launcher.activityInfo.name);
		assertEquals(R.drawable.icon, launcher.activityInfo.applicationInfo.icon);

		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, main).setup().get();
		RoboMenu menu = new RoboMenu(activity);
		// The options menu is built by hand on a RoboMenu to check that it includes menu_settings.
		activity.onCreateOptionsMenu(menu);
		assertNotNull(menu.findItem(R.id.menu_settings));

		Intent load = login(activity, "alice", "alice123", false, false);
		assertEquals(LoadActivity.class.getName(), load.getComponent().getClassName());
		assertEquals("alice", load.getStringExtra("usern"));
		assertEquals("alice123", load.getStringExtra("pass"));

		Intent home = awaitStarted(Robolectric.buildActivity(LoadActivity.class, load).setup().get(), 5000);
		assertEquals(HomePage.class.getName(), home.getComponent().getClassName());
		// The plug extra is the server's JSON array; alice has two plugs, so it has length 2.
		assertEquals(2, new JSONArray(home.getStringExtra("plug")).length());
	}

	@Test
	public void emptyFieldIsToastedAndNothingStarts() {
		LoginActivity activity = startLogin(0);
		assertNull(login(activity, "", "secret", false, false));
		assertEquals("Please input user name", ShadowToast.getTextOfLatestToast());
		// A password of a single space counts as empty.
		assertNull(login(activity, "alice", " ", false, false));
		assertEquals("Please input password", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rememberedLoginFillsNextStartAndLogsInByItself() throws Exception {
		// screens back from an error (5 clears nothing) don't log in by themselves, so only the next start does
		login(startLogin(5), "alice", "alice123", true, true);

		// A normal start with the saved login fills the form, ticks both boxes and starts loading
		// within 3 seconds without a tap.
		LoginActivity next = startLogin(0);
		assertEquals("alice", ((EditText)next.findViewById(R.id.UsernameText)).getText().toString());
		assertEquals("alice123", ((EditText)next.findViewById(R.id.PassWordText)).getText().toString());
		assertTrue(((CheckBox)next.findViewById(R.id.remPassword)).isChecked());
		assertTrue(((CheckBox)next.findViewById(R.id.autoLogin)).isChecked());
		Intent load = awaitStarted(next, 3000);
		assertEquals(LoadActivity.class.getName(), load.getComponent().getClassName());
		assertEquals("alice", load.getStringExtra("usern"));

		// Logging in with remember off removes the saved account.
		login(startLogin(5), "alice", "alice123", false, false);
		assertFalse(userInfo().contains("account"));
	}

	@Test
	public void errorOnReturnIsToasted() {
		// Messages are indexed by error value; 0 and 4 have no message and are not checked.
		String[] messages = {null, "User not exist", "Wrong password", "Fail to connection", null, "Has no plug"};
		for (int error : new int[] {1, 2, 3, 5}) {
			startLogin(error);
			assertEquals(messages[error], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void savedLoginIsClearedOnWrongUserOrPasswordAndOnFailureUnlessAutoLogin() {
		// error value -> whether the saved login goes, with auto-login off and on
		int[][] cases = {{1, 1, 1}, {2, 1, 1}, {3, 1, 0}, {4, 1, 0}, {5, 0, 0}};
		// Each row is {error value, cleared with auto-login off, cleared with auto-login on}; for
		// example {3, 1, 0} means a connection failure clears the saved login only when auto-login
		// is off.
		for (int[] c : cases) {
			for (int auto = 0; auto < 2; auto++) {
				userInfo().edit().putString("account", "alice").putBoolean("autoLogin", auto == 1)
						.putBoolean("isAuto", auto == 1).commit();
				startLogin(c[0]);
				assertEquals("error " + c[0] + " auto " + auto, c[1 + auto] == 1, !userInfo().contains("account"));
			}
		}
	}

	@Test
	public void eachServerAnswerLeadsWhereLoadActivitySendsIt() throws Exception {
		// The server answers "1" for an unknown user, "0" for a wrong password and "2" for a user
		// without plugs, which come back as error values 1, 2 and 5.
		assertEquals(1, load("nobody", "x", 5000).getIntExtra("errorValue", 0));
		assertEquals(2, load("alice", "wrong", 5000).getIntExtra("errorValue", 0));
		assertEquals(5, load("carol", "carol123", 5000).getIntExtra("errorValue", 0));
		Intent browser = load("bob", "bob123", 5000);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		// A user with plugs may instead lead to a browser view of this address.
		assertEquals("http://www.baidu.com", browser.getDataString());
	}

	@Test
	public void noServerReturnsFailToConnection() throws Exception {
		// Stopping the server first makes the connection fail.
		server.stop(0);
		Intent back = load("alice", "alice123", 5000);
		assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(3, back.getIntExtra("errorValue", 0));
	}

	@Test
	public void cancelReturnsWith4AndTwelveTicksWithoutAnswerWith3UnlessLeftWithBack() throws Exception {
		// With an empty user and password no request is sent.
		Intent intent = loadIntent("", "");
		LoadActivity activity = Robolectric.buildActivity(LoadActivity.class, intent).setup().get();
		activity.findViewById(R.id.cancelButton).performClick();
		// Cancel returns to login with error value 4.
		assertEquals(4, shadowOf(activity).getNextStartedActivity().getIntExtra("errorValue", 0));

		// an empty login sends no request, so the timer runs out; of two such screens the one left with back starts nothing
		ActivityController<LoadActivity> left = Robolectric.buildActivity(LoadActivity.class, intent).setup();
		left.get().onBackPressed();
		// The back press and the full teardown come before the timed load, so only the new screen
		// can start anything.
		left.pause().stop().destroy();
		long start = System.currentTimeMillis();
		assertEquals(3, load("", "", 15000).getIntExtra("errorValue", 0));
		// The timeout takes at least 11 seconds; 15 are allowed.
		assertTrue(System.currentTimeMillis() - start >= 11000);
		// The screen cancelled earlier starts nothing more.
		assertNull(awaitStarted(activity, 1500));
	}
}
