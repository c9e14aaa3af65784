/*
 * Drives MainActivity under Robolectric against a local stub server, with the HTTP proxy
 * properties sending plain HTTP traffic there, and checks what each screen shows or sends. Network
 * replies and task results arrive on the main thread, so the helpers step the main looper in short
 * slices while they wait, and waitFor fails the test after 20 seconds. Each test builds a new
 * activity, and setUp clears the first-time flag so that tests start on News unless they set it
 * again. The server records every request path and POST body for the assertions.
 */
package com.telratec.nagesh;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.design.widget.CollapsingToolbarLayout;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.telratec.nagesh.fragments.CandidatesFragment;
import com.telratec.nagesh.fragments.ManifestoFragment;
import com.telratec.nagesh.fragments.NewsFragment;
import com.telratec.nagesh.fragments.RegisterFragment;
import com.telratec.nagesh.fragments.SelfieFragment;
import com.telratec.nagesh.utilities.Preferences;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.PartyServer;

/**
 * Each job as the user reaches it: MainActivity started as the launcher, with the party's servers
 * stood in for by stubs/PartyServer through the HTTP proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A new server per test, stopped in tearDown, so the request and post logs never carry over
     * between tests.
     */
    private PartyServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server choose a port; port() then reports it for the proxy setting.
        server = new PartyServer(0, Paths.get("stubs", "data"));
        // The JVM's HTTP stack honours these properties, so requests to the app's hosts reach the
        // stub without any change to app code.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // Most tests expect News first; the registration test turns the flag back on for itself.
        Preferences.getPreferences().setUserFirstTime(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: Volley and the tasks deliver there. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 20 second budget; each pass moves the looper's clock on by 10 ms and also sleeps 10 ms
        // of real time so background threads can progress.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Waits for the AsyncTasks started so far to finish, their onPostExecute included. */
    private static void waitForTasks() throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        // The serial executor runs one task after another, so this marker runs only after every
        // task queued before it has finished its background work.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        waitFor(done::get);
        // Background work is done by now, but onPostExecute is still queued on the main looper;
        // idling runs it.
        shadowOf(getMainLooper()).idle();
    }

    private static MainActivity start() {
        // setup() takes the activity through create, start, resume and visible before the test
        // inspects it.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Fragment shown(MainActivity activity) {
        // Whatever fragment is in the container now, or null if there is none.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.list);
    }

    private static int count(MainActivity activity) {
        RecyclerView list = list(activity);
        // -1 when there is no list view, so a wait on the count can tell "no list yet" from "empty
        // list".
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String rowText(RecyclerView list, int position, int id) throws InterruptedException {
        // A row has a holder only once it has been laid out, so the test scrolls first and then
        // waits.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The first row's picture comes from the given URL (through the stand-in, or the image cache). */
    private static void assertImageLoads(RecyclerView list, String url) throws InterruptedException {
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        NetworkImageView image = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image);
        // The URL is checked before the bitmap: a cached bitmap shows at once, while a fetched one
        // arrives only after the stub replies.
        assertEquals(url, image.getImageURL());
        waitFor(() -> image.getDrawable() != null);
    }

    /** Pulls to refresh while the loading row waits: the next page must follow every refreshed item. */
    private static void refreshWhileLoadingMore(MainActivity activity, int total) throws InterruptedException {
        RecyclerView list = list(activity);
        // The count before scrolling; the loading row then adds exactly one.
        int shown = count(activity);
        list.scrollToPosition(shown - 1);
        waitFor(() -> count(activity) == shown + 1);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(list.getParent(), "mListener")).onRefresh();
        // The refresh brings the list back to one page of 10 while the older load is still
        // pending.
        waitFor(() -> count(activity) == 10);
        // Five seconds of looper time lets delayed posts, such as the pending page delivery, run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
        waitForTasks();
        // The pending page must land after the refreshed 10 rows with the loading row gone, giving
        // exactly total.
        assertEquals(total, count(activity));
    }

    @Test
    public void startsOnNewsWithTheActionBar() throws Exception {
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof NewsFragment);
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("News", activity.getSupportActionBar().getTitle().toString());
        // Lets the first page of 10 settle before tearDown stops the server.
        waitFor(() -> count(activity) == 10);
    }

    @Test
    public void newsLoadsPagesAndOpensArticles() throws Exception {
        MainActivity activity = start();
        waitFor(() -> count(activity) == 10);
        // Page 1 for leader 2 is the first request the list makes.
        assertTrue(server.requests.contains(PartyServer.API + "feeds/pageNo/1/leaderId/2"));
        RecyclerView list = list(activity);
        assertEquals("New bus stand opens in the town centre", rowText(list, 0, R.id.title));
        assertEquals("2026-11-29", rowText(list, 0, R.id.date));
        assertImageLoads(list, "http://api-host.example/images/news.png");

        // Row 9 is the last of page 1; reaching it appends the loading row, making 11.
        list.scrollToPosition(9);
        waitFor(() -> count(activity) == 11);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
        // Page 2 adds 4 rows once the loading row is removed: 10 + 4 = 14.
        waitFor(() -> count(activity) == 14);
        assertTrue(server.requests.contains(PartyServer.API + "feeds/pageNo/2/leaderId/2"));

        // Called only to bring row 0 back into view and wait for its holder before it is clicked.
        rowText(list, 0, R.id.title);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://api-host.example/news/1", intent.getDataString());
        refreshWhileLoadingMore(activity, 14);
    }

    @Test
    public void selfiesLoadFromTheMenuAndOpenImages() throws Exception {
        MainActivity activity = start();
        // clickMenuItem goes through onOptionsItemSelected, so the selfie screen sits on the back
        // stack.
        shadowOf(activity).clickMenuItem(R.id.menu_selfie);
        waitFor(() -> shown(activity) instanceof SelfieFragment && count(activity) == 10);
        assertTrue(server.requests.contains(PartyServer.API + "selfie/pageNo/1/leaderId/2"));
        RecyclerView list = list(activity);
        assertEquals("At the ward meeting", rowText(list, 0, R.id.title));
        assertImageLoads(list, "http://api-host.example/images/selfie1.png");

        // Row 1 is tapped to show that a tap opens that row's own picture, not the first row's.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://api-host.example/images/selfie2.png", intent.getDataString());
        // 12 = the first page of 10 plus a second page of 2.
        refreshWhileLoadingMore(activity, 12);
    }

    private static WebView aboutPage(MainActivity activity) {
        return activity.findViewById(R.id.description);
    }

    @Test
    public void aboutShowsTheApiPageWithoutTheActionBar() throws Exception {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        // Waits for loadDataWithBaseURL, which the about screen uses for the HTML it gets from the
        // API.
        waitFor(() -> aboutPage(activity) != null && shadowOf(aboutPage(activity)).getLastLoadDataWithBaseURL() != null);
        // The about screen hides the action bar and shows its title in the collapsing toolbar
        // instead.
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals("Nagesh", ((CollapsingToolbarLayout) activity.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
        assertTrue(shadowOf(aboutPage(activity)).getLastLoadDataWithBaseURL().data.contains("<h2>About Nagesh</h2>"));

        // Back pops the about entry; News is built again and loads its first page, and the action
        // bar must be shown again.
        activity.onBackPressed();
        waitFor(() -> count(activity) == 10);
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void aboutFallsBackToTheBundledPageWhenTheApiGivesNothing() throws Exception {
        // With the server stopped the about request gets no answer, so the screen must load its
        // bundled asset instead.
        server.stop();
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        waitFor(() -> aboutPage(activity) != null && shadowOf(aboutPage(activity)).getLastLoadedUrl() != null);
        assertEquals("file:///android_asset/about.html", shadowOf(aboutPage(activity)).getLastLoadedUrl());
    }

    @Test
    public void manifestoListsEachEntryInOrder() throws Exception {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.menu_manifesto);
        // Four entries are expected; the first and the last are checked to prove the order is
        // kept.
        waitFor(() -> shown(activity) instanceof ManifestoFragment
                && ((ListView) shown(activity).getView()).getAdapter().getCount() == 4);
        ListView list = (ListView) shown(activity).getView();
        assertEquals("Manifesto", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Clean drinking water for every household in the constituency.", list.getAdapter().getItem(0));
        assertEquals("Fair procurement prices for paddy farmers.", list.getAdapter().getItem(3));
    }

    @Test
    public void candidatesListsOnlyThrissur() throws Exception {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.menu_candidates);
        // One idle runs the fragment transaction and shows the loading toast before the toast is
        // read.
        shadowOf(getMainLooper()).idle();
        assertEquals("Loading .... ", ShadowToast.getTextOfLatestToast());
        waitFor(() -> shown(activity) instanceof CandidatesFragment
                && ((RecyclerView) shown(activity).getView()).getAdapter().getItemCount() > 0);
        // The loading toast must be cancelled once the rows have arrived.
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());
        RecyclerView list = (RecyclerView) shown(activity).getView();
        // Exactly three rows, all for the same place, are expected from the portal data.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("K. Raman, Thrissur", rowText(list, 0, R.id.title));
        assertEquals("S. Devi, Thrissur", rowText(list, 1, R.id.title));
        assertEquals("M. Varma, Thrissur", rowText(list, 2, R.id.title));
        // Back to the top, so that row 0 has a holder for the image check.
        list.scrollToPosition(0);
        assertImageLoads(list, "http://portal-host.example/images/candidate.png");
    }

    @Test
    public void firstStartRegistersTheUser() throws Exception {
        // Overrides the flag cleared in setUp, so the activity opens on registration.
        Preferences.getPreferences().setUserFirstTime(true);
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof RegisterFragment);
        ((EditText) activity.findViewById(R.id.name)).setText("Asha");
        ((EditText) activity.findViewById(R.id.number)).setText("9876543210");
        activity.findViewById(R.id.submit).performClick();
        // Submit both sends the details and shows News, so the test waits for the POST and for the
        // first page of 10.
        waitFor(() -> server.posts.size() == 1 && count(activity) == 10);
        String post = server.posts.get(0);
        // Leader id 2 is expected in the path and in the body alike.
        assertTrue(server.requests.contains(PartyServer.API + "register/2"));
        assertTrue(post, post.contains("\"userName\":\"Asha\"") && post.contains("\"contactNumber\":\"9876543210\"")
                && post.contains("\"leaderId\":2"));
        assertTrue(shown(activity) instanceof NewsFragment);

        // A second activity must skip registration, because submit cleared the flag.
        MainActivity again = start();
        assertTrue(shown(again) instanceof NewsFragment);
        waitFor(() -> count(again) == 10);
    }

    @Test
    public void writeToUsSendsThePetitionWithTheStoredUser() throws Exception {
        // Stored before start, so the petition carries these as the user's details.
        Preferences.getPreferences().setUserName("Asha");
        Preferences.getPreferences().setPhoneNumber("9876543210");
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.menu_write_to_us);
        shadowOf(getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.address)).setText("Ward 12, Thrissur");
        // First submit with the petition still empty: no toast may appear.
        activity.findViewById(R.id.submit).performClick();
        waitForTasks();
        assertEquals(0, ShadowToast.shownToastCount());

        ((EditText) activity.findViewById(R.id.petition)).setText("Street lights are out");
        activity.findViewById(R.id.submit).performClick();
        waitForTasks();
        // Only the complete submission left a recorded body.
        assertEquals(1, server.posts.size());
        String post = server.posts.get(0);
        assertTrue(post, post.contains("\"concernedAddress\":\"Ward 12, Thrissur\"") && post.contains("\"petition\":\"Street lights are out\"")
                && post.contains("\"userName\":\"Asha\"") && post.contains("\"contactNumber\":\"9876543210\"")
                && post.contains("\"notificationEnabled\":true") && post.contains("\"leaderId\":2"));
        // The path is counted twice, once for each submit, while only one body was recorded.
        assertEquals(2, server.requests.stream().filter((PartyServer.API + "writeus/2")::equals).count());
        // The success toast follows only the complete submission.
        assertEquals("Your Concern had been submitted, Will contact you shortly", ShadowToast.getTextOfLatestToast());
    }
}
