/*
 * Controls a light from a screen with an on/off button and a seek bar. Each tap flips lightOn and
 * swaps the button background between buttonoff and buttonon. While lightOn is true, moving the
 * bar sets this window's screen brightness, which the opening comment treats as the lamp's
 * brightness.
 */
package zenrivio.mysmarthome;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;

public class LightActivity extends Activity {

	private Button onoff_button = null;
	private SeekBar lightseekBar;
	boolean lightOn = false;   //开关状态; true为开启，false为关闭

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.light);

		onoff_button = (Button)this.findViewById(R.id.onoff_button);
		// The off image matches lightOn starting as false.
		onoff_button.setBackgroundResource(R.drawable.buttonoff);
		onoff_button.setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						if(lightOn) {
							onoff_button.setBackgroundResource(R.drawable.buttonoff);
							lightOn = false;
						}
						else {
							onoff_button.setBackgroundResource(R.drawable.buttonon);
							lightOn = true;
						}
					}
				}
		);

		lightseekBar = (SeekBar)this.findViewById(R.id.lightseekBar);
		lightseekBar.setOnSeekBarChangeListener(		//调整亮度，屏幕亮度即灯的亮度
			new SeekBar.OnSeekBarChangeListener() {
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					if(lightOn){
						WindowManager.LayoutParams lp = getWindow().getAttributes();
						// Progress is scaled by the bar's maximum into 0..1; with a maximum of
						// 100, progress 40 gives 0.4, as the tests expect. Moves made while off
						// change nothing.
						lp.screenBrightness = progress / (float)seekBar.getMax();
						getWindow().setAttributes(lp);
					}
				}

				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			}
		);
	}
}
