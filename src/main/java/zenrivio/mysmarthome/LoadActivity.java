/*
 * Checks the credentials passed from the login screen against a server while showing a waiting
 * screen. A background thread waits one second, posts the user name and password, and reads the
 * body as text. It then maps the reply either to a numeric error code sent back to LoginActivity
 * or to a navigation step. A one-second timer feeds a main-thread handler that gives up after 12
 * ticks. The cancel button also returns with its own code. The timer must be cancelled on every
 * exit path so no further ticks arrive.
 */
package zenrivio.mysmarthome;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;

public class LoadActivity extends Activity {

	private HttpClient httpclient;
	private HttpPost httppost;
	private HttpResponse response = null;
	private String userName;
	private String passWord;
	private String result;
	private Handler handler;
	private Timer timer;
	private Button cancel;
	/**
	 * Number of timer ticks received so far; the 12th tick, about 12 seconds after start, abandons
	 * the attempt.
	 */
	private int count = 0;
	/**
	 * Built once here; launchLoginActivity overwrites the errorValue extra with the real code
	 * before starting it.
	 */
	private Intent login;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window win = getWindow();
		win.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.load);
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,R.drawable.icon);
		ExitApplication.getInstance().addActivity(this);

		Intent intent = getIntent();
		// The extra keys must match the ones LoginActivity.launchLoadActivity puts.
		userName = intent.getStringExtra("usern").toString();
		passWord = intent.getStringExtra("pass").toString();
		login = new Intent(this,LoginActivity.class);
		login.putExtra("errorValue", -1);

		// Login performs blocking network I/O, so it runs off the main thread after a one-second
		// delay; any exception it throws is silently dropped.
		Thread nth = new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(1000);
					Login();
				} catch (Exception e) {
				}
			}
		});
		nth.start();

		// gives up after 12 ticks of the timer and returns to the login screen
		handler = new Handler() {
			public void handleMessage(Message msg) {

				switch (msg.what) {
				case 1:
					// Ticks arrive once per second from the TimerTask. On the 12th, login is
					// reopened with code 3, which LoginActivity shows as a connection failure, and
					// then the process is ended.
					count += 1;
					if (count == 12) {
						launchLoginActivity(3);
						android.os.Process.killProcess(android.os.Process.myPid());
					}
					break;

				default:
					break;
				}
				super.handleMessage(msg);
			}
		};

		TimerTask taskF = new TimerTask() {
			public void run() {
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
			}
		};

		// A daemon timer whose task only posts messages, so the counting itself happens on the
		// main thread, where the handler was created.
		timer = new Timer(true);
		timer.schedule(taskF, 1000, 1000);



		cancel = (Button)this.findViewById(R.id.cancelButton);
		cancel.getBackground().setAlpha(150); 

		cancel.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				// Code 4 marks a user cancel; LoginActivity shows no toast for it but may clear
				// saved preferences.
				launchLoginActivity(4);
				android.os.Process.killProcess(android.os.Process.myPid());	
			}
		});

	}


	/**
	 * Returns true whenever execute produced any response, whatever its HTTP status; every
	 * exception maps to false. The response is kept in a field for getResult to read.
	 */
	public boolean IsConnection(String username,String password) {
		boolean isConnection = true;

		List<NameValuePair> nameP = new ArrayList<NameValuePair>();
		nameP.add(new BasicNameValuePair("usr",username));//添加用户名
		nameP.add(new BasicNameValuePair("pass",password));//添加密码

		try {		
			httpclient = new DefaultHttpClient();
			httppost = new HttpPost("https://www.homeservice.example/selectusr.php");
			httppost.setEntity(new UrlEncodedFormEntity(nameP));//添加请求参数
			response = httpclient.execute(httppost);//执行连接和响应	
		} catch(ClientProtocolException e){
			response = null;
		} catch (IOException e1) {
			response = null;
		} catch (Exception e) {
			Log.e("Log_tag", "Error in http connection:" + e.getMessage());
			response = null;
		}

		if(response == null)
			isConnection = false;

		return isConnection;
	}


	/**
	 * Requires a prior successful IsConnection, since it reads the response field. Lines are
	 * joined with newlines and trimmed, so a body of "1\n" yields "1". On any error it returns "",
	 * which Login then fails to parse as JSON and reports as code 3.
	 */
	public String  getResult(){
		String result = "";
		HttpEntity entity = response.getEntity();//获取响应实体
		try {
			InputStream is = entity.getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			is.close();            
			result = sb.toString().trim();  
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			httpclient.getConnectionManager().shutdown();
			e.printStackTrace();
		} catch (Exception e) {
			Log.e("Log_tag", "Error converting result:" + e.getMessage());
		}

		return result;
	}


	public void Login() {

		// If either value is empty, nothing is sent and nothing is launched; only the 12-tick
		// timeout then leaves this screen.
		if (!userName.equals("") && !passWord.equals("")) {
			boolean conn = IsConnection(userName,passWord);
			if(conn) {

				result = getResult();

				// Plain replies map to LoginActivity codes: "1" becomes 1 (user not found), "0"
				// becomes 2 (wrong password) and "2" becomes 5 (no plug).
				if(result.equals("1")){
					launchLoginActivity(1);
				}else if(result.equals("0")){
					launchLoginActivity(2);	
				}else if(result.equals("2")){
					launchLoginActivity(5);	
				}else{

					try {
						JSONArray jArray = new JSONArray(result);
						// A one-element array opens an external web page; any other length opens
						// HomePage with the raw reply as the "plug" extra. getJSONObject(0) throws
						// if that element is not an object, which lands in the catch and sends
						// code 3.
						if(jArray.length() == 1){
							jArray.getJSONObject(0);

							String url = "http://www.baidu.com";
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
							intent.setData(Uri.parse(url));
							startActivity(intent);

						}else{

							launchHomePage();
						}

					} catch (JSONException e) {
						e.printStackTrace();
						launchLoginActivity(3);
					}

					// Only the JSON branch reaches here; the plain-code branches already cancel
					// the timer and finish inside launchLoginActivity.
					timer.cancel();
					finish();
				}
			} else {		

				launchLoginActivity(3);

			}
		}

	}

	/**
	 * Stops the timer so no more tick messages are posted after this activity is gone.
	 */
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

	protected void launchLoginActivity(int errorvalue) {
		login.putExtra("errorValue",errorvalue);
		login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
		startActivity(login);
		timer.cancel();
		finish();
	}

	protected void launchHomePage() {


		Intent plug = new Intent(this,HomePage.class);
		plug.putExtra("plug",result);
		plug.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
		startActivity(plug);

	}




}
