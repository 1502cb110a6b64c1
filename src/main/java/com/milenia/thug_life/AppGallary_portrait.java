/*
 * Lists every entry of the "Thug Life" folder under external storage and shows them in a grid
 * through ImageAdapter. A tap sends the full path list, the name list and the tapped index to
 * AppGallary_Single. All three lists are filled in the same loop, so one index names the same file
 * in each. That keeps the grid position valid as an index into the lists passed on.
 */
package com.milenia.thug_life;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.milenia.thug_life.adapter.ImageAdapter;

import java.io.File;
import java.util.ArrayList;

public class AppGallary_portrait extends Activity {

	private ArrayList<String> FilePathStrings = new ArrayList<String>();
	private ArrayList<String> FileNameStrings = new ArrayList<String>();
	private ArrayList<File> listFiles = new ArrayList<File>();
	private File[] listFile;
	private ImageAdapter imageAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_gallary);

		GridView gridview = findViewById(R.id.gridview);

		String ExternalStorageDirectoryPath = Environment
				.getExternalStorageDirectory().getAbsolutePath();

		String targetPath = ExternalStorageDirectoryPath + "/media/Thug Life/";

		 System.out.println("AppGallary Portrait "+ targetPath);

		File targetDirector = new File(targetPath);

		// listFiles() returns null when the folder is missing or cannot be read. That is why the
		// null check below matters, not only exists().
		final File[] files = targetDirector.listFiles();
		if (targetDirector.exists() && files != null) {

			// Every entry is taken, with no filter on type. The order is whatever listFiles()
			// gives.
			for (int i = 0; i < files.length; i++) {
				FilePathStrings.add(files[i].getAbsolutePath());
				FileNameStrings.add(files[i].getName());
				listFiles.add(files[i]);
			}
			// The adapter is sized first and then filled slot by slot, so slot i holds file i.
			imageAdapter = new ImageAdapter(this, FilePathStrings.size());
			for (int i = 0; i < listFiles.size(); i++) {
				imageAdapter.add(listFiles.get(i).getAbsolutePath(), i);
			}
			gridview.setAdapter(imageAdapter);
		}

		else{
			// Shown when the folder is missing or cannot be listed; an empty folder gives an empty grid.
			Toast.makeText(getApplicationContext(), "Nothing to Display", Toast.LENGTH_SHORT).show();
		}

		// The listener is set even when the toast branch ran. In that case the lists are empty and
		// there is nothing to tap.
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				 Intent i=new Intent(AppGallary_portrait.this, AppGallary_Single.class);
				 
				 System.out.println("filepath "+FilePathStrings + " filename "+FileNameStrings);
				 
				 i.putExtra("filepath", FilePathStrings);
				 i.putExtra("filename", FileNameStrings);
				 // The grid position doubles as the list index, because slot i was filled from
				 // file i.
				 i.putExtra("position", position);
				 
				 startActivity(i);

			}
		});
	}
}
