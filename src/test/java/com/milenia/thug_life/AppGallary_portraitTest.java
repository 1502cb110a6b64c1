/*
 * Provides helpers, also used by AppGallary_SingleTest, that make the app folder, write PNGs into
 * it and start the grid activity with its looper idled. The tests check that the grid has one cell
 * per file, that large files are sampled down, and which toast, if any, appears for a missing,
 * unlistable or empty folder.
 */
package com.milenia.thug_life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AppGallary_portraitTest {

	/** Makes the app's folder under external storage. */
	static File folder() {
		File dir = new File(Environment.getExternalStorageDirectory(), "media/Thug Life");
		// mkdirs leaves an existing folder alone, and its result is not checked.
		dir.mkdirs();
		return dir;
	}

	/** Writes a PNG of the given width into the app's folder. */
	static void image(String name, int width) throws IOException {
		// The height is fixed at 10 so width alone identifies a file, and a file with the same
		// name is overwritten.
		ImageIO.write(new BufferedImage(width, 10, BufferedImage.TYPE_INT_RGB), "png",
				new File(folder(), name));
	}

	static GridView start() {
		AppGallary_portrait activity = Robolectric.buildActivity(AppGallary_portrait.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity.findViewById(R.id.gridview);
	}

	@Test
	public void showsACellWithItsImageForEachFile() throws IOException {
		image("a.png", 20);
		image("b.png", 30);

		GridView grid = start();

		assertEquals(2, grid.getChildCount());
		Set<Integer> widths = new HashSet<Integer>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			ImageView cell = (ImageView) grid.getChildAt(i);
			widths.add(((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth());
		}
		// The widths are compared as a set because the order in which the files are listed is not
		// asserted.
		assertEquals(Set.of(20, 30), widths);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void missingFolderShowsNothingToDisplay() {
		// No folder was made, so there is nothing to list.
		start();

		assertEquals("Nothing to Display", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void folderThatCannotBeListedShowsNothingToDisplay() throws IOException {
		File file = folder();
		// Replacing the folder with a plain file of the same name makes listing it fail.
		file.delete();
		file.createNewFile();

		start();

		assertEquals("Nothing to Display", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void largeImagesAreSampledDownToTheColumn() throws IOException {
		image("big.png", 1280);

		GridView grid = start();

		int width = ((BitmapDrawable) ((ImageView) grid.getChildAt(0)).getDrawable()).getBitmap().getWidth();
		// A third of the screen width, the same column the adapter samples to.
		int column = grid.getResources().getDisplayMetrics().widthPixels / 3;
		assertTrue(width >= column && width < 2 * column);
	}

	@Test
	public void emptyFolderGivesAnEmptyGridAndNoToast() {
		folder();

		GridView grid = start();

		// An empty folder yields zero cells and no toast, which tells it apart from a missing
		// folder.
		assertEquals(0, grid.getAdapter().getCount());
		assertNull(ShadowToast.getLatestToast());
	}
}
