/*
 * Keeps one fragment at a time in R.id.container and answers the callbacks those fragments raise.
 * On a fresh start the stored first-time flag picks registration or News. After registration the
 * host saves the details, sends them in the background and swaps to News without a back-stack
 * entry. Menu items put their screen on the back stack so that Back returns to the previous one.
 * Fragments set the action bar title through the initFragments callbacks, and a list tap opens the
 * item's link or picture in whichever app handles ACTION_VIEW for it.
 */
package com.telratec.nagesh;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.telratec.nagesh.fragments.AboutFragment;
import com.telratec.nagesh.fragments.BaseFragment;
import com.telratec.nagesh.fragments.CandidatesFragment;
import com.telratec.nagesh.fragments.ManifestoFragment;
import com.telratec.nagesh.fragments.NewsFragment;
import com.telratec.nagesh.fragments.RegisterFragment;
import com.telratec.nagesh.fragments.SelfieFragment;
import com.telratec.nagesh.fragments.WriteToUsFragment;
import com.telratec.nagesh.pojo.NewsContent;
import com.telratec.nagesh.pojo.SelfieContent;
import com.telratec.nagesh.task.TaskRegisterDetails;
import com.telratec.nagesh.utilities.Constants;
import com.telratec.nagesh.utilities.Preferences;

/**
 * Hosts one screen at a time in its container: registration on the first start, News after it,
 * and the other screens from the options menu.
 */
public class MainActivity extends AppCompatActivity implements BaseFragment.OnFragmentInteractionListener,
        NewsFragment.OnListFragmentInteractionListener, SelfieFragment.OnListFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // already in the container, and adding another one here would replace it.
        if (savedInstanceState == null) {
            if (Preferences.getPreferences().isUserFirstTime()) {
                showFragment(RegisterFragment.newInstance(), false);
            } else {
                showFragment(NewsFragment.newInstance(), false);
            }
        }
    }

    /**
     * Replace, not add, so the container never holds two screens; when a back-stack entry is asked
     * for, Back undoes exactly this replacement.
     */
    private void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every known item returns true after its transaction, so the framework does not also
        // handle it.
        switch (item.getItemId()) {
            case R.id.menu_news:
                showFragment(NewsFragment.newInstance(), true);
                return true;
            case R.id.menu_selfie:
                showFragment(SelfieFragment.newInstance(), true);
                return true;
            case R.id.menu_about:
                showFragment(AboutFragment.newInstance(), true);
                return true;
            case R.id.menu_manifesto:
                showFragment(ManifestoFragment.newInstance(), true);
                return true;
            case R.id.menu_candidates:
                showFragment(CandidatesFragment.newInstance(), true);
                return true;
            case R.id.menu_write_to_us:
                showFragment(WriteToUsFragment.newInstance(), true);
                return true;
            default:
                // Items not listed here, such as Home, go to the framework.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void submitUserDetailsToServer(String number, String name) {
        Preferences preferences = Preferences.getPreferences();
        preferences.setUserName(name);
        preferences.setPhoneNumber(number);
        // The flag is cleared before the send starts, so the next cold start goes straight to News
        // whatever becomes of the request.
        preferences.setUserFirstTime(false);
        // The DTO is read back from Preferences, so it carries the name and number stored just
        // above.
        new TaskRegisterDetails().execute(preferences.getUserDto());
        // No back-stack entry, so Back from News cannot return to the registration form.
        showFragment(NewsFragment.newInstance(), false);
    }

    @Override
    public void initFragments(Constants.Navigationitems navigationitems) {
        // title is a string resource id, which setTitle resolves to text.
        setTitle(navigationitems.title);
    }

    @Override
    public void initFragments(String personality) {
        // This overload takes ready text, for screens titled by a name rather than by a
        // Navigationitems entry.
        setTitle(personality);
    }

    @Override
    public void onListFragmentInteraction(NewsContent item) {
        // The article opens outside the app, in whichever activity handles ACTION_VIEW for its
        // link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.linkUrl)));
    }

    @Override
    public void onListFragmentInteraction(SelfieContent item, String imageUrl) {
        // Only the URL is used; the item itself is not read here.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(imageUrl)));
    }
}
