/*
 * Simulates an air-conditioner remote control screen. A power flag, toggled by one button, decides
 * whether the temperature, fan-speed and mode buttons may change their values. Those values live
 * in fields and are shown in text views. The timer, airflow-direction and health buttons only show
 * centred toasts. The options menu offers a help toast and a way back to the previous screen.
 */
package zenrivio.mysmarthome;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class AirConditionOne extends Activity{
	
	private Button oriention;
	private Button health_button;
	private Button button1 = null;
	private Button temp_down_button;
	private Button temp_up_button;
	private Button speed_up_button;
	private Button speed_down_button;
	private Button mode_button;
	private Button time_button;
	/**
	 * Setpoint shown in the temperature view next to the ℃ sign; the up/down handlers keep it
	 * within 16..32, starting at 20.
	 */
	private int t = 20;
	/**
	 * Fan speed 1..3, mapped to the low, medium and high labels by both speed handlers.
	 */
	private int windSpeed = 1;
	/**
	 * Selects one of four mode labels (1..4); it reaches 5 only briefly inside the mode handler
	 * before wrapping to 1.
	 */
	private int modecode=1;
	private TextView temperature;
	private TextView wind_display;
	private TextView mode_display;
	private TextView degree;
	boolean button1Press = false;   //开关状态; true为开启，false为关闭
	/**
	 * Countdown in hours used only by the timer button; it starts at 25 and every press subtracts
	 * one before the toast is shown.
	 */
	int timeToStop=25;
	Toast toast = null;
	
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        setContentView(R.layout.airone);
        
        temperature = (TextView)this.findViewById(R.id.temperature);
		temperature.setText(String.valueOf(t));
		degree = (TextView)this.findViewById(R.id.degree);
		degree.setText("℃");
		// The same asset font is applied to the number and the degree sign so that both render
		// alike.
		Typeface tf = Typeface.createFromAsset(this.getAssets(),"fonts/digifaw.ttf");
		temperature.setTypeface(tf);
		degree.setTypeface(tf);
        
        button1 = (Button)this.findViewById(R.id.button1);              
        button1.setBackgroundResource(R.drawable.button1off);
        button1.setOnClickListener(
        		new View.OnClickListener() {				
					public void onClick(View v) {
						// Flips the power state and swaps the background; the temperature, speed
						// and mode handlers read this flag and leave their values unchanged while
						// it is false.
						if(button1Press) {
							button1.setBackgroundResource(R.drawable.button1off);
							button1Press = false;
						}
						else {
							button1.setBackgroundResource(R.drawable.button1on);
							button1Press = true;
						}
					}
				}
        );
        
        temp_down_button = (Button)this.findViewById(R.id.temp_down_button);
		temp_down_button.setOnClickListener(		//调整温度，下按钮
        	new View.OnClickListener() {			
				public void onClick(View v) {
					if(button1Press){
						if(t>16){
						t -= 1;
						temperature.setText(String.valueOf(t));
						}
					}
				}
			}
        );  
		
		temp_up_button = (Button)this.findViewById(R.id.temp_up_button);
		temp_up_button.setOnClickListener(		//调整温度，上按钮
        	new View.OnClickListener() {			
				public void onClick(View v) {
					if(button1Press){
						if(t<32){
						t += 1;
						temperature.setText(String.valueOf(t));
						}
					}
				}
			}
        ); 
		
		wind_display = (TextView)this.findViewById(R.id.wind_display);
		speed_up_button = (Button)this.findViewById(R.id.speed_up_button);
		speed_up_button.setOnClickListener(			//调整风速，上按钮
        	new View.OnClickListener() {			
				public void onClick(View v) {
                    // Only the increment is gated by power; the label refresh below always runs,
                    // so a press while off still shows the current speed, e.g. windSpeed 2 shows
                    // the medium label.
                    if(button1Press){
    					if(windSpeed<3){
    						windSpeed += 1;
    					}
                    }
					if(windSpeed==1){									 
						wind_display.setText("风速  低");}
				    else if(windSpeed==2){
				    	wind_display.setText("风速  中");}						
				    else if(windSpeed==3){
				    	wind_display.setText("风速  高");}
				}
			}
        ); 
		
		speed_down_button = (Button)this.findViewById(R.id.speed_down_button);
		speed_down_button.setOnClickListener(		//调整风速，下按钮
        	new View.OnClickListener() {			
				public void onClick(View v) {
					if(button1Press){
						if(windSpeed>1){
							windSpeed -= 1;
						}
					}
					if(windSpeed==1){									 
						wind_display.setText("风速  低");}
				    else if(windSpeed==2){
				    	wind_display.setText("风速  中");}						
				    else if(windSpeed==3){
				    	wind_display.setText("风速  高");}	
				}
			}
        ); 
		
		mode_display = (TextView)this.findViewById(R.id.mode_display);
		mode_button = (Button)this.findViewById(R.id.mode_button);
		mode_button.setOnClickListener(		//调整模式按钮，循环切换四种模式
        	new View.OnClickListener() {			
				public void onClick(View v) {
					// Example: at modecode 4 a powered press makes it 5, the next check resets it
					// to 1, and the first label shows again; starting from 1, the first press
					// shows the second label.
					if(button1Press && modecode<5){
						modecode += 1;
					}
					if(button1Press && modecode==5){
						modecode =1;
					}
						if(modecode==1){
							mode_display.setText("制冷");
						}
						else if(modecode==2){
							mode_display.setText("除湿");
						}
						else if(modecode==3){
							mode_display.setText("制热");
						}
						else if(modecode==4){
							mode_display.setText("通风");
						}
				}
			}
        ); 
		
		time_button = (Button)this.findViewById(R.id.time_button);
		time_button.setOnClickListener(		//定时开关按钮
        		new View.OnClickListener() {			
    				public void onClick(View v) {
    					// Not gated by power. From 25, the first press shows 24 hours; the 25th
    					// press reaches 0, resets the count to 25 and shows the timed-off toast
    					// instead.
    					timeToStop--;
    					if(timeToStop==0){
    						timeToStop=25;
    						toast = Toast.makeText(AirConditionOne.this,"定时关",Toast.LENGTH_SHORT);
    						toast.setGravity(Gravity.CENTER, 0, 0);
    						toast.show();
    					}else{
    					toast = Toast.makeText(AirConditionOne.this,timeToStop+"小时后关闭",Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();}
    				}
    			}
            );
		
		oriention = (Button)this.findViewById(R.id.oriention);
		oriention.setOnClickListener(		//调整风向按钮
        		new View.OnClickListener() {			
    				public void onClick(View v) {
    					toast = Toast.makeText(AirConditionOne.this,"风向",Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
    				}
    			}
            );
		
		health_button = (Button)this.findViewById(R.id.health_button);
		health_button.setOnClickListener(		//调整健康按钮
        		new View.OnClickListener() {			
    				public void onClick(View v) {
    					toast = Toast.makeText(AirConditionOne.this,"健康",Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
    				}
    			}
            );
	}

	/**
	 * Item ids 1 and 2 are the values onOptionsItemSelected compares against.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {		//显示menu
		//参数说明，groupId,itemId,order,title
		//itemID是要的值，order是顺序，title是选项菜单的名称
		menu.add(0,1,1,"帮助").setIcon(android.R.drawable.ic_menu_help);
		menu.add(0, 2, 2, "返回").setIcon(	android.R.drawable.ic_menu_manage);
		
		return super.onCreateOptionsMenu(menu);
	}
	
	
	//菜单项被选择时调用
	public boolean onOptionsItemSelected(MenuItem item){
		// Id 1 only shows a long toast; id 2 finishes this activity, returning to whatever
		// launched it.
		if(item.getItemId() == 1){
			Toast.makeText(this, "你点击了帮助", Toast.LENGTH_LONG).show();
		}else if(item.getItemId() == 2){
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	

}
