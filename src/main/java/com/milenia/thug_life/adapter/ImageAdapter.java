/*
 * Holds one path slot per grid cell, sized when the adapter is built, and add() fills a slot by
 * its index. getView reuses the grid's recycled ImageView or makes a new one, then decodes the
 * slot's file into it each time a cell is shown.
 */
package com.milenia.thug_life.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The grid's cells: one slot a file, each filled by add() at its index and shown as its image.
 */
public class ImageAdapter extends BaseAdapter {
	private Context context;
	private String[] paths;

	public ImageAdapter(Context context, int size) {
		this.context = context;
		// Slots start null, and getCount reports the full size even before add() fills them.
		this.paths = new String[size];
	}

	public void add(String path, int position) {
		// A position outside the size given to the constructor throws
		// ArrayIndexOutOfBoundsException.
		paths[position] = path;
	}

	@Override
	public int getCount() {
		return paths.length;
	}

	@Override
	public Object getItem(int position) {
		return paths[position];
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(context);
			// The cell takes the column's width and keeps the image's proportions.
			imageView.setAdjustViewBounds(true);
		} else {
			// A recycled cell already has adjustViewBounds set, so only its bitmap is replaced.
			imageView = (ImageView) convertView;
		}
		// Large camera images are sampled down to about a column's width of the three.
		int column = context.getResources().getDisplayMetrics().widthPixels / 3;
		imageView.setImageBitmap(ViewPagerAdapter.decodeSampled(paths[position], column, column));
		return imageView;
	}
}
