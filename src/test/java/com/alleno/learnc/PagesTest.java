/*
 * Exercises the list screens, the tutorial, program and question pages, and the bundled assets
 * behind them. Lists are started, the looper is idled so the RecyclerView lays out its rows, and
 * rows are found by adapter position. Marks, stored flags and the started intent are then checked
 * together. Pages are not rendered, so the program page's script bridge is driven by hand from the
 * script and interface the web view shadow recorded.
 */
package com.alleno.learnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.support.DataStorage;
import app.learnc.util.CodingWebViewClient;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private DataStorage storage() {
        return new DataStorage(app, app.getString(R.string.data_storage_file));
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass keeps the caller's extras while pointing the intent at the screen under test.
        T activity = Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
        // Idling runs posted work such as layout, so view holders exist for the position lookups.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static View row(Activity list, int listId, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
        // positions on screen can be used.
        return ((RecyclerView) list.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int mark(Activity list, int listId, int position) {
        // Returns the done image's visibility constant, compared against VISIBLE and INVISIBLE.
        return row(list, listId, position).findViewById(R.id.image_done).getVisibility();
    }

    /** A one-finger swipe over the web view, from y = fromY to y = toY, as quick as a fling. */
    private static void swipe(View view, float fromY, float toY) {
        long down = SystemClock.uptimeMillis();
        // Three events span 20 ms; from 400 to 100 that is 300 px, with the move at 250.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String asset(String path) throws Exception {
        try (InputStream in = app.getAssets().open(path); Scanner text = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next returns the whole file
            // as one token.
            return text.useDelimiter("\\A").next();
        }
    }

    @Test
    public void basicListShowsStoredMarksAndATapMarksTheRowAndOpensItsPage() {
        // Row 1's flag is stored before the list exists, so its mark must come from storage, while
        // row 0 starts unmarked.
        storage().editor.putBoolean(app.getString(R.string.basic_tutorial_isread_key) + "_1", true).commit();
        Basic_tutorial list = start(Basic_tutorial.class, new Intent());
        assertEquals("Introduction", ((TextView) row(list, R.id.rvBasicTutorial, 0).findViewById(R.id.txtTitle)).getText());
        assertEquals(View.INVISIBLE, mark(list, R.id.rvBasicTutorial, 0));
        assertEquals(View.VISIBLE, mark(list, R.id.rvBasicTutorial, 1));

        // Clicking row 0 shows its mark, stores its flag under the basic key plus "_0", and starts
        // the tutorial page with uri 0 and type 1.
        row(list, R.id.rvBasicTutorial, 0).performClick();
        assertEquals(View.VISIBLE, mark(list, R.id.rvBasicTutorial, 0));
        assertEquals(true, storage().get(app.getString(R.string.basic_tutorial_isread_key) + "_0", 5));
        Intent page = next();
        assertEquals(Tutorial.class.getName(), page.getComponent().getClassName());
        assertEquals(0, page.getIntExtra("uri", -1));
        assertEquals(1, page.getIntExtra("type", -1));

        // The action bar's home item finishes the list.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }

    @Test
    public void advancedListOpensTheTappedRowAsAnAdvancedPage() {
        Advance_Tutorial list = start(Advance_Tutorial.class, new Intent());
        // Nothing is stored, so row 2 starts unmarked; its click stores the advanced key plus "_2"
        // and sends uri 2 with type 2.
        assertEquals(View.INVISIBLE, mark(list, R.id.rvAdvanceTutorial, 2));
        row(list, R.id.rvAdvanceTutorial, 2).performClick();
        assertEquals(View.VISIBLE, mark(list, R.id.rvAdvanceTutorial, 2));
        assertEquals(true, storage().get(app.getString(R.string.advance_tutorial_isread_key) + "_2", 5));
        Intent page = next();
        assertEquals(2, page.getIntExtra("uri", -1));
        assertEquals(2, page.getIntExtra("type", -1));
    }

    @Test
    public void programListOpensTheTappedProgramWithItsTitle() {
        Program list = start(Program.class, new Intent());
        // Row 1's title is the second program title, and it travels in the intent as title.
        row(list, R.id.rvProgram, 1).performClick();
        assertEquals(View.VISIBLE, mark(list, R.id.rvProgram, 1));
        assertEquals(true, storage().get(app.getString(R.string.practice_program_isread_key) + "_1", 5));
        Intent page = next();
        assertEquals(Exmples.class.getName(), page.getComponent().getClassName());
        assertEquals("Sum of Two Numbers", page.getStringExtra("title"));
        assertEquals(1, page.getIntExtra("uri", -1));
    }

    @Test
    public void tutorialPageLoadsItsAssetFlingsTheActionBarSharesAndLeaves() {
        Tutorial page = start(Tutorial.class, new Intent().putExtra("uri", 1).putExtra("type", 2));
        // uri 1 with type 2 loads Advance/2.htm: the page number is uri plus one, and type 2 picks
        // the Advance folder.
        assertEquals("file:///android_asset/Advance/2.htm", shadowOf(page.webView).getLastLoadedUrl());
        // An upward swipe hides the action bar and a downward one shows it again.
        swipe(page.webView, 400, 100);
        assertFalse(page.getSupportActionBar().isShowing());
        swipe(page.webView, 100, 400);
        assertTrue(page.getSupportActionBar().isShowing());

        shadowOf(page).clickMenuItem(R.id.menu_share);
        assertTrue(next().getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.alleno.learnc"));
        // Back finishes the tutorial page directly.
        page.onBackPressed();
        assertTrue(page.isFinishing());

        Tutorial other = start(Tutorial.class, new Intent().putExtra("type", 1));
        // With no uri extra the page loads Basic/1.htm, the page for uri 0.
        assertEquals("file:///android_asset/Basic/1.htm", shadowOf(other.webView).getLastLoadedUrl());
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }

    @Test
    public void aTypeThatMatchesNoPageLoadsNothing() {
        Tutorial page = start(Tutorial.class, new Intent().putExtra("type", 5));
        // Type 5 matches no page, so no URL is loaded at all.
        assertNull(shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void codingPageLoadsTheCompilerInItsOwnClient() {
        Tutorial page = start(Tutorial.class, new Intent().putExtra("type", 4));
        assertEquals("Coding Area", page.getSupportActionBar().getTitle());
        // Type 4 titles the bar and loads the online compiler page.
        assertEquals("https://rextester.com/l/csharp_online_compiler_gcc", shadowOf(page.webView).getLastLoadedUrl());
        // The page installs its own client, which reports a followed link as handled after loading
        // it in place.
        assertTrue(shadowOf(page.webView).getWebViewClient() instanceof CodingWebViewClient);
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "https://rextester.com/x"));
        assertEquals("https://rextester.com/x", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void programPageGetsItsTextFromThePageThenCopiesSharesCodesAndLeaves() throws Exception {
        Exmples page = start(Exmples.class, new Intent().putExtra("title", "Factorial").putExtra("uri", 2));
        assertEquals("Factorial", page.titleText.getText().toString());
        WebView web = page.webView;
        assertEquals("file:///android_asset/Test/3.htm", shadowOf(web).getLastLoadedUrl());

        // The page has loaded: its script names an INTERFACE method, which gets the pre block's text.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // The method name is taken from the evaluated script, so the test follows whatever method
        // the script calls.
        Matcher call = Pattern.compile("INTERFACE\\.(\\w+)\\(.*'pre'").matcher(shadowOf(web).getLastEvaluatedJavascript());
        assertTrue(call.find());
        Object bridge = shadowOf(web).getJavascriptInterface("INTERFACE");
        Method method = bridge.getClass().getMethod(call.group(1), String.class);
        // Without this annotation the method is not callable from page script.
        assertNotNull(method.getAnnotation(JavascriptInterface.class));
        Matcher pre = Pattern.compile("<pre>(.*)</pre>", Pattern.DOTALL).matcher(asset("Test/3.htm"));
        assertTrue(pre.find());
        // The expected text is built from the asset itself, so the check follows the bundled
        // program.
        String program = pre.group(1).replace("&lt;", "<");
        method.invoke(bridge, program);
        // The text arrives through a posted update, so the looper must idle before the view shows
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(program, page.programText.getText().toString());

        shadowOf(page).clickMenuItem(R.id.pr_copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy wraps the program between a fixed header comment plus a blank line and two trailing
        // newlines.
        assertEquals("/*Program From Brightfield Labs*/\n\n" + program + "\n\n",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Program Copied", ShadowToast.getTextOfLatestToast());
        shadowOf(page).clickMenuItem(R.id.pr_share);
        // Share puts the store link and a blank line before the program, with the same trailing
        // newlines.
        assertEquals("https://play.google.com/store/apps/details?id=com.alleno.learnc\n\n" + program + "\n\n",
                next().getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(page).clickMenuItem(R.id.pr_code);
        // The code item opens the coding page with type 4.
        assertEquals(4, next().getIntExtra("type", 0));
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());

        // Started with uri 0 and no title; Back finishes it.
        Exmples other = start(Exmples.class, new Intent().putExtra("uri", 0));
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void questionPageLoadsItsQuestionsAndFlingsTheActionBar() {
        Question page = start(Question.class, new Intent());
        // The question page loads one bundled asset and has the same swipe handling as the
        // tutorial page.
        assertEquals("file:///android_asset/c.htm", shadowOf(page.webView).getLastLoadedUrl());
        swipe(page.webView, 400, 100);
        assertFalse(page.getSupportActionBar().isShowing());
        swipe(page.webView, 100, 400);
        assertTrue(page.getSupportActionBar().isShowing());
    }

    @Test
    public void everyListTitleHasItsPageAndEveryProgramPageItsPreBlock() throws Exception {
        // Each asset folder is paired with its title array name; page i+1 of a folder must contain
        // title i, so the second basic title must appear in Basic/2.htm.
        String[][] lists = {{"Basic/", "basic_tutorial"}, {"Advance/", "advance_tutorial"}, {"Test/", "test"}};
        for (String[] list : lists) {
            // getIdentifier returns 0 for a missing name, and getStringArray then throws.
            int arrayId = app.getResources().getIdentifier(list[1], "array", app.getPackageName());
            String[] titles = app.getResources().getStringArray(arrayId);
            for (int i = 0; i < titles.length; i++) {
                String page = asset(list[0] + (i + 1) + ".htm");
                assertTrue(list[0] + (i + 1), page.contains(titles[i]));
                // Program pages also need a pre block, since the program page's script reads its
                // text from the first one.
                if (list[0].equals("Test/")) assertTrue(page.contains("<pre>"));
            }
        }
    }
}
