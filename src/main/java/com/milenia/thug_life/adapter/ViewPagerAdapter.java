/*
 * Pager adapter that builds one page per image path. Each page decodes its file scaled near the
 * screen size. Its share button sends that file, found by name in the "Thug Life" folder, with a
 * promotional text through a chooser. The images and img_name lists must be parallel and in the
 * same order as the paths used by the gallery.
 */
package com.milenia.thug_life.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.milenia.thug_life.R;

import java.io.File;
import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
	Activity context;
	ArrayList<String> images,img_name;
	LayoutInflater inflater;
	int val_pos;
	private Animation animation_btn;
	Bitmap bmp;
	SharedPreferences sp;

	public ViewPagerAdapter(Activity context,ArrayList<String> imgs,ArrayList<String> image_names,int pos) {
		
		this.context = context;
		this.images = imgs;
		this.val_pos = pos;
		this.img_name=image_names;
	}

	@Override
	public int getCount() {
		// The count comes from images only, so img_name must be at least as long.
		return images.size();
	}

	@Override
	public boolean isViewFromObject(View v, Object obj) {
		// Each page object is the inflated view itself, returned by instantiateItem.
		return v == obj;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		sp=context.getSharedPreferences("FAVS", Context.MODE_PRIVATE);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.viewpager_item, container,
				false);



		// show a large version of the image
		Button sharegallary = itemView.findViewById(R.id.gallaryshare);
		final ImageView img = itemView.findViewById(R.id.back_img);


		// decodeFile returns null for a file it cannot decode, which leaves the page blank. The
		// image is sampled down to about the screen's size, as the pager keeps several pages alive.
		DisplayMetrics screen = context.getResources().getDisplayMetrics();
		// The bmp field is overwritten by each page built. Each ImageView keeps its own bitmap
		// reference.
		bmp=decodeSampled(images.get(position), screen.widthPixels, screen.heightPixels);
		
		img.setImageBitmap(bmp);

		

		 System.out.println("Viewpager Adapter path "+ Uri.parse(images.get(position)));
		 
			sharegallary.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					img.setDrawingCacheEnabled(true);

					
					try {
						Intent shareIntent = new Intent(Intent.ACTION_SEND);
						shareIntent
								.putExtra(
										android.content.Intent.EXTRA_TEXT,
										"For more fun download 'Thug Life App' "+"\n"+"https://play.google.com/store/apps/details?id=com.tigerqueen.thug_life");
						shareIntent.setType("image/png");
						// The shared file is rebuilt from the folder and the name, not from the
						// path in images. The two must point to the same file.
						shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Environment.getExternalStorageDirectory()+"/media/Thug Life/", img_name.get(position))));
						context.startActivity(Intent.createChooser(shareIntent,
								"Share image using"));

					} catch (ActivityNotFoundException ex) {
						Toast.makeText(context, context.getString(R.string.app_name),
								Toast.LENGTH_LONG).show();
					}
					img.setDrawingCacheEnabled(false);
				}
			});

		
		// The page must be added to the container here, and destroyItem removes it again.
		container.addView(itemView);

		return itemView;
	}

	/**
	 * Decodes the file at the largest power-of-two sampling that still leaves it at least width
	 * pixels wide or height pixels high, so that large camera images fit in memory.
	 */
	static Bitmap decodeSampled(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only fills outWidth and outHeight and returns no bitmap.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = 1;
		// For example, a 4000x3000 file on a 1080x1920 screen doubles the size once to 2, because
		// 4000/2 = 2000 ≥ 1080. It stops at 2, because 1000 < 1080 and 750 < 1920. That gives a
		// bitmap of about 2000x1500.
		while (options.outWidth / (options.inSampleSize * 2) >= width
				|| options.outHeight / (options.inSampleSize * 2) >= height) {
			options.inSampleSize *= 2;
		}
		// The second pass decodes the pixels at the chosen sample size.
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The cast requires the root of viewpager_item to be a RelativeLayout. Any other root
		// would throw a ClassCastException.
		container.removeView((RelativeLayout) object);

	}

}
