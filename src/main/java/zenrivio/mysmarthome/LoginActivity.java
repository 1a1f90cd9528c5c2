/*
 * Runs the login screen and the saved-credential preferences around it. On start, it fills the
 * fields from the "UserInfo" preferences and shows any error code sent back by LoadActivity, which
 * may clear those preferences. It then copies the auto-login setting into "isAuto" and, after one
 * second, may launch LoadActivity automatically. Both the login button and auto-login go through
 * launchLoadActivity. That method validates input, saves or wipes the preferences, and passes the
 * credentials on.
 */
package zenrivio.mysmarthome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

public class LoginActivity extends Activity {
	private EditText usernameT;
	private EditText passwordT;
	private CheckBox remPass;
	private CheckBox autoL;
	private Button loginB;
	private Button backB;
	private SharedPreferences sp;
	private String username;
	private String password;
	private Intent load;
	/**
	 * Taken from the launching intent; it is 0 when opened without the extra, and auto-login
	 * proceeds only on 0.
	 */
	private int errorvalue;
	private Button exitAll;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Window win = getWindow();
		win.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.login);
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,R.drawable.icon);
		ExitApplication.getInstance().addActivity(this);

		usernameT = (EditText)this.findViewById(R.id.UsernameText);
		passwordT = (EditText)this.findViewById(R.id.PassWordText);
		remPass = (CheckBox)this.findViewById(R.id.remPassword);
		autoL = (CheckBox)this.findViewById(R.id.autoLogin);
		loginB = (Button)this.findViewById(R.id.loginButton);
		backB = (Button)this.findViewById(R.id.backButton);
		loginB.getBackground().setAlpha(150); 
		backB.getBackground().setAlpha(150); 

		// Must run before the auto-login thread reads autoL, so the checkbox reflects the stored
		// setting.
		InitConfig();
		
		Intent intent = getIntent();
		errorvalue = intent.getIntExtra("errorValue", 0);
		
		// Codes 1..5 come from LoadActivity; 0 also reaches showMessage, but it shows no toast and
		// clears nothing there.
		if(errorvalue != -1){
			showMessage(errorvalue);
		}
		
		// Runs after showMessage, so showMessage reads the isAuto stored by the previous start; if
		// showMessage cleared the file, this writes false.
		SetIsAuto();
		

		// Returning from LoadActivity always carries a nonzero code, so auto-login fires only on a
		// fresh start and cannot loop after a failure.
		Thread nth = new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(1000);

					if (autoL.isChecked()){
						if(errorvalue == 0)
							runOnUiThread(new Runnable() {
								public void run() {
									launchLoadActivity();
								}
							});
					}
				} catch (Exception e) {
				}
			}
		});
		nth.start();


		loginB.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				launchLoadActivity();
			}
		});

		backB.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				LoginActivity.this.finish();
			}
		});

	}

	public void showMessage(int evalue) {
		sp = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		boolean autoCheck = sp.getBoolean("isAuto",false);
		
		if(evalue == 1) {
			
			Toast.makeText(LoginActivity.this,"User not exist", Toast.LENGTH_SHORT).show(); 
		}
		else if(evalue == 2) {
			
			Toast.makeText(LoginActivity.this,"Wrong password", Toast.LENGTH_SHORT).show(); 
		}

		else if(evalue == 3) {
			
			Toast.makeText(LoginActivity.this,"Fail to connection", Toast.LENGTH_SHORT).show(); 
		}
		
		else if(evalue == 5) {
			
			Toast.makeText(LoginActivity.this,"Has no plug", Toast.LENGTH_SHORT).show(); 
		}
		
		// && binds tighter than ||, so codes 1 and 2 always clear the preferences, while 3 and 4
		// clear them only when isAuto is false. For example, code 3 with isAuto true keeps the
		// saved credentials; code 5 never clears them.
		if(evalue == 1 || evalue == 2 || evalue == 3 && !autoCheck || evalue == 4 && !autoCheck) {
			sp.edit().clear().commit();
		}
		
	}


	protected void launchLoadActivity() {

		username = usernameT.getText().toString().trim();
		password = passwordT.getText().toString().trim();

		if (username.equals("")){
			//user name is empty!
			Toast.makeText(LoginActivity.this,"Please input user name", Toast.LENGTH_SHORT).show(); 
		} else if (password.equals("")){
			//password is empty!
			Toast.makeText(LoginActivity.this,"Please input password", Toast.LENGTH_SHORT).show(); 
		} else {

			// autoLogin is persisted only when "remember" is checked; unchecking it wipes the
			// whole file, including isAuto and any saved credentials.
			if(remPass.isChecked()){ // 记住密码和自动登陆		
				sp = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
				sp.edit().putString("account", username).commit();
				sp.edit().putString("password", password).commit();
				sp.edit().putBoolean("rembPass", remPass.isChecked()).commit();
				sp.edit().putBoolean("autoLogin", autoL.isChecked()).commit();
			}else {
				sp = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
				sp.edit().clear().commit();
			}


			// The extra keys match what LoadActivity reads in its onCreate.
			load = new Intent(this,LoadActivity.class);
			load.putExtra("usern",username);
			load.putExtra("pass",password);
			load.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
			startActivity(load);

		}
	}

	private void InitConfig() {
		sp = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		usernameT.setText(sp.getString("account", null));
		passwordT.setText(sp.getString("password", null));
		remPass.setChecked(sp.getBoolean("rembPass", false));
		autoL.setChecked(sp.getBoolean("autoLogin", false));
	}

	private void SetIsAuto() {
		
		sp = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		sp.edit().putBoolean("isAuto", sp.getBoolean("autoLogin", false)).commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_login, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

}
