/*
 * Shows the images whose paths and names arrive in the launching intent as swipeable full pages,
 * opening on the tapped one.
 */
package com.milenia.thug_life;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.milenia.thug_life.adapter.ViewPagerAdapter;

import java.util.ArrayList;

public class AppGallary_Single extends Activity {

	ViewPager viewPager;
	ViewPagerAdapter myPagerAdapter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_app_gallary__single);

			Intent i=getIntent();
			// getExtras() must not be null. The position must be a valid index into both lists,
			// which must be in the same order.
			int position=i.getExtras().getInt("position");
			ArrayList<String> filepath = i.getStringArrayListExtra("filepath");
			ArrayList<String> filenames = i.getStringArrayListExtra("filename");

			System.out.println("Arraylist path"+filenames);
			viewPager=findViewById(R.id.myviewpager);

			myPagerAdapter=new ViewPagerAdapter(AppGallary_Single.this,filepath,filenames,position);
			viewPager.setAdapter(myPagerAdapter);
			// The adapter only stores the start position, so the pager must be moved to it here.
			viewPager.setCurrentItem(position);


	}

}
