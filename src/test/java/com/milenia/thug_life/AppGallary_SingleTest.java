/*
 * Tests the full-screen pager that opens when a grid cell is tapped. Each test writes PNGs of
 * different widths into the app folder, taps a cell in the launcher activity and builds the
 * started activity from that intent. It then tells which image the pager shows by the width of its
 * bitmap. The helpers read the paths, names and pager fields, which only open() sets, so open()
 * must run first in every test.
 */
package com.milenia.thug_life;

import static com.milenia.thug_life.AppGallary_portraitTest.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AppGallary_SingleTest {

	/**
	 * These fields are filled by open() from the started intent.
	 */
	private ArrayList<String> paths, names;
	private ViewPager pager;

	@Before
	public void threeImages() throws IOException {
		// The widths 10, 20 and 30 are small, and assertShows expects each one back unchanged,
		// which lets it tell the files apart.
		image("a.png", 10);
		image("b.png", 20);
		image("c.png", 30);
	}

	/** Taps the grid cell at position in the launcher activity and opens what it starts. */
	private AppGallary_Single open(int position) {
		GridView grid = AppGallary_portraitTest.start();
		// The position is passed as both index and id, which matches ImageAdapter.getItemId.
		grid.performItemClick(grid.getChildAt(position), position, position);
		Intent intent = shadowOf((android.app.Activity) grid.getContext()).getNextStartedActivity();
		assertEquals(AppGallary_Single.class.getName(), intent.getComponent().getClassName());
		assertEquals(position, intent.getIntExtra("position", -1));
		paths = intent.getStringArrayListExtra("filepath");
		names = intent.getStringArrayListExtra("filename");
		AppGallary_Single single = Robolectric.buildActivity(AppGallary_Single.class, intent).setup().get();
		// Runs the queued main-looper work so the pager has laid out its pages before the test
		// inspects them.
		shadowOf(Looper.getMainLooper()).idle();
		pager = single.findViewById(R.id.myviewpager);
		return single;
	}

	/** The page that the pager has scrolled to. */
	private View shownPage() {
		for (int i = 0; i < pager.getChildCount(); i++) {
			// The page whose left edge equals the scroll offset is the one in view. For example,
			// on a 480-pixel pager, item 2 sits at left 960 when scrollX is 960.
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page shown");
	}

	/** The width of the bitmap on the shown page. */
	private int shownWidth() {
		ImageView img = shownPage().findViewById(R.id.back_img);
		return ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth();
	}

	/** Checks that the shown page's image is the file at index, told apart by its width. */
	private void assertShows(int index) throws IOException {
		assertEquals(ImageIO.read(new File(paths.get(index))).getWidth(), shownWidth());
	}

	@Test
	public void tapOpensThePagerOnTheTappedImage() throws IOException {
		open(1);

		assertEquals(1, pager.getCurrentItem());
		assertShows(1);
	}

	@Test
	public void pagingShowsTheOtherImageAndDestroysPagesLeftBehind() throws IOException {
		open(0);
		View first = shownPage();

		// Passing false skips the scroll animation, so a single idle settles the jump.
		pager.setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(3, pager.getAdapter().getCount());
		assertShows(2);
		// With the default offscreen limit of one, page 0 lies two pages behind item 2, so the
		// pager removes it and its parent becomes null.
		assertNull(first.getParent());
	}

	@Test
	public void largeImagesAreSampledDownToTheScreen() throws IOException {
		for (String name : new String[] {"a.png", "b.png", "c.png"}) {
			// Overwrites the three files from threeImages with 1280-wide ones before the grid
			// lists them.
			image(name, 1280);
		}
		open(0);

		int width = shownWidth();
		int screen = pager.getResources().getDisplayMetrics().widthPixels;
		// Accepts any width from the screen's up to just under double it, for example 480 to 959
		// on a 480-pixel screen.
		assertTrue(width >= screen && width < 2 * screen);
	}

	@Test
	public void shareSendsTheShownFileThroughAChooser() {
		AppGallary_Single single = open(2);

		shownPage().findViewById(R.id.gallaryshare).performClick();

		Intent chooser = shadowOf(single).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share image using", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("For more fun download"));
		// The stream is expected to be the file named in the intent, resolved under the app folder
		// on external storage.
		File file = new File(Environment.getExternalStorageDirectory(), "media/Thug Life/" + names.get(2));
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void shareWithNoAppToTakeItShowsTheAppName() {
		open(0);
		// With activity checking on, starting an activity that nothing can handle throws, so the
		// toast comes from the share handler's failure path.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		shownPage().findViewById(R.id.gallaryshare).performClick();

		assertEquals("Thug Life", ShadowToast.getTextOfLatestToast());
	}
}
