/*
 * Builds MainService through the Dagger network component and checks that answers reach a
 * ServiceCallback: bodies through onSuccess, a non-200 status through onError with its code.
 * Result records whichever callback fires, and await runs the main looper for up to 15 s until one
 * has. The last test goes through the application's component instead, to see that DataManager
 * keeps the font size in preferences and returns saved menu items.
 */
package com.solrinix.ntvspor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.data.network.error.NetworkError;
import com.solrinix.ntvspor.data.network.error.ServiceCallback;
import com.solrinix.ntvspor.data.network.model.response.menu.MenuItemModel;
import com.solrinix.ntvspor.data.network.model.response.news.NewsDetailModel;
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel;
import com.solrinix.ntvspor.data.network.service.MainService;
import com.solrinix.ntvspor.di.component.DaggerNetworkComponent;
import com.solrinix.ntvspor.di.module.NetworkModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import retrofit2.Response;

/** The data layer as NApplication builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private final MainService service =
            DaggerNetworkComponent.builder().networkModule(new NetworkModule()).build().getMainService();

    /**
     * Keeps the body or error for the test to read after await; a success whose body is null looks
     * like no answer, so await then runs the full 15 s.
     */
    static class Result<T> implements ServiceCallback<Response<T>> {
        T body;
        NetworkError error;

        @Override
        public void onSuccess(Response<T> response) {
            body = response.body();
        }

        @Override
        public void onError(NetworkError networkError) {
            error = networkError;
        }

        @Override
        public void unAuthorize() {
        }

        Result<T> await() {
            // Runs the main looper so callbacks delivered through it can arrive; waitFor returns
            // as soon as either field is set.
            AppHost.waitFor(15000, () -> body != null || error != null);
            return this;
        }
    }

    @Test
    public void homeNewsDetailAndSearchReachTheCallback() {
        Result<List<NewsListingItemModel>> home = new Result<>();
        service.getHomeNewsList(home);
        // The first home item, in the server's order, must carry the headline title.
        assertEquals("Kartal Gücü derbide Liman Sporu'nu 2-1 yendi", home.await().body.get(0).getContentTitle());

        Result<NewsDetailModel> detail = new Result<>();
        service.getNewsDetail("1001", detail);
        assertEquals(Integer.valueOf(1001), detail.await().body.getContentID());
        assertTrue(detail.body.getContentBody().contains("<img"));

        Result<List<NewsListingItemModel>> search = new Result<>();
        service.getSearchNews("derbi", search);
        // Each search result must contain the term in its title or deck after lower-casing.
        assertTrue(!search.await().body.isEmpty());
        for (NewsListingItemModel item : search.body) {
            assertTrue((item.getContentTitle() + item.getContentDeck()).toLowerCase().contains("derbi"));
        }
    }

    @Test
    public void anAnswerOtherThan200ReachesOnError() {
        Result<NewsDetailModel> detail = new Result<>();
        service.getNewsDetail("999999", detail);
        // getCode returns an Integer, so the expected value is boxed to compare with equals.
        assertEquals(Integer.valueOf(404), detail.await().error.getCode());
        assertNull(detail.body);
    }

    @Test
    public void dataManagerKeepsFontSizeInPreferencesAndMenuItems() {
        NApplication app = (NApplication) RuntimeEnvironment.getApplication();
        DataManager dataManager = app.getComponent().getDataManager();
        dataManager.setNewsFontSize("LARGE");
        // One empty MenuItemModel is enough to see the saved count come back.
        dataManager.saveMenuItems(Collections.singletonList(new MenuItemModel()));
        // containsValue checks that some preference holds the value, without relying on its key.
        assertTrue(app.getSharedPreferences("project_base_pref", Context.MODE_PRIVATE).getAll().containsValue("LARGE"));
        // Read back through a fresh getComponent call, so the value must survive outside the
        // DataManager that set it.
        assertEquals("LARGE", app.getComponent().getDataManager().getNewsFontSize());
        assertEquals(1, app.getComponent().getDataManager().getMenuItems().size());
    }
}
