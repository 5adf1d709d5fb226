/*
 * Robolectric tests that drive the app's video and photo bottom-navigation tabs, and the detail
 * activity their rows open, checking category tabs, list rows, pull-to-refresh, retry after a
 * failed load, how many ad rows the adapters add, the photo viewer dialog, sharing, and video
 * playback across orientation changes. Most tests begin with openTab, which starts the app through
 * AppHost and waits until the shown tab's TabLayout has tabs. listOnPage then waits for a page's
 * list adapter, and rowTexts lays that list out tall enough to bind every row before reading its
 * texts. Tests that need failures call installNetwork before starting, which puts a
 * GalleryNetworkModule into the application's network component; they then flip its down flag so
 * loads fail or succeed. Row taps go through waitPastTapThrottle and click, because rows ignore
 * taps that come too soon.
 */
package com.solrinix.ntvspor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.brightcove.player.view.BaseVideoView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.solrinix.ntvspor.data.model.GAdItemModel;
import com.solrinix.ntvspor.data.network.error.NetworkError;
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel;
import com.solrinix.ntvspor.data.network.model.response.photovideo.PhotoDetailResponseModel;
import com.solrinix.ntvspor.data.network.model.response.photovideo.PhotoNewsDetailItemModel;
import com.solrinix.ntvspor.data.network.model.response.photovideo.PhotoNewsListingItemModel;
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsListingItemModel;
import com.solrinix.ntvspor.di.component.DaggerNetworkComponent;
import com.solrinix.ntvspor.di.module.GalleryNetworkModule;
import com.solrinix.ntvspor.ui.base.BaseViewHolder;
import com.solrinix.ntvspor.ui.main.video.VideoFragment;
import com.solrinix.ntvspor.ui.news.detail.NewsDetailActivity;
import com.solrinix.ntvspor.ui.news.detail.photodetail.PhotoGalleryListAdapter;
import com.solrinix.ntvspor.ui.news.detail.photodetail.PhotoNewsFragment;
import com.solrinix.ntvspor.ui.news.detail.videodetail.VideoNewsFragment;
import com.solrinix.ntvspor.ui.news.galleries.GalleryNewsListingFragment;
import com.solrinix.ntvspor.ui.news.galleries.adapters.PhotoGalleryNewsListAdapter;
import com.solrinix.ntvspor.ui.news.galleries.adapters.VideoGalleryNewsListAdapter;
import com.solrinix.ntvspor.ui.news.listing.NewsClickListener;
import com.solrinix.ntvspor.ui.news.listing.SmallNewsAdsListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;


/** Issue 9: the Video and Photo tabs, photo gallery pages and video pages, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Title of the video row that is tapped, and the title the video detail page must then show.
     */
    private static final String VIDEO = "Kartal Gücü - Liman Sporu maçının özeti";
    /**
     * Title of the football gallery. The basketball page must not list it, and its detail page,
     * share text and other-galleries list are checked against it.
     */
    private static final String GALLERY = "Derbinin en güzel kareleri";

    /**
     * Expects five category tabs. The first page mixes videos from every category, while the
     * programs page lists only its own item. The two pages use different row layouts. A pull-down
     * refresh swaps in a new adapter that shows the same item.
     */
    @Test
    public void videoTabMakesATabPerCategoryWithSmallRowsForProgramsAndRefreshes() {
        Activity main = openTab(R.id.navigation_video);
        assertEquals(Arrays.asList("TÜMÜ", "FUTBOL", "MAÇ ÖZETLERİ", "PROGRAMLAR", "BASKETBOL"), AppHost.tabTitles(shownTab(main).findViewById(R.id.news_tab)));

        RecyclerView all = listOnPage(main, 0);
        List<String> texts = rowTexts(all);
        for (String title : new String[]{VIDEO, "Haftanın en güzel golleri", "Spor Gündemi, 12. bölüm",
                "Potada haftanın en iyi smaçları"}) assertTrue(title, texts.contains(title));
        // The row at adapter position 1 has no title container on the all page but has one on the
        // programs page, so the two pages bind different row layouts.
        assertTrue(all.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.news_title_container) == null);

        // Clicking the tab's own view selects page 3. listOnPage then waits until that page's list
        // has an adapter.
        assertTrue(tab(main, 3).performClick());
        RecyclerView programs = listOnPage(main, 3);
        assertEquals(Arrays.asList("Spor Gündemi, 12. bölüm"), rowTexts(programs));
        assertNotNull(programs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.news_title_container));

        // Kept to tell when the refresh is done: a finished load installs a different adapter
        // object.
        RecyclerView.Adapter<?> before = programs.getAdapter();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) programs.getParent();
        // pullDown also runs the spinner's animation to its end, so isRefreshing reports the real
        // state without any frames being drawn.
        pullDown(swipe);
        assertTrue(swipe.isRefreshing());
        // Done only when both hold, the new adapter is in place and the spinner has stopped, so
        // the later row check reads the refreshed list.
        assertTrue(AppHost.waitFor(20000, () -> programs.getAdapter() != before && !swipe.isRefreshing()));
        assertEquals(Arrays.asList("Spor Gündemi, 12. bölüm"), rowTexts(programs));
    }

    @Test
    public void photoTabMakesATabPerCategoryListingItsGalleries() {
        // The photo tab has its own category set, and its all page must list one gallery from each
        // category.
        Activity main = openTab(R.id.navigation_photo);
        assertEquals(Arrays.asList("TÜMÜ", "FUTBOL", "BASKETBOL", "VOLEYBOL", "TENİS"), AppHost.tabTitles(shownTab(main).findViewById(R.id.news_tab)));
        List<String> all = rowTexts(listOnPage(main, 0));
        for (String title : new String[]{GALLERY, "Potada final gecesinden kareler", "Voleybolda sezon açılışı",
                "Bozkır FK kampından görüntüler", "Tenis kortlarında bahar"}) assertTrue(title, all.contains(title));

        // The basketball page (index 2) is filtered by category. It keeps the basketball gallery
        // and drops the football one.
        assertTrue(tab(main, 2).performClick());
        List<String> basketball = rowTexts(listOnPage(main, 2));
        assertTrue(basketball.contains("Potada final gecesinden kareler"));
        assertFalse(basketball.contains(GALLERY));
    }

    @Test
    public void failedMenuLoadShowsTheRetryPanelAndRetryLoadsTheTabs() {
        GalleryNetworkModule network = installNetwork();
        Activity main = AppHost.start(AppHost.launcherIntent(), 8000);
        // The same failure-and-retry cycle runs on both gallery tabs in one activity. Setting down
        // before each selection makes that tab's menu load fail.
        for (int item : new int[]{R.id.navigation_video, R.id.navigation_photo}) {
            network.down = true;
            ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(item);
            assertTrue(AppHost.waitFor(20000, () -> shownTab(main).findViewById(R.id.no_data_layout).isShown()));
            // Held so that the check after the retry is made on the same panel view that showed
            // the failure.
            View panel = shownTab(main).findViewById(R.id.no_data_layout);
            // A failed menu load leaves the TabLayout with no tabs at all.
            assertEquals(0, ((TabLayout) shownTab(main).findViewById(R.id.news_tab)).getTabCount());

            network.down = false;
            shownTab(main).findViewById(R.id.try_again_button).performClick();
            // The retry button loads the menu again. Success is five tabs, the same count the tab
            // tests expect.
            assertTrue(AppHost.waitFor(20000, () -> ((TabLayout) shownTab(main).findViewById(R.id.news_tab)).getTabCount() == 5));
            assertFalse(panel.isShown());
        }
    }

    @Test
    public void emptyGalleryListsShowOnlyTheAdPlaces() {
        Activity main = openTab(R.id.navigation_video);
        assertTrue(tab(main, 3).performClick());
        RecyclerView programs = listOnPage(main, 3);
        ((GalleryNewsListingFragment) pageFragment(main, 3)).setVideoNewsListing(new ArrayList<>());
        assertEquals(2, programs.getAdapter().getItemCount());
        assertTrue(rowTexts(programs).isEmpty());

        showTab(main, R.id.navigation_photo);
        RecyclerView photos = listOnPage(main, 0);
        ((GalleryNewsListingFragment) pageFragment(main, 0)).setPhotoNewsListing(new ArrayList<>());
        assertEquals(2, photos.getAdapter().getItemCount());
        assertTrue(rowTexts(photos).isEmpty());
    }

    @Test
    public void adRowsTakeOnlyTheAdsThereAreAndEveryItemShowsOnceInOrder() {
        ContextThemeWrapper context = new ContextThemeWrapper(AppHost.app(), R.style.AppTheme);
        for (int[] ads : new int[][]{{2, 12}, {7, 30}}) { // fewer than five ads, more than five
            List<GAdItemModel> adList = new ArrayList<>();
            for (int i = 0; i < ads[0]; i++) adList.add(new GAdItemModel());
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < ads[1]; i++) titles.add("Haber " + i);
            // Expected rows are the items plus min(ads, 5, items / 3) ad rows. For 2 ads and 12
            // items: min(2, 5) = 2 and 12 / 3 = 4, so 2 ad rows and 14 in all. For 7 ads and 30
            // items: min(7, 5) = 5 and 30 / 3 = 10, so 5 ad rows and 35 in all.
            int rows = ads[1] + Math.min(Math.min(ads[0], 5), ads[1] / 3);

            // The same titles are turned into each adapter's model type; the photo detail adapter
            // takes them as descriptions.
            List<PhotoNewsListingItemModel> photos = items(titles, t -> { PhotoNewsListingItemModel m = new PhotoNewsListingItemModel(); m.setHeading(t); return m; });
            List<VideoNewsListingItemModel> videos = items(titles, t -> { VideoNewsListingItemModel m = new VideoNewsListingItemModel(); m.setHeading(t); return m; });
            List<NewsListingItemModel> news = items(titles, t -> { NewsListingItemModel m = new NewsListingItemModel(); m.setContentTitle(t); return m; });
            List<PhotoNewsDetailItemModel> gallery = items(titles, t -> { PhotoNewsDetailItemModel m = new PhotoNewsDetailItemModel(); m.setDescription(t); return m; });
            List<RecyclerView.Adapter<BaseViewHolder>> adapters = Arrays.asList(
                    new PhotoGalleryNewsListAdapter(context, adList, photos, item -> { }),
                    new VideoGalleryNewsListAdapter(context, adList, videos, item -> { }, false),
                    new SmallNewsAdsListAdapter(context, adList, news, new NewsClickListener() {
                        @Override public void onSeeAllClick(NewsListingItemModel item) { }
                        @Override public void onNewsClicked(NewsListingItemModel item) { }
                    }),
                    new PhotoGalleryListAdapter(context, adList, gallery, (item, pos) -> { }));
            for (RecyclerView.Adapter<BaseViewHolder> adapter : adapters) {
                // Adapter class and the ads/items pair, so a failing assertion names the case.
                String name = adapter.getClass().getSimpleName() + " " + ads[0] + "/" + ads[1];
                assertEquals(name, rows, adapter.getItemCount());
                // boundTexts binds each position in turn. Equality with the title list shows that
                // every item is shown exactly once and in its original order, with no ad row
                // hiding or repeating one.
                assertEquals(name, titles, boundTexts(context, adapter));
            }
        }
    }

    @Test
    public void aFailedListRefreshStopsTheSpinnerAndAnErrorAfterLeavingIsDropped() {
        GalleryNetworkModule network = installNetwork();
        Activity main = openTab(R.id.navigation_photo);
        RecyclerView list = listOnPage(main, 0);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        RecyclerView.Adapter<?> before = list.getAdapter();
        // The first pull fails. The spinner must still come to a stop.
        network.down = true;
        pullDown(swipe);
        assertTrue(swipe.isRefreshing());
        assertTrue(AppHost.waitFor(20000, () -> !swipe.isRefreshing()));
        network.down = false;
        // With the network back, a second pull installs a new adapter and stops the spinner.
        pullDown(swipe);
        assertTrue(AppHost.waitFor(20000, () -> list.getAdapter() != before && !swipe.isRefreshing()));

        showTab(main, R.id.navigation_video);
        FragmentManager fragments = ((FragmentActivity) main).getSupportFragmentManager();
        // The cast shows that the video tab's fragment is kept under fragment tag "3".
        VideoFragment video = (VideoFragment) fragments.findFragmentByTag("3");
        // commitNow removes the fragment at once, so it is already detached when setError is
        // called.
        fragments.beginTransaction().remove(video).commitNow();
        // No assertion follows. The test fails only if handling an error on the removed fragment
        // throws.
        video.setError(new NetworkError(new Throwable("bağlantı yok")));
    }

    @Test
    public void galleryTapOpensItsPhotosWithCaptionsAndOtherGalleriesAndAPhotoTapOpensTheViewer() {
        Activity main = openTab(R.id.navigation_photo);
        RecyclerView list = listOnPage(main, 0);
        // Rows drop taps in their first 500 ms, so the test waits before tapping.
        waitPastTapThrottle();
        click(rowWithText(list, GALLERY));
        // followNext hands back the activity that the row tap started.
        Activity detail = AppHost.followNext();
        assertTrue(detail instanceof NewsDetailActivity);
        // Ready only when the current page is a photo fragment, its view exists, and its gallery
        // list has an adapter.
        assertTrue(AppHost.waitFor(20000, () -> AppHost.currentFragment(detail) instanceof PhotoNewsFragment
                && AppHost.currentFragment(detail).getView() != null
                && ((RecyclerView) AppHost.currentFragment(detail).getView().findViewById(R.id.photo_gallery_recycler)).getAdapter() != null));
        View page = AppHost.currentFragment(detail).getView();
        assertEquals(GALLERY, AppHost.text(page, R.id.news_title));
        assertEquals("15.03.2025", AppHost.text(page, R.id.news_source_date));
        assertEquals("Kartal Gücü - Liman Sporu maçından fotoğraflar.", AppHost.text(page, R.id.news_sub_content));
        RecyclerView photos = page.findViewById(R.id.photo_gallery_recycler);
        List<String> texts = rowTexts(photos);
        // The first three rows are the gallery's photos, with captions in their served order. Rows
        // after them list the other galleries.
        assertEquals(Arrays.asList("Takımlar sahaya çıkıyor", "İlk gol sevinci", "Maç sonu tribünler"), texts.subList(0, 3));
        assertTrue(texts.containsAll(Arrays.asList("Bozkır FK kampından görüntüler", "Potada final gecesinden kareler")));

        // The second photo (position 1) is tapped, so the viewer must open on page 1 of its three
        // pages.
        click(photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.photo_image));
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        // The viewer dialog's pager is found by type inside its window.
        ViewPager images = AppHost.firstOf(viewer.getWindow().getDecorView(), ViewPager.class);
        assertEquals(3, images.getAdapter().getCount());
        assertEquals(1, images.getCurrentItem());
        assertEquals("İlk gol sevinci", AppHost.text(viewer.getWindow().getDecorView(), R.id.image_description));
        // Paging to the third image changes the caption shown under it.
        images.setCurrentItem(2);
        assertEquals("Maç sonu tribünler", AppHost.text(viewer.getWindow().getDecorView(), R.id.image_description));
        viewer.findViewById(R.id.dismiss_button).performClick();
        assertFalse(viewer.isShowing());

        // Cleared so that the next started activity read is the share intent and not an earlier
        // one.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        page.findViewById(R.id.share_whatsapp).performClick();
        Intent share = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        // The shared text is the title, a newline, then the gallery's web link.
        assertEquals(GALLERY + "\nhttps://www.ntvspor.net/foto-galeri/derbinin-en-guzel-kareleri-3001",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // An answer whose other-contents part is null shows its photos without that part.
        String answer = "{\"Title\": \"" + GALLERY + "\", \"GalleryItems\": [{\"PhotoFullURL\": "
                + "\"http://api.newsapp.example/img/3001-1.jpg\", \"Description\": \"Takımlar sahaya çıkıyor\"}], \"OtherContents\": null}";
        ((PhotoNewsFragment) AppHost.currentFragment(detail)).setPhotoDetail(new Gson().fromJson(answer, PhotoDetailResponseModel.class));
        // The same list now shows only the one photo from the new answer, with no other-galleries
        // rows.
        assertEquals(Arrays.asList("Takımlar sahaya çıkıyor"), rowTexts(photos));
    }

    @Test
    public void videoTapPlaysTheRedirectedStreamAndOpensOtherVideosAndTurningGoesFullScreen() throws Exception {
        Activity main = openTab(R.id.navigation_video);
        RecyclerView list = listOnPage(main, 0);
        waitPastTapThrottle();
        click(rowWithText(list, VIDEO));
        Activity detail = AppHost.followNext();
        assertTrue(detail instanceof NewsDetailActivity);
        // Waits until the current page shows this title and its player has been given videos.
        BaseVideoView player = waitForVideo(detail, VIDEO);
        assertTrue("first page selected", ((VideoNewsFragment) AppHost.currentFragment(detail)).isSelectedPage());
        // The player's private video list must hold exactly one HLS video at the stream address
        // shown.
        assertEquals("[Video(http://media1.media-host.example/vod/2001/index.m3u8, HLS)]", videosOf(player).toString());
        assertTrue(player.isPlaying());
        View page = AppHost.currentFragment(detail).getView();
        assertEquals("Derbinin tüm golleri ve önemli anları.", AppHost.text(page, R.id.news_sub_content));
        // adUnit also asserts that each ad place holds exactly one ad view. The unit id's suffix
        // tells which place it is.
        assertTrue(adUnit(page, R.id.ldb_container).endsWith("/LDB"));
        assertTrue(adUnit(page, R.id.mpu_container).endsWith("/MPU1"));
        assertTrue(adUnit(page, R.id.video_native_container).endsWith("/NTV1"));
        // Resumed again, the page puts a new ad in each place instead of one more.
        AppHost.currentFragment(detail).onResume();
        // adUnit's single-child check proves that the resumed page replaced its ad rather than
        // adding a second one.
        assertTrue(adUnit(page, R.id.video_native_container).endsWith("/NTV1"));

        shadowOf(AppHost.app()).clearNextStartedActivities();
        page.findViewById(R.id.share_whatsapp).performClick();
        // Same title-newline-link share text as the gallery, using the video link.
        assertEquals(VIDEO + "\nhttps://www.ntvspor.net/video-galeri/kartal-gucu-liman-sporu-macinin-ozeti-2001",
                shadowOf(AppHost.app()).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        // turning the device: full screen, bars and text hidden, paging off; and back
        ViewPager pager = detail.findViewById(R.id.news_detail_view_pager);
        // After landscape, the player is full screen, the toolbar and text container are GONE, and
        // the pager rejects a touch.
        turn(detail, Configuration.ORIENTATION_LANDSCAPE);
        assertTrue(player.isFullScreen());
        assertEquals(View.GONE, page.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.news_content_container).getVisibility());
        assertFalse(pager.onTouchEvent(down()));
        turn(detail, Configuration.ORIENTATION_PORTRAIT);
        assertFalse(player.isFullScreen());
        assertEquals(View.VISIBLE, page.findViewById(R.id.news_content_container).getVisibility());
        // Back in portrait, the pager accepts the same touch again.
        assertTrue(pager.onTouchEvent(down()));

        RecyclerView others = page.findViewById(R.id.recommended_videos);
        List<String> texts = rowTexts(others);
        assertEquals("Kıyı Basket - Rüzgar Basketbol maçının özeti", texts.get(0));
        // The other-videos list holds four rows, with the basketball summary first.
        assertEquals(4, texts.size());
        waitPastTapThrottle();
        click(others.findViewHolderForAdapterPosition(0).itemView);
        Activity other = AppHost.followNext();
        assertTrue(other instanceof NewsDetailActivity);
        // The second detail activity plays the tapped video's own stream.
        BaseVideoView otherPlayer = waitForVideo(other, "Kıyı Basket - Rüzgar Basketbol maçının özeti");
        assertEquals("[Video(http://media1.media-host.example/vod/2005/index.m3u8, HLS)]", videosOf(otherPlayer).toString());
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private static GalleryNetworkModule installNetwork() {
        // A new module whose down flag starts false. Tests set it to make loads fail.
        GalleryNetworkModule network = new GalleryNetworkModule();
        ((NApplication) AppHost.app()).setNetworkComponent(DaggerNetworkComponent.builder().networkModule(network).build());
        return network;
    }

    private static Activity openTab(int item) {
        // Starts the launcher intent, picks the bottom-navigation item, and waits until the shown
        // tab has at least one category tab.
        Activity main = AppHost.start(AppHost.launcherIntent(), 8000);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(item);
        assertTrue(AppHost.waitFor(20000, () -> ((TabLayout) shownTab(main).findViewById(R.id.news_tab)).getTabCount() > 0));
        return main;
    }

    private static void showTab(Activity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(item);
        assertTrue(AppHost.waitFor(20000, () -> ((TabLayout) shownTab(main).findViewById(R.id.news_tab)).getTabCount() > 0));
    }

    private static Fragment pageFragment(Activity main, int index) {
        // The pager's adapter is asked for the fragment at index. Tests then call that fragment's
        // setters to push data into the page.
        ViewPager pager = shownTab(main).findViewById(R.id.news_view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** The root view of the main screen's shown tab fragment. */
    private static View shownTab(Activity main) {
        // The shown tab is the first visible fragment whose view has a category TabLayout.
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null && f.getView().findViewById(R.id.news_tab) != null) return f.getView();
        }
        // Falls back to the whole window, so later lookups still search every view.
        return main.getWindow().getDecorView();
    }

    private static View tab(Activity main, int index) {
        // The tab's own view is returned so tests can click it like a finger would.
        return ((TabLayout) shownTab(main).findViewById(R.id.news_tab)).getTabAt(index).view;
    }

    /** The list on the tab page at {@code index}, once its rows have arrived. */
    private static RecyclerView listOnPage(Activity main, int index) {
        ViewPager pager = shownTab(main).findViewById(R.id.news_view_pager);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        // Waits for both the page's view and its list adapter, because a page is built only after
        // its tab is selected.
        assertTrue(AppHost.waitFor(20000, () -> page.getView() != null
                && ((RecyclerView) page.getView().findViewById(R.id.news_list)).getAdapter() != null));
        return page.getView().findViewById(R.id.news_list);
    }

    /** Lays the whole list out at once (as scrolling through it would show each row) and lists its texts. */
    private static List<String> rowTexts(RecyclerView list) {
        // A 1080 by 40000 exact size makes the list lay out and bind every row at once instead of
        // only the rows that fit on a screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof ViewGroup) {
                // Lists nested in rows are laid out first, so their rows exist when the outer
                // row's texts are read.
                for (RecyclerView inner : allOf(list.getChildAt(i), RecyclerView.class)) rowTexts(inner);
            }
        }
        List<String> texts = new ArrayList<>();
        // Texts are collected row by row in layout order, so a list's order shows in the result.
        for (int i = 0; i < list.getChildCount(); i++) texts.addAll(AppHost.visibleTexts(list.getChildAt(i)));
        return texts;
    }

    private static View rowWithText(RecyclerView list, String text) {
        // Lays the list out first, so rows beyond the first screen can be found as well.
        rowTexts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // Fails the test, naming the text, when no row shows it.
        throw new AssertionError("no row shows " + text);
    }

    /** List rows ignore taps in their first 500 ms. */
    private static void waitPastTapThrottle() {
        // 600 ms clears the rows' 500 ms tap guard with some room to spare.
        long end = System.currentTimeMillis() + 600;
        AppHost.waitFor(1000, () -> System.currentTimeMillis() > end);
    }

    private static BaseVideoView waitForVideo(Activity detail, String title) throws Exception {
        // Fails unless, within 20 s, the current fragment is a video page showing the title and
        // its player has at least one video.
        assertTrue(AppHost.waitFor(20000, () -> {
            Fragment f = AppHost.currentFragment(detail);
            if (!(f instanceof VideoNewsFragment) || f.getView() == null) return false;
            return title.equals(AppHost.text(f.getView(), R.id.news_title))
                    && !videosOf(f.getView().findViewById(R.id.brightcove_video_view)).isEmpty();
        }));
        // The player is looked up again once the wait succeeds.
        return AppHost.currentFragment(detail).getView().findViewById(R.id.brightcove_video_view);
    }

    /** The videos handed to the player stand-in. */
    private static List<?> videosOf(BaseVideoView player) {
        try {
            // The player keeps its videos in a private field named videos, which is read by
            // reflection.
            Field field = BaseVideoView.class.getDeclaredField("videos");
            field.setAccessible(true);
            return (List<?>) field.get(player);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test outright.
            throw new IllegalStateException(e);
        }
    }

    /** Turns the device: the activity handles orientation itself (configChanges), as on a phone. */
    private static void turn(Activity activity, int orientation) {
        // Changing the qualifiers makes resources resolve for the new orientation before the
        // activity is told of the change.
        RuntimeEnvironment.setQualifiers(orientation == Configuration.ORIENTATION_LANDSCAPE ? "+land" : "+port");
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = orientation;
        // Called directly because the activity handles the change itself and is not recreated.
        activity.onConfigurationChanged(config);
        // The condition never holds, so the full 300 ms passes before the caller checks the views.
        AppHost.waitFor(300, () -> false);
    }

    private static MotionEvent down() {
        long now = SystemClock.uptimeMillis();
        // A single finger-down event at (100, 100), used to ask the pager whether it takes
        // touches.
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0);
    }

    /**
     * Runs the view animations under {@code root} to their end, as the screen's frames would on a device (Robolectric
     * draws no frames, so a view animation never ends by itself here).
     */
    private static void finishAnimations(View root) {
        // Walks every view under root, the root included, and finishes each animation that is
        // still running.
        for (View v : allOf(root, View.class)) {
            Animation animation = v.getAnimation();
            if (animation == null || animation.hasEnded()) continue;
            long now = AnimationUtils.currentAnimationTimeMillis();
            // The first call at the current time starts the animation.
            animation.getTransformation(now, new Transformation());
            // A call past the start offset plus the duration plus 1 ms moves the animation to its
            // end, so hasEnded becomes true.
            animation.getTransformation(now + animation.getStartOffset() + animation.getDuration() + 1, new Transformation());
            // what the parent's drawing does with a finished animation (ViewGroup.finishAnimatingView)
            if (!animation.getFillAfter()) v.clearAnimation();
            try {
                // onAnimationEnd is not public, so it is called by reflection, as drawing would
                // call it once the animation ends.
                Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(v);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A finger pulls the list down from its top and lets go; the spinner's animation then ends as drawing would end it. */
    private static void pullDown(SwipeRefreshLayout swipe) {
        // Finger down at y 50. Moves follow every 30 px from y 60 to 1230, each stamped y ms after
        // the start. The finger lifts at y 1250 at 1300 ms.
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 50, 0));
        for (int y = 60; y <= 1250; y += 30) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 200, 1250, 0));
        // Without this the spinner's animation never ends here, and the refresh state would not
        // settle.
        finishAnimations(swipe);
    }

    /** One item a text, made by {@code make}. */
    private static <T> List<T> items(List<String> texts, Function<String, T> make) {
        List<T> items = new ArrayList<>();
        // One item per text, in the texts' order.
        for (String text : texts) items.add(make.apply(text));
        return items;
    }

    /** The shown titles (or photo captions) of every row, each bound in its own holder as the list binds it. */
    private static List<String> boundTexts(ContextThemeWrapper context, RecyclerView.Adapter<BaseViewHolder> adapter) {
        // A throwaway parent with a layout manager, so created holders get proper layout params.
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        List<String> texts = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Each position gets a new holder of its own view type, so ad positions and item
            // positions use their own layouts.
            BaseViewHolder row = adapter.createViewHolder(parent, adapter.getItemViewType(position));
            adapter.bindViewHolder(row, position);
            // Only visible title or photo-caption views count, so ad rows add nothing to the
            // result.
            for (int id : new int[]{R.id.news_title, R.id.photo_description}) {
                TextView text = row.itemView.findViewById(id);
                if (text != null && text.getVisibility() == View.VISIBLE) texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The ad unit of the one (empty) ad view in an ad place. */
    private static String adUnit(View page, int place) {
        // The ad place must hold exactly one child, and that child is cast to the ad view.
        ViewGroup group = page.findViewById(place);
        assertEquals(1, group.getChildCount());
        return ((AdManagerAdView) group.getChildAt(0)).getAdUnitId();
    }

    private static <T extends View> List<T> allOf(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth-first: the root is added before its descendants, and children are visited in index
        // order.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(allOf(group.getChildAt(i), type));
        }
        return found;
    }

    /** Taps the view, or the nearest parent that takes taps. */
    private static void click(View view) {
        assertNotNull(view);
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // performClick must report that a listener handled the tap.
        assertTrue(v.performClick());
        // The full 300 ms passes so the tap's effects, such as a started activity, are in place
        // before the caller checks.
        AppHost.waitFor(300, () -> false);
    }
}
