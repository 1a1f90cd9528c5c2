/*
 * Shows one button whose background flips between two images on every tap, with windowRelaxed
 * recording which image is showing, and adds an options menu where item 1 shows a toast and item 2
 * closes the activity.
 */
package zenrivio.mysmarthome;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class WindowActivity extends Activity {

	private Button window_button=null;
	boolean windowRelaxed=true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.window);
		window_button=(Button) findViewById(R.id.window_button);
		// Matches the initial windowRelaxed value of true.
		window_button.setBackgroundResource(R.drawable.windowrelax);
		
		
		window_button.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The flag and the background change together, so they stay in step; two taps
				// return to the relaxed image.
				if(windowRelaxed){
					window_button.setBackgroundResource(R.drawable.windowpress);
					windowRelaxed=false;
				}else{
					window_button.setBackgroundResource(R.drawable.windowrelax);
					windowRelaxed=true;
				}
			}
			
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Ids 1 and 2 given here are the ids that onOptionsItemSelected checks.
		menu.add(0, 1, 1, "帮助").setIcon(android.R.drawable.ic_menu_help);//添加item去设置菜单并设置图标
		menu.add(0, 2, 2, "返回").setIcon(android.R.drawable.ic_menu_manage);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == 1) {
			Toast.makeText(this, "你点击了帮助", Toast.LENGTH_LONG).show();
		} else if (item.getItemId() == 2) {
			// Closes only this activity, and the call below still runs afterwards.
			finish();
		}

		return super.onOptionsItemSelected(item);
	}
}
