/*
 * Hosts two tab fragments in one container, switching between them by hiding and showing rather
 * than replacing, and animates the bottom bar so the selected tab widens and shows its label.
 * initData reuses fragments restored under their tags or creates them, builds six animators,
 * registers an EventBus subscriber and a connectivity receiver, and fills a drawer list of groups
 * whose taps are forwarded to the cloud fragment. tabIndex is the shared state: the two show
 * methods guard on it, onSaveInstanceState stores it, and back handling uses it to pick which
 * fragment gets the back key first. onDestroy undoes the registrations and ends the process when a
 * second back press asked to quit.
 */
package com.smart.oem.client;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.group.GroupManagementActivity;
import com.smart.oem.client.view.WeChatCustomDialog;
import com.smart.oem.client.vm.LoginViewModule;

import app.base.BaseActivity;
import app.base.BaseFragment;
import cloud.CloudFragment;
import home.MineFragment;
import databinding.ActivityMainBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import connection.ConnectionManager;

import utils.PreferencesHelper;
import util.ToastUtils;

import cache.DeviceCache;

import receiver.NetworkChangeReceiver;

public class MainActivity extends BaseActivity<ActivityMainBinding, LoginViewModule> {

    private final String TAG = MainActivity.class.getSimpleName();
    /**
     * Created in initData but only added to the container on the first switch to the second tab,
     * so isAdded() in showMineTab decides between adding and just showing it.
     */
    private MineFragment mineFragment;
    private CloudFragment cloudFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: ");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
        binding.fragmentContainer.removeAllViews();
       cloudFragment = null;
         mineFragment = null;
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(networkReceiver);
        // exitRequested is set by onKeyDown on a second back press within 2500 ms; when it is set
        // the process ends here and the animator cancels and the ConnectionManager stop below are
        // not reached.
        if (exitRequested) {
            System.exit(0);
        }
        cloudWidthAnimator.cancel();
        cloudTextAnimator.cancel();
        cloudIconAnimator.cancel();
        mineWidthAnimator.cancel();
        mineTextAnimator.cancel();
        mineIconAnimator.cancel();
      ConnectionManager.getInstance().stop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // 0 means the first tab and 1 the second; onRestoreInstanceState reads this back to move
        // the bar.
        outState.putInt("tabIndex", tabIndex);
    }

    /**
     * The restored fragments keep the tab that was shown, so the bar follows it.
     */
    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent, so the bar then stays on the first tab that
        // initData already set up.
        if (savedInstanceState.getInt("tabIndex") == 1) {
            showMineTab();
        }
    }

    /**
     * Backing list of groupAdapter; setGroupListData and onActivityResult change it in place, so
     * the adapter keeps the same instance and notifyDataSetChanged is enough to refresh.
     */
    ArrayList<GroupListBean.ListBean> groupList;
    BaseQuickAdapter<GroupListBean.ListBean, BaseViewHolder> groupAdapter;
    /**
     * Time in ms of the last back press that showed the quit toast; starting at 0 makes the first
     * press always fall outside the 2500 ms window.
     */
    long lastBackPressTime = 0;
    private boolean exitRequested = false; // 退出标志位
    @Override
    public void initData() {
        super.initData();
        // With sticky = true on onReceiveMsg, registering here also delivers the latest sticky
        // EventMessage at once if one was posted with postSticky.
        EventBus.getDefault().register(this);
        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change or restore the fragment manager already holds fragments
        // under these tags; reusing them keeps duplicate fragments from stacking in the container.
        Fragment cloudFrag = fm.findFragmentByTag("cloudFragment");
        Fragment mineFrag = fm.findFragmentByTag("mineFragment");
        if (cloudFrag != null) cloudFragment = (CloudFragment) cloudFrag;
        if (mineFrag != null) mineFragment = (MineFragment) mineFrag;
        // Only the cloud fragment is added here; if a mine fragment was restored, it is hidden in
        // the same transaction so the first tab is what shows.
        if (cloudFragment == null) {
            cloudFragment = new CloudFragment();
            FragmentTransaction txn = getSupportFragmentManager().beginTransaction();
            txn.add(R.id.fragment_container, cloudFragment,"cloudFragment");
            if (mineFragment != null) txn.hide(mineFragment);
            txn.commit();
        }
        // A new mine fragment is not added yet; showMineTab adds it under the tag mineFragment on
        // first use.
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        initAnimators();
        // Initial bar state matches tabIndex 0: first icon highlighted, second greyed.
        binding.mainIndexCloudIv.setImageResource(R.mipmap.tab_btn_ysj);
        binding.mainIndexMineIv.setImageResource(R.mipmap.tab_btn_wd_pre);
        binding.mainIndexCloudIv.setColorFilter(getColor(R.color.main_color));
        binding.mainIndexMineIv.setColorFilter(getColor(R.color.text_6B6565));//置灰
        binding.mainIndexCloud.setOnClickListener((View v) -> onCloudTabClick(v));
        binding.mainIndexMine.setOnClickListener((View v) -> onMineTabClick(v));

        networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);

        binding.groupManagerTv.setOnClickListener((View v) -> onGroupManagerClick(v));

        groupList = new ArrayList<>();
        groupAdapter = new BaseQuickAdapter<GroupListBean.ListBean, BaseViewHolder>(R.layout.layout_item_group_view, groupList) {

            @Override
            public void convert(BaseViewHolder holder, GroupListBean.ListBean item) {
                ImageView groupIcon = holder.getView(R.id.group_item_iv);
                TextView groupText = holder.getView(R.id.group_item_tv);
                // A negative id marks the all-devices row; its count is the sum of phoneCnt over
                // every item in groupList, this row included. Example: rows with counts 0, 3 and 4
                // show 7.
                if (item.getId() < 0) {
                    groupIcon.setImageResource(R.mipmap.list_menu_qbsb);
                    int phoneCnt = 0;
                    for (GroupListBean.ListBean groupItem : groupList) {
                        phoneCnt += groupItem.getPhoneCnt();
                    }
                    groupText.setText(getString(R.string.allDevice) + " " + phoneCnt);
                } else {
                    groupIcon.setImageResource(R.mipmap.list_menu_fz);
                    groupText.setText(item.getGroupName() + " " + item.getPhoneCnt());
                }
            }
        };
        binding.groupManagerRv.setLayoutManager(new LinearLayoutManager(this));
        binding.groupManagerRv.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The drawer closes before the selection is forwarded; position is used both to
                // read groupList and as the index passed to chooseGroupData.
                binding.drawerlayout.close();
                GroupListBean.ListBean item = groupList.get(position);
                if (cloudFragment == null) return;
                cloudFragment.chooseGroupData(position, item);
            }
        });
        // The guide screen opens on each start while the preference keyed by the home guide type
        // is false; this activity only reads that flag.
        boolean mainGuide = PreferencesHelper.getInstance(MainActivity.this).getBoolean(String.valueOf(GuideActivity.TYPE_GUIDE_HOME),false);
        if (!mainGuide){
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public void openDrawer() {
        binding.drawerlayout.openDrawer(Gravity.START);
    }


    /**
     * The cloud animators shrink width, fade the label and reduce the icon margin, and the mine
     * ones do the opposite; showMineTab runs all six forward and showCloudTab reverses them, so
     * they are built once in initAnimators.
     */
    private ValueAnimator cloudWidthAnimator; // 云空间宽度变化
    private ValueAnimator mineWidthAnimator; // mine页面宽度变化
    private ObjectAnimator cloudTextAnimator; // 云空间文字透明度变化
    private ObjectAnimator mineTextAnimator; // mine页面文字透明度变化
    private ValueAnimator cloudIconAnimator; // 云空间图标左边距变化
    private ValueAnimator mineIconAnimator; // mine页面图标左边距变化


    private NetworkChangeReceiver networkReceiver;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 300 is the request code sent by onGroupManagerClick; with result code 303 the list is
        // reloaded from DeviceCache and event 6001 is posted, which this activity's own subscriber
        // turns into a switch to the first tab.
        if (requestCode == 300 && resultCode == 303) {
            groupList.clear();
            groupList.addAll(DeviceCache.getInstance().getGroupList());
            groupAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new EventMessage(6001, ""));
        }
    }

    public final void initAnimators() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Sizes are dp converted to pixels and truncated by the int cast; at density 2.0, 120 dp
        // gives 240 px and 60 dp gives 120 px.
        int widthFull = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, displayMetrics);
        int widthCollapsed = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, displayMetrics);

        int iconMarginFull = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, displayMetrics);
        int iconMarginCollapsed = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, displayMetrics);
        // The second tab's icon starts at 21 dp rather than 18, so the two collapsed icon margins
        // differ by 3 dp.
        int iconMarginNarrow = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21, displayMetrics);


        // 云空间宽度：从 widthFull 到 widthCollapsed
        cloudWidthAnimator = ValueAnimator.ofInt(widthFull, widthCollapsed);
        cloudWidthAnimator.setInterpolator(new LinearInterpolator());
        cloudWidthAnimator.setDuration(100);
        cloudWidthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) cloudWidthAnimator.getAnimatedValue();
                // Width goes through the layout params, so each frame triggers a new layout of the
                // tab.
                ViewGroup.LayoutParams params = binding.mainIndexCloud.getLayoutParams();
                params.width = value;
                binding.mainIndexCloud.setLayoutParams(params);
            }
        });

        // Fades the first tab's label from opaque to invisible; reverse brings it back.
        cloudTextAnimator = ObjectAnimator.ofFloat(binding.mainIndexCloudTv, "alpha", 1f, 0f);
        cloudTextAnimator.setDuration(100);
        cloudTextAnimator.setInterpolator(new LinearInterpolator());

        // 云空间图片 leftMargin：从 iconMarginFull 到 iconMarginCollapsed
        cloudIconAnimator = ValueAnimator.ofInt(iconMarginFull, iconMarginCollapsed);
        cloudIconAnimator.setInterpolator(new LinearInterpolator());
        cloudIconAnimator.setDuration(100);
        cloudIconAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) cloudIconAnimator.getAnimatedValue();
                // The cast requires the icon to sit in a LinearLayout; any other parent throws
                // ClassCastException on the first frame.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.mainIndexCloudIv.getLayoutParams();
                params.leftMargin = value;
                binding.mainIndexCloudIv.setLayoutParams(params);
            }
        });


        // mine页面宽度：从 widthCollapsed 到 widthFull
        mineWidthAnimator = ValueAnimator.ofInt(widthCollapsed, widthFull);
        mineWidthAnimator.setInterpolator(new LinearInterpolator());
        mineWidthAnimator.setDuration(100);
        mineWidthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) mineWidthAnimator.getAnimatedValue();
                ViewGroup.LayoutParams params = binding.mainIndexMine.getLayoutParams();
                params.width = value;
                binding.mainIndexMine.setLayoutParams(params);
            }
        });

        // mine页面文字透明度：从 0f 到 1f
        mineTextAnimator = ObjectAnimator.ofFloat(binding.mainIndexMineTv, "alpha", 0f, 1f);
        mineTextAnimator.setDuration(100);
        mineTextAnimator.setInterpolator(new LinearInterpolator());

        // mine页面图片 leftMargin：从 iconMarginNarrow 到 iconMarginFull
        mineIconAnimator = ValueAnimator.ofInt(iconMarginNarrow, iconMarginFull);
        mineIconAnimator.setInterpolator(new LinearInterpolator());
        mineIconAnimator.setDuration(100);
        mineIconAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) mineIconAnimator.getAnimatedValue();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.mainIndexMineIv.getLayoutParams();
                params.leftMargin = value;
                binding.mainIndexMineIv.setLayoutParams(params);
            }
        });
    }

    private void onCloudTabClick(View view) {
        showCloudTab();
    }

    private void onMineTabClick(View view) {
        showMineTab();
    }

    /**
     * Starts at 0, matching the bar set up in initData, and is written only by showCloudTab and
     * showMineTab.
     */
    private int tabIndex;
    public final void showCloudTab() {
        // Returning early keeps repeated taps on the selected tab from replaying the animations.
        if (tabIndex == 0) return;
        tabIndex = 0;
        cloudWidthAnimator.reverse(); // 如果之前已执行过 start()，则 reverse 即为反向播放
        cloudTextAnimator.reverse();
        cloudIconAnimator.reverse();
        mineWidthAnimator.reverse();
        mineTextAnimator.reverse();
        mineIconAnimator.reverse();
        binding.mainIndexCloudIv.setColorFilter(getColor(R.color.main_color));
        binding.mainIndexMineIv.setColorFilter(getColor(R.color.text_6B6565));
        binding.mainIndexCloudIv.setImageResource(R.mipmap.tab_btn_ysj);
        binding.mainIndexMineIv.setImageResource(R.mipmap.tab_btn_wd_pre);
        // isVisible is false while the fragment is hidden; the transaction runs synchronously and
        // is not rejected after state has been saved.
        if (!cloudFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mineFragment);
            transaction.show(cloudFragment);
            transaction.commitNowAllowingStateLoss();  // 确保提交完成
        }
        // The bar is transparent on the first tab and gets a solid background on the second.
        binding.llBottom.setBackgroundColor(Color.TRANSPARENT);
    }

    public final void showMineTab() {
        if (tabIndex == 1) return;
        tabIndex = 1;
        // Forward run of all six animators; showCloudTab plays the same ones in reverse.
        cloudWidthAnimator.start();
        cloudTextAnimator.start();
        cloudIconAnimator.start();
        mineWidthAnimator.start();
        mineTextAnimator.start();
        mineIconAnimator.start();
        binding.mainIndexCloudIv.setImageResource(R.mipmap.tab_btn_ysj_pre);
        binding.mainIndexMineIv.setImageResource(R.mipmap.tab_btn_wd);
        binding.mainIndexMineIv.setColorFilter(getColor(R.color.main_color));
        binding.mainIndexCloudIv.setColorFilter(getColor(R.color.text_6B6565));

        // The first visit adds the fragment under the tag that initData later searches for after a
        // restore; later visits only swap visibility.
        if (!mineFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(cloudFragment);
            transaction.add(R.id.fragment_container, mineFragment,"mineFragment");
            transaction.show(mineFragment);
            transaction.commit();
        } else if (!mineFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(cloudFragment);
            transaction.show(mineFragment);
            transaction.commit();
            // Hide and show leave the fragment's lifecycle state unchanged, so this direct call is
            // the only onResume it gets on returning; commit is asynchronous, so the call happens
            // before the fragment is actually shown.
            mineFragment.onResume();
        }
        // Posting defers the color change to a later pass of the main thread's message queue
        // instead of applying it at once.
        binding.llBottom.post(new Runnable() {
            @Override
            public void run() {
                binding.llBottom.setBackgroundColor(getColor(R.color.color_FFF0F0F0));

            }
        });
    }



    /**
     * Returns the adapter's live list, not a copy, so changes made through it appear only after
     * the adapter is notified.
     */
    public ArrayList<GroupListBean.ListBean> getGroupList() {
        return groupList;
    }


    private void onGroupManagerClick(View view) {
        Intent intent = new Intent(this, GroupManagementActivity.class);
        // Request code 300 is matched in onActivityResult.
        startActivityForResult(intent, 300);
        binding.drawerlayout.close();
    }

    /**
     * sticky = true lets a sticky event posted before registration reach this method when it
     * registers; priority 1 places it ahead of default-priority subscribers.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true, priority = 1)
    public void onReceiveMsg(EventMessage<String> message) {
        Log.e("EventBus", this.getClass().getName() + "onReceiveMsg_POSTING: " + message.toString());
        // 6001 switches to the first tab; 6666 carries an image URL that is passed to the dialog
        // under the key url.
        if (message.getType() == 6001) showCloudTab();
        if (message.getType() == 6666){
            String imageUrl = message.getMessage();
            WeChatCustomDialog dialog = new WeChatCustomDialog();
            // 创建Bundle传递参数
            Bundle args = new Bundle();
            args.putString("url", imageUrl);
            dialog.setArguments(args);
            // the event comes from a screen above this one, once this one is stopped: show() would refuse
            getSupportFragmentManager().beginTransaction().add(dialog, "WeChatCustomDialog").commitAllowingStateLoss();
        }
    }

    /**
     * Replaces the contents in place so the adapter keeps its list instance; a null argument just
     * empties it.
     */
    public void setGroupListData(ArrayList<GroupListBean.ListBean> data) {
        groupList.clear();
        if (data != null) groupList.addAll(data);
        groupAdapter.notifyDataSetChanged();
    }


    @Override
    public void onBackPressed() {
        // The selected tab's fragment sees back first; its onBackPressed returning true means it
        // did not handle it, and only then does the activity's own back run.
        BaseFragment target = (tabIndex == 0) ? cloudFragment : mineFragment;
        if (target == null || target.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same rule as onBackPressed, plus a 2500 ms double press to quit.
            BaseFragment target = (tabIndex == 0) ? cloudFragment : mineFragment;
            if (target == null || target.onBackPressed()) {
                long currentTime = System.currentTimeMillis();
                // The first press only shows a toast and consumes the key; a second press within
                // the window sets exitRequested and falls through to super. Example: presses at
                // 10000 and 12000 ms quit; at 10000 and 13000 the second shows the toast again and
                // restarts the window.
                if ((currentTime - lastBackPressTime) > 2500) {
                    lastBackPressTime = currentTime;
                    ToastUtils.showToast(getString(R.string.tapAgainQuit));
                    return true;
                }
                else {
                    exitRequested = true; // 设置标志位
                }
            } else {
                // The fragment handled the key, so it is consumed here.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
