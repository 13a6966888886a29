/*
 * Home screen with two pet-list pages in a ViewPager, dog at index 0 and cat at index 1, plus
 * matching tab icons. initViews builds one audio player per name in voiceFileNames and wires cache
 * and state listeners from PlayerCache to it. Each player is stored in PlayerCache's shared map,
 * keyed by file name. The paid flag is read from BillingManager at the end of initViews, and
 * checkPayment can also set it in test mode.
 */
package com.zenbevia.petpeevegame.view;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.BaseActivity;
import app.cache.CacheHandler;
import app.cache.PlayerCache;
import app.cache.PlayerEventTracker;
import app.cache.PlayerStateListener;
import app.common.UiHelper;
import app.common.pay.TestPayConfig;
import app.common.pay.billing.BillingManager;
import app.ui.ListLoadCallback;
import app.ui.list.PetListFragment;
import app.ui.pager.PetPagerAdapter;

import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.zenbevia.petpeevegame.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 首页
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    public ViewPager pager;
    public ImageView dogTab;
    public ImageView catTab;

    /**
     * Called from MorePaymentDialog with the activity its callback holds. In test mode it marks
     * both the test config and this activity as paid at once. Otherwise it starts a real purchase
     * and lets ListLoadCallback handle the result.
     */
    public static void checkPayment(MainActivity mainActivity) {
        if (TestPayConfig.getInstance().enabled) {
            UiHelper.showToast("has pay for test");
            TestPayConfig.getInstance().paid = true;
            mainActivity.paid = true;
        } else {
            BillingManager.getInstance()
                    .purchase(mainActivity)
                    .addCallback(new ListLoadCallback(mainActivity));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void beforeInit() {


    }

    @Override
    public void initViews() {
        pager = findViewById(R.id.m_viewpager);
        dogTab = findViewById(R.id.tab_dog);
        catTab = findViewById(R.id.tab_cat);
        dogTab.setOnClickListener(this);
        catTab.setOnClickListener(this);
        PlayerCache playerCache = PlayerCache.getInstance();
        //声音资源
        playerCache.playerKeys = Arrays.asList(voiceFileNames);

        // Each iteration builds a full player pipeline for one asset, so after the loop there is
        // one player per file name, twelve in all.
        for (String name : playerCache.playerKeys) {
            HashMap<String, SimpleExoPlayer> players = playerCache.players;
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();
            DefaultLoadControl loadControl = new DefaultLoadControl();
            SimpleExoPlayer player = new SimpleExoPlayer(renderersFactory, trackSelector, loadControl, null);
            // The app name and version go into the user agent passed to the data source factory.
            // If the package lookup fails, the version becomes "?".
            String appName = getResources().getString(R.string.app_name);

            String version;
            String userAgent;
            try {
                String packageName = this.getPackageName();
                PackageInfo packageInfo = this.getPackageManager().getPackageInfo(packageName, 0);
                version = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                version = "?";
            }

            // Example: app name "App", versionName "1.0" and Android 10 give "App/1.0
            // (Linux;Android 10) ExoPlayerLib/2.8.4".
            userAgent = appName + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.8.4";
            DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
            Uri contentUri = Uri.parse("asset:///" + name);
            ExtractorMediaSource mediaSource = new ExtractorMediaSource(contentUri, mediaDataSourceFactory, new DefaultExtractorsFactory(), -1, null, 1048576, null, null);
            Log.d("MAIN", "loading " + name);
            // Both flags are true, so each player starts from position zero with no earlier state.
            player.prepare(mediaSource, true, true);
            // Repeat mode 0 is ExoPlayer's REPEAT_MODE_OFF, so each sound plays once per start.
            player.player.setRepeatMode(0);
            // Both event listeners get the shared PlayerCache. PlayerEventTracker also receives
            // this media source.
            mediaSource.addEventListener(new CacheHandler(playerCache), new PlayerEventTracker(playerCache, mediaSource));
            PlayerStateListener playerStateListener = new PlayerStateListener(playerCache, player);
            player.player.addListener(playerStateListener);

            // Players are keyed by file name; the player this replaces (e.g. on recreation) is released.
            SimpleExoPlayer replaced = players.put(name, player);
            if (replaced != null) {
                replaced.release();
            }
        }
        //宠物列表
        ArrayList<Fragment> list = new ArrayList<>();
        // typeIndex 0 and 1 must match the tab order used by onPageSelected and onClick: page 0 is
        // dog and page 1 is cat.
        PetListFragment dogFragment = new PetListFragment();
        Bundle dogArgs = new Bundle();
        dogArgs.putInt("typeIndex", 0);
        dogFragment.setArguments(dogArgs);
        list.add(dogFragment);

        PetListFragment catFragment = new PetListFragment();
        Bundle catArgs = new Bundle();
        catArgs.putInt("typeIndex", 1);
        catFragment.setArguments(catArgs);
        list.add(catFragment);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        PetPagerAdapter mainPagerAdapter = new PetPagerAdapter(supportFragmentManager, list);
        pager.setAdapter(mainPagerAdapter);
        //页面切换时更新标签图标
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the cat page, which holds because the
                // pager has exactly two pages.
                if (position == 0) {
                    dogTab.setImageResource(R.mipmap.dog_select);
                    catTab.setImageResource(R.mipmap.cat_nor);
                } else {
                    catTab.setImageResource(R.mipmap.cat_select);
                    dogTab.setImageResource(R.mipmap.dog_nor);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        // Read once the views are set up. checkPayment may later set it to true in test mode
        // without asking BillingManager again.
        paid = BillingManager.getInstance().isPaid();
    }

    @Override
    public void afterInit() {

    }

    public boolean paid;
    public static final String[] voiceFileNames = new String[]{
            "d_Come_here.mp3",//狗
            "d_Lie_down.mp3",
            "d_Tumaround.mp3",
            "d_Get_out.mp3",
            "d_Get_eat.mp3",
            "d_Playagame.mp3",
            "c_Come_here.mp3",//猫
            "c_Be_tender.mp3",
            "c_Roll_over.mp3",
            "c_Get_this.mp3",
            "c_Get_eat.mp3",
            "c_Play_games.mp3"};

    @Override
    public void onClick(View v) {
        // Any click other than on the dog tab goes to page 1, since only the two tabs register
        // this listener.
        if (v.getId() == R.id.tab_dog) {
            pager.setCurrentItem(0, true);
        } else {
            pager.setCurrentItem(1, true);
        }
    }
}
