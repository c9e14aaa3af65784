/*
 * Checks that Preferences joins added notifications into one "|"-separated string in the order
 * added, and that clearing drops all of them.
 */
package com.telratec.nagesh.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void notificationsAreKeptAsOneHistoryUntilCleared() {
        Preferences preferences = Preferences.getPreferences();
        preferences.addNotification("a");
        preferences.addNotification("b");
        assertEquals("a|b", preferences.getNotifications());
        preferences.clearNotification();
        // A cleared history reads as null, not as an empty string.
        assertNull(preferences.getNotifications());
    }
}
