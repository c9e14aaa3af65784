/*
 * Checks two Parser methods on JSON built inline: parseNews on a feed whose later entry lacks a
 * field, and parseUserResponse on a reply's status code.
 */
package com.telratec.nagesh.endpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telratec.nagesh.pojo.NewsContent;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies working Android classes, such as org.json, inside a local test.
 */
@RunWith(RobolectricTestRunner.class)
public class ParserTest {

    @Test
    public void parseNewsKeepsTheEntriesBeforeOneThatLacksAField() throws Exception {
        List<NewsContent> news = Parser.parseNews(new JSONObject("{\"feedList\":["
                + "{\"postDate\":\"2026-11-29\",\"articleHeader\":\"First\",\"articleLink\":\"http://a/1\",\"tileImagePath\":\"http://a/1.png\"},"
                + "{\"postDate\":\"2026-11-28\",\"articleLink\":\"http://a/2\",\"tileImagePath\":\"http://a/2.png\"}]}"));
        // The second entry has no articleHeader, so only the first comes back, its header taken
        // from articleHeader and its linkUrl from articleLink.
        assertEquals(1, news.size());
        assertEquals("First", news.get(0).header);
        assertEquals("http://a/1", news.get(0).linkUrl);
    }

    @Test
    public void parseUserResponseTakesOnlyCode200AsSuccess() throws Exception {
        assertTrue(Parser.parseUserResponse(new JSONObject("{\"status\":{\"code\":200}}")));
        // Only code 200 counts as success; 400 must give false.
        assertFalse(Parser.parseUserResponse(new JSONObject("{\"status\":{\"code\":400}}")));
    }
}
