/*
 * Shows the home screen as an expandable list of seven rooms, each listing the same five devices.
 * The room and device lists are built in parallel, so child list i belongs to room i. Both are
 * handed to ExpandableAdapter. A child-click listener maps positions to screens, but only the
 * first room's first three devices open anything: the air-conditioner, light and window
 * activities.
 */
package zenrivio.mysmarthome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class HomePage extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homepage);
		
		//组控件数据源
		List<String> groupArray = new ArrayList<String>();
		// Order matters: the click handler identifies rooms only by position, so the first entry
		// here is group 0.
		groupArray.add("客厅");
		groupArray.add("厨房");
		groupArray.add("卧室");
		groupArray.add("书房");
		groupArray.add("洗手间");
		groupArray.add("婴儿室");
		groupArray.add("车库");
		
        //子控件数据源
        List<List<String>> childArray = new ArrayList<List<String>>();
        // Each room gets its own list with identical contents; childArray must receive them in the
        // same order as groupArray so the indices line up.
        List<String> tempArray01 = new ArrayList<String>();
        List<String> tempArray02 = new ArrayList<String>();
        List<String> tempArray03 = new ArrayList<String>();
        List<String> tempArray04 = new ArrayList<String>();
        List<String> tempArray05 = new ArrayList<String>();
        List<String> tempArray06 = new ArrayList<String>();
        List<String> tempArray07 = new ArrayList<String>();
        
        tempArray01.add("空调");
        tempArray01.add("顶灯");
        tempArray01.add("窗帘");
        tempArray01.add("视频监控");
        tempArray01.add("电风扇");
        
        tempArray02.add("空调");
        tempArray02.add("顶灯");
        tempArray02.add("窗帘");
        tempArray02.add("视频监控");
        tempArray02.add("电风扇");
        
        tempArray03.add("空调");
        tempArray03.add("顶灯");
        tempArray03.add("窗帘");
        tempArray03.add("视频监控");
        tempArray03.add("电风扇");
        
        tempArray04.add("空调");
        tempArray04.add("顶灯");
        tempArray04.add("窗帘");
        tempArray04.add("视频监控");
        tempArray04.add("电风扇");
        
        tempArray05.add("空调");
        tempArray05.add("顶灯");
        tempArray05.add("窗帘");
        tempArray05.add("视频监控");
        tempArray05.add("电风扇");
        
        tempArray06.add("空调");
        tempArray06.add("顶灯");
        tempArray06.add("窗帘");
        tempArray06.add("视频监控");
        tempArray06.add("电风扇");
        
        tempArray07.add("空调");
        tempArray07.add("顶灯");
        tempArray07.add("窗帘");
        tempArray07.add("视频监控");
        tempArray07.add("电风扇");
        
        childArray.add(tempArray01);
        childArray.add(tempArray02);
        childArray.add(tempArray03);
        childArray.add(tempArray04);
        childArray.add(tempArray05);
        childArray.add(tempArray06);
        childArray.add(tempArray07);
        
        // The list is created in code and added with addContentView on top of the homepage layout,
        // filling its parent in both directions.
        ExpandableListView expandableListView = new ExpandableListView(this);
        //创建ExpandableListAdapter对象
        ExpandableAdapter adapter = new ExpandableAdapter(this, groupArray, childArray);
        //设置Adapter
        expandableListView.setAdapter(adapter);
        //添加content
        addContentView(expandableListView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        
        //除去GroupIndicator属性
        expandableListView.setGroupIndicator(null);
        
        //设置点击列表项事件
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {			
			public boolean onChildClick(ExpandableListView parent, View v,int groupPosition, int childPosition, long id) {
				
				// Only group 0 is handled. Child 0 opens AirConditionOne with the fade/hold
				// transition, child 1 opens LightActivity and child 2 opens WindowActivity. Every
				// other room or device click does nothing.
				if(groupPosition == 0 && childPosition == 0)
				{
					Log.d("DEBUG","MSG");
					Intent intent = new Intent();
					intent.setClass(HomePage.this, AirConditionOne.class);
					startActivity(intent);
	    	        //配合Activity的overridePendingTransition方法一起使用，有酷炫的切换效果
	    	        overridePendingTransition(R.anim.fade,R.anim.hold);
				}
				else if(groupPosition == 0 && childPosition == 1)
				{
					Intent intent = new Intent();
					intent.setClass(HomePage.this, LightActivity.class);
					startActivity(intent);
				}
				else if(groupPosition == 0 && childPosition == 2)
				{
					Intent intent = new Intent();
					intent.setClass(HomePage.this, WindowActivity.class);
					startActivity(intent);
				}
				// Returning false reports the click as not consumed, leaving any default handling
				// by the list in place.
				return false;
			}
		});
	}
}
