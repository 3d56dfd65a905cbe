/*
 * Shows the user's cloud phones in one of five layouts, with a banner carousel above them, a
 * keyword search and group filtering. The layouts are a scaling carousel, paged grids of 4, 9 or
 * 16 cells, and a plain row list. View-model LiveData results land in observers, which rebuild the
 * shared displayItems list from DeviceManager's view of the selected group. Ad entries and a
 * trailing placeholder are appended to that list, and the show* method for the current mode chunks
 * it into pages, installs the matching adapter and redraws. One main-thread Handler drives both
 * the banner auto-scroll and a repeating countdown. The countdown refreshes screenshots, reloads
 * the list when viewModel.minTime passes and syncs device status roughly once a minute. A Timer
 * and EventBus messages trigger extra reloads, and the chosen mode is persisted through SpUtils.
 */
package cloud;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewpager2.widget.ViewPager2;

import widget.MorePopupWindow;
import widget.SwipeListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lyskj.yayajing.cp.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.smart.oem.basemodule.dialog.WholeFunctionDialog;
import com.smart.oem.basemodule.views.WrapContentLinearLayoutManager;
import com.smart.oem.client.Constant;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.bean.ActivityResultBean;
import com.smart.oem.client.bean.BannerBean;
import com.smart.oem.client.bean.DeviceViewBean;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.InstancePhoneRes.InstancePhone;
import com.smart.oem.client.coupon.MyCouponActivity;
import com.smart.oem.client.group.GroupOperationActivity;
import com.smart.oem.client.index.CloudViewModule;
import com.smart.oem.client.index.ManagerDeviceActivity;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.order.RenewDeviceActivity;
import com.smart.oem.client.order.RenewSingleDeviceActivity;
import com.smart.oem.client.order.buy.BuyDeviceActivity;
import com.smart.oem.client.view.BannerLayoutManager;
import com.smart.oem.sdk.plus.ui.utils.StringCheckUtil;

import app.base.BaseFragment;
import app.device.DeviceStatusUtil;
import app.device.KeyboardUtils;
import app.cloud.*;
import app.databinding.IndexFragmentBinding;

import phone.ui.ModePopupWindow;

import listener.DeviceActionListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import util.ClickUtil;
import util.Logger;
import util.SpUtils;
import util.StatusBarUtils;
import util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SwipeListener only to track lastInteractionTime, so the countdown can hold back
 * screenshot refreshes while the carousel is being swiped.
 */
public class CloudFragment extends BaseFragment<IndexFragmentBinding, CloudViewModule> implements SwipeListener
{
    //日志标签
    //region 常量
    private final String logTag = "CloudFragment";
    //mode = 0， 序列布局模式
    public static final int MODE_SINGLE = 0;
    //四宫格数据
    public static final int MODE_FOURTH = 1;
    //九宫格数据
    public static final int MODE_NINTH = 2;
    //十六宫格数据
    public static final int MODE_16 = 3;
    //列表数据
    public static final int MODE_LIST = 4;

    //当前布局模式
    private int mode = MODE_SINGLE;
    //私有常量 间隔
    private int itemSpace = -60;
    //自身的缩放比例
    private float centerScale = 1.1f;
    //速度
    private float moveSpeed = 0.9f;
    //endregion
    //当前页码
    private int pageNo = 1;
    /**
     * Page number for search results, kept apart from pageNo so that paging a search does not
     * disturb the group list's page. It is reset to 1 by doSearch and searchCurrentKeyword and
     * advanced from each search response.
     */
    private int searchPageNo = 1;
    //当前展示的设备、广告与末尾占位条目
    private ArrayList<DeviceViewBean> displayItems;
    //末尾的占位条目
    private DeviceViewBean placeholderItem = new DeviceViewBean();

    //单列 适配器
    private DeviceSingleAdapter singleAdapter;
    //四宫格 适配器
    private DeviceListAdapter fourAdapter;
    //九宫格 适配器
    private DeviceGrid9Adapter nineAdapter;
    //十六宫格 适配器
    private DeviceGrid16Adapter sixteenAdapter;
    //列表 适配器
    private DeviceRowAdapter deviceListAdapter;

    /**
     * The adapter most recently installed by a show* method. Those methods compare it by identity
     * to avoid re-setting an adapter that is already attached, and screenshot results and
     * onActivityResult redraw through it.
     */
    private RecyclerView.Adapter currentAdapter;

    //四宫格数据
    private ArrayList<ArrayList<DeviceViewBean>> fourPages;
    //九宫格数据
    private ArrayList<ArrayList<DeviceViewBean>> ninePages;
    //十六宫格数据
    private ArrayList<ArrayList<DeviceViewBean>> sixteenPages;

    //单列 管理器
    private BannerLayoutManager layoutManager;

    /**
     * Created lazily on the first tap of the "more" button and reused afterwards.
     */
    private MorePopupWindow morePopup;
    /**
     * Created lazily on the first tap of the mode button with the mode current at that moment.
     * Later mode changes push into it through setMode.
     */
    private ModePopupWindow modePopup;

    /**
     * Volatile because the 6100 worker thread and the expiry Timer thread read it while the main
     * thread sets it. onDestroy nulls it, which is the signal those threads check before posting.
     */
    private volatile Handler mainHandler;

    /**
     * Time of the last accepted manual refresh. onRefreshClick ignores clicks that come 1500 ms or
     * less after it.
     */
    private long mLastRefreshTime = 0;

    /**
     * Selected group. -1 selects every device; it is the starting value and the fallback when the
     * selected group no longer exists in a new group list.
     */
    private int groupId = -1;
    private int manageRefreshCount = 223;

    /**
     * Width and height, with the status bar removed from the height, are passed to
     * getSecurityToken when a device is opened.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Repeating expiry check started in initData and cancelled in onDestroy. It runs on its own
     * thread, not the main thread.
     */
    private Timer expireTimer;
    /**
     * True while search results are on screen. When set, the show* methods stop re-appending ads
     * and the placeholder and switch off adapter load-more. The load-more listener and refresh
     * button also turn to the search instead of the group list. Cleared only when a normal
     * instance list result arrives.
     */
    private boolean searching;
    /**
     * Raw text of the last submitted search. It is split again on each load-more or refresh, so it
     * must be set before either path runs in search mode.
     */
    private String searchKeyword;

    /**
     * Clears the global account-switch flag. onResume posts this 500 ms after acting on the flag
     * instead of clearing it at once.
     */
    public static void resetSwitchAccount()
    {
        Constant.switchAccount = false;
    }

    @Override
    public int initContentView()
    {
        return R.layout.fragment_cloud;
    }

    /**
     * Sets up views, listeners and timers, then issues the first requests. Order matters:
     * mainHandler and displayItems must exist before applyMode is posted and before the first
     * results arrive, and EventBus registration comes last. applyMode is posted, not called, so
     * the first layout is built after this method returns.
     */
    @Override
    public void initData()
    {
        super.initData();
        // Cached once and used by the popups, intents, preferences and adapters, which all need a
        // FragmentActivity rather than the fragment.
        activity = requireActivity();
        //region 初始化顶部的view相关
        initRefresh();
        //获取等级ICON
        viewModel.getGradeIconList();
        //endregion
        //region 初始化banner的view相关
        {
            //圆角裁剪
            binding.vp2Banner.setOutlineProvider(new ViewOutlineProvider()
            {
                @Override
                public void getOutline(View view, Outline outline)
                {
                    // Clips the banner pager to a rounded rectangle whose 16 dp radius is
                    // converted to pixels for this display; setClipToOutline below makes the
                    // outline actually clip.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, view.getResources().getDisplayMetrics()));
                }
            });
            // Ad entries that are appended after the devices in displayItems. It must exist before
            // any observer or show* method calls removeAll or addAll with it.
            bannerItems = new ArrayList<>();
            binding.vp2Banner.setClipToOutline(true);
            bannerAdapter = new BannerAdapter();
            binding.vp2Banner.setAdapter(bannerAdapter);
            // Keeps the dot indicator in step with the visible banner. It also restarts the
            // auto-scroll timer from the selected page's own duration, so a manual swipe restarts
            // the wait instead of letting the old delay fire early.
            bannerPageCallback = new ViewPager2.OnPageChangeCallback()
            {
                @Override
                public void onPageSelected(int position)
                {
                    binding.dlBanner.setIndex(position);
                    startBannerScroll(position);
                }

                @Override
                public void onPageScrollStateChanged(int state)
                {
                }
            };
            /*添加滚动监听*/
            binding.vp2Banner.registerOnPageChangeCallback(bannerPageCallback);
            /*设置点击事件*/
            bannerAdapter.setOnItemClickListener(new OnItemClickListener()
            {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position)
                {
                    // Drops rapid repeat taps; isNotFastClick returns false for a tap that follows
                    // the previous one too closely.
                    if (!ClickUtil.isNotFastClick())
                    {
                        return;
                    }
                    BannerBean bannerBean = bannerAdapter.getData().get(position);
                    viewModel.advertiseClick(activity, bannerBean);
                }
            });
            // Requests the banners for the "device" position; the activityResData observer and
            // onResume repeat this request.
            viewModel.getBannerList("device");
        }
        //endregion

        //region 初始化数据
        {
            // Main-looper handler shared by the countdown, banner auto-scroll, adapters and
            // background threads; everything posted to it runs on the UI thread.
            mainHandler = new Handler(Looper.getMainLooper());
            //region 设备列表
            displayItems = new ArrayList<>();
            // Fresh screenshot map for this view instance, so screenshots from an earlier instance
            // are not reused.
            viewModel.screenShotMapData = new HashMap<>();
            //加一个占位符条目
            displayItems.add(placeholderItem);
            //endregion

            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            // Reads the full display size in pixels; for example, a 2400 px tall display with an
            // 80 px status bar gives screenHeight 2320.
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels - statusBarHeight;
        }
        //endregion

        //region 设备列表的数据配置
        {
            // One listener instance shared by all five adapters, so item taps behave the same
            // whatever the layout.
            itemListener = new DeviceActionListener()
            {
                @Override
                public void planeClick(int position, InstancePhone instancePhone)
                {
                    if (!ClickUtil.isNotFastClick())
                    {
                        return;
                    }

                    Logger.e("TAG", "planeClick: index:" + position + ";mode" + mode);
                    Logger.e("TAG", "planeClick: index:" + position + ";mode" + mode);
                    // A null phone is only logged; no token is requested.
                    if (instancePhone != null)
                    {
                        //判断设备是否过期,过期提示续期
                        if (!DeviceStatusUtil.showDeviceExpireNoticeDialogIfNeeded(requireActivity(), instancePhone, new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                viewModel.getSecurityToken(activity, instancePhone.getUserPhoneId(), instancePhone, screenWidth, screenHeight);
                            }
                        }))
                        {
                            // When the expiry helper returns false the token is requested right
                            // away. Otherwise the request happens only through the Runnable passed
                            // to the helper, run from the dialog it showed.
                            viewModel.getSecurityToken(activity, instancePhone.getUserPhoneId(), instancePhone, screenWidth, screenHeight);
                        }
                    }
                    else
                    {
                        Logger.e("planeClick instancePhone is null");
                    }
                }

                @Override
                public void advertise(int position, DeviceViewBean deviceViewBean)
                {
                    BannerBean advertiseDevice = deviceViewBean.getBannerBean();
                    // Only entries of item type 2 that carry a BannerBean are treated as ads; any
                    // other tap on this callback is ignored.
                    if (deviceViewBean.getItemType() != 2 || advertiseDevice == null)
                    {
                        return;
                    }
                    if (!ClickUtil.isNotFastClick())
                    {
                        return;
                    }
                    viewModel.advertiseClick(activity, advertiseDevice);
                }

                @Override
                public void reNewDevice(int position, InstancePhone instancePhone)
                {
                    //续费(0自己 1授权)
                    //只能单台续费
                    if (instancePhone.getOwnership() == 1)
                    {
                        // Ownership 1 blocks renewal with a toast; any other value opens the
                        // single-device renewal screen.
                        ToastUtils.showToast(getString(R.string.authorizedDeviceCantRenew));
                        return;
                    }
                    openRenewSingleDevice(instancePhone);
                }

                @Override
                public void refreshImg(int position, InstancePhone instancePhone)
                {
                    // Asks for a fresh screenshot of this one device. The result arrives through
                    // screenShotOemData, and onScreenShotLoaded redraws the current adapter.
                    viewModel.getScreenshotInstanceOem(new Long[]{instancePhone.getUserPhoneId()});
                }

                @Override
                public void popupWindowClick(int position, InstancePhone instancePhone)
                {
                    Intent intent = new Intent(activity, ManagerDeviceActivity.class);
                    Log.e("TAG", "popupWindowClick: " + instancePhone.getUserPhoneId());
                    intent.putExtra("userPhoneId", instancePhone.getUserPhoneId());
                    // Request code 423 is matched in onActivityResult, which redraws the current
                    // adapter when the screen returns result 200.
                    startActivityForResult(intent, 423);
                }

                @Override
                public void modifyName(int position, InstancePhone instancePhone)
                {
                }

                @Override
                public void itemAdd()
                {
                    openBuyDevice();
                }
            };

            // Shared by every adapter's load-more module. It asks for the page after the current
            // one, from the search or from the selected group depending on searching. The
            // countdown is stopped here and restarted by the result observers.
            loadMoreListener = new OnLoadMoreListener()
            {
                @Override
                public void onLoadMore()
                {
                    Log.e(logTag, "onLoadMore: pageNo;" + (pageNo + 1));
                    stopCountdown();
                    if (searching)
                    {
                        // Same separator set as doSearch: runs of Chinese commas, ASCII commas and
                        // whitespace, so "a, b" and "a，b" both give two keywords.
                        String[] keywords = searchKeyword.split("[，,\\s]+");
                        viewModel.searchDevice(keywords, searchPageNo + 1);
                    }
                    else
                    {
                        viewModel.getInstanceList(pageNo + 1, groupId);
                    }
                }
            };
        }
        //endregion
        //region 设置点击行为
        {
            //存储模式
            //读取到模式进行切换
            {
                // The saved mode is keyed by a string resource value and defaults to single mode
                // on first launch.
                mode = SpUtils.getInstance(activity).getInt(getString(R.string.modeSlide), MODE_SINGLE);
                binding.indexModeChange.setOnClickListener(v -> onModeClick(v));
            }
            // Runs after initData returns, with the mode just read, to build the initial layout.
            mainHandler.post(this::applyMode);
        }
        viewModel.getUserData();
        // First page of the selected group; the result is handled by onInstancePhoneLoaded.
        viewModel.getInstanceList(pageNo, groupId);
        binding.indexGroupAll.setOnClickListener((v) -> onGroupAllClick(v));
        binding.indexGroupAllIv.setOnClickListener(v -> onGroupIconClick(v));
        binding.indexRefresh.setOnClickListener((v -> onRefreshClick(v)));
        binding.indexMore.setOnClickListener(v -> onMoreClick(v));
        // Taps on the dimmed search container outside the input close the search bar.
        binding.flSearch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //点击容器，不是搜索框的时候关闭
                if (binding.flSearch.getVisibility() == View.VISIBLE)
                {
                    hideSearchBar();
                }
            }
        });
        binding.imgSearch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                doSearch();
            }
        });
        // Returns to the full list by choosing the first group in MainActivity's list, which
        // chooseGroupData titles with the total device count. An empty list or a failed lookup
        // throws, and the error is printed and ignored.
        binding.tvBackAllList.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    GroupListBean.ListBean listBean = ((MainActivity) requireActivity()).getGroupList().get(0);
                    chooseGroupData(0, listBean);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        // Returns true for every editor action, so the input consumes them all; only the search
        // key starts a search.
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                //软键盘上的搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    doSearch();
                }
                return true;
            }
        });
        //endregion

        if (expireTimer != null)
        {
            // Cancels a timer left from an earlier initData so two expiry checks never run side by
            // side.
            expireTimer.cancel();
        }
        expireTimer = new Timer();
        // First check runs at once, then every 60000 ms.
        expireTimer.schedule(new DeviceExpireTask(this), 0, 60000);
        // Registered last: a sticky message is delivered during register() and needs the handler,
        // the lists and the listeners set up above.
        EventBus.getDefault().register(this);
    }

    /**
     * Validates the input, remembers it, requests the first search page and closes the search bar.
     * Results arrive through searchResult.
     */
    private void doSearch()
    {
        String keyword = binding.etSearch.getText().toString();
        // Blank or undefined input only shows a hint toast; no request is made.
        if (StringCheckUtil.isBlankOrUndefined(keyword))
        {
            ToastUtils.showToast(getString(R.string.searchByIDOrName));
            return;
        }
        //支持中文和英文逗号和空格
        String[] keywords = keyword.split("[，,\\s]+");
        // Input made only of separators splits to nothing; for example ",," gives an empty array,
        // which is rejected the same way as blank input.
        if (keywords.length == 0)
        {
            ToastUtils.showToast(getString(R.string.searchByIDOrName));
            return;
        }
        // The raw text is stored, not the array, because load-more and refresh split it again.
        searchKeyword = keyword;
        searchPageNo = 1;
        viewModel.searchDevice(keywords, searchPageNo);
        // Closing the bar clears the input when the fade starts, so the keyword must be read
        // before this call.
        hideSearchBar();
    }

    /**
     * Wires every LiveData result to the code that rebuilds displayItems and redraws the current
     * mode. Most handlers stop the countdown first and restart it at the end, so at most one tick
     * is pending while a list is rebuilt.
     */
    @Override
    public void initViewObservable()
    {
        super.initViewObservable();
        // Each search result switches the screen into search mode and turns pull-to-refresh off; a
        // normal instance list result turns both back.
        viewModel.searchResult.observe(CloudFragment.this, new Observer<InstancePhoneRes>()
        {
            @Override
            public void onChanged(InstancePhoneRes instancePhoneRes)
            {
                searching = true;
                binding.srlRefresh.setEnableRefresh(false);
                stopCountdown();
                // A null result counts as a failed search. On the first page it shows the
                // empty-result view and hides all four device views, and every existing adapter
                // reports a failed load.
                if (instancePhoneRes == null)
                {
                    if (searchPageNo == 1)
                    {
                        binding.indexGroupAll.setText(getString(R.string.searchResultDesc, 0));
                        binding.cloudPhoneDataRv.setVisibility(View.GONE);
                        binding.cloudPhoneData1Vp.setVisibility(View.GONE);
                        binding.cloudPhoneData2Vp.setVisibility(View.GONE);
                        binding.rvDeviceList.setVisibility(View.GONE);
                        binding.flSearchEmpty.setVisibility(View.VISIBLE);
                    }
                    if (singleAdapter != null)
                    {
                        singleAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    if (fourAdapter != null)
                    {
                        fourAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    if (nineAdapter != null)
                    {
                        nineAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    if (sixteenAdapter != null)
                    {
                        sixteenAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    if (deviceListAdapter != null)
                    {
                        deviceListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
                else
                {
                    // The response's page number replaces the local one, so the next load-more
                    // asks for the page after this one.
                    searchPageNo = instancePhoneRes.getPageNo();
                    if (searchPageNo == 1 && instancePhoneRes.getTotal() == 0)
                    {
                        binding.indexGroupAll.setText(getString(R.string.searchResultDesc, 0));
                        binding.cloudPhoneDataRv.setVisibility(View.GONE);
                        binding.cloudPhoneData1Vp.setVisibility(View.GONE);
                        binding.cloudPhoneData2Vp.setVisibility(View.GONE);
                        binding.rvDeviceList.setVisibility(View.GONE);
                        binding.flSearchEmpty.setVisibility(View.VISIBLE);
                        displayItems.clear();
                        return;
                    }
                    else if (searchPageNo * instancePhoneRes.getPageSize() >= instancePhoneRes.getTotal())
                    {
                        if (singleAdapter != null)
                        {
                            singleAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                        if (fourAdapter != null)
                        {
                            fourAdapter.getLoadMoreModule().loadMoreEnd();
                            fourAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                        if (nineAdapter != null)
                        {
                            nineAdapter.getLoadMoreModule().loadMoreEnd();
                            nineAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                        if (sixteenAdapter != null)
                        {
                            sixteenAdapter.getLoadMoreModule().loadMoreEnd();
                            sixteenAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                        if (deviceListAdapter != null)
                        {
                            deviceListAdapter.getLoadMoreModule().loadMoreEnd();
                            deviceListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                    }
                    else
                    {
                        if (singleAdapter != null)
                        {
                            singleAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        if (fourAdapter != null)
                        {
                            fourAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        if (nineAdapter != null)
                        {
                            nineAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        if (sixteenAdapter != null)
                        {
                            sixteenAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        if (deviceListAdapter != null)
                        {
                            deviceListAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                    // A first page replaces the list and later pages append. Search results carry
                    // no ads or placeholder, because the show* methods skip re-appending them
                    // while searching.
                    if (searchPageNo == 1)
                    {
                        displayItems.clear();
                    }
                    for (InstancePhone instancePhone : instancePhoneRes.getList())
                    {
                        displayItems.add(new DeviceViewBean(instancePhone));
                    }
                    // The title shows how many results are loaded so far, not the server total.
                    binding.indexGroupAll.setText(getString(R.string.searchResultDesc, displayItems.size()));
                    // Each case builds the layout for the current mode before notifying its
                    // adapter; the adapter for a mode exists only after its show* method has run.
                    switch (mode)
                    {
                        case MODE_SINGLE:
                            showSingleList(-1);
                            singleAdapter.notifyDataSetChanged();
                            break;
                        case MODE_FOURTH:
                            showFourPages();
                            fourAdapter.notifyDataSetChanged();
                            break;
                        case MODE_NINTH:
                            showNinePages();
                            nineAdapter.notifyDataSetChanged();
                            break;
                        case MODE_16:
                            showSixteenPages();
                            sixteenAdapter.notifyDataSetChanged();
                            break;
                        case MODE_LIST:
                            showListView();
                            deviceListAdapter.notifyDataSetChanged();
                            break;
                        default:
                            break;
                    }
                }
                // Restarted after every search result, failed ones included.
                startCountdown();
            }
        });
        viewModel.instancePhoneData.observe(CloudFragment.this, instancePhoneRes -> onInstancePhoneLoaded(instancePhoneRes));
        viewModel.unableDeviceListData.observe(CloudFragment.this, instancePhoneList -> onUnableListLoaded(instancePhoneList));
        viewModel.screenShotOemData.observe(CloudFragment.this, screenShotOemList ->
        {
            onScreenShotLoaded(screenShotOemList);
        });
        viewModel.securityTokenCodeData.observe(CloudFragment.this, securityTokenCode -> onSecurityTokenCode(securityTokenCode));
        viewModel.groupListData.observe(CloudFragment.this, groupList -> onGroupListLoaded(groupList));

        // Top banner carousel: hidden when empty, and dots and auto-scroll are used only when
        // there is more than one banner.
        viewModel.topBanners.observe(this, new Observer<List<BannerBean>>()
        {
            @Override
            public void onChanged(List<BannerBean> bannerBeans)
            {
                //没有数据就隐藏banner
                if (bannerBeans == null || bannerBeans.isEmpty())
                {
                    binding.flBanner.setVisibility(View.GONE);
                }
                else
                {
                    binding.flBanner.setVisibility(View.VISIBLE);
                    bannerAdapter.setNewInstance(bannerBeans);
                    binding.dlBanner.setAllDot(bannerBeans.size(), 0);
                    // A single banner gets no dots and no auto-scroll timer, so it stays in place.
                    if (bannerBeans.size() > 1)
                    {
                        binding.dlBanner.setVisibility(View.VISIBLE);
                        startBannerScroll(0);
                    }
                    else
                    {
                        //隐藏所有的小圆点
                        binding.dlBanner.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Turns each ad into a DeviceViewBean in bannerItems and rebuilds displayItems from the
        // selected group. The show* call then re-appends the ads and the placeholder. For an empty
        // or null list, bannerItems is cleared but displayItems is left as it was.
        viewModel.deviceBanners.observe(this, new Observer<List<BannerBean>>()
        {
            @Override
            public void onChanged(List<BannerBean> bannerList)
            {
                stopCountdown();
                bannerItems.clear();
                if (bannerList != null && !bannerList.isEmpty())
                {
                    displayItems.clear();
                    displayItems.addAll(DeviceManager.getInstance().getListByGroupViewBean(groupId));
                    if (!bannerList.isEmpty())
                    {
                        for (BannerBean bannerBean : bannerList)
                        {
                            bannerItems.add(new DeviceViewBean(bannerBean));
                        }
                    }

                    //展示新的界面数据
                    switch (mode)
                    {
                        case MODE_SINGLE:
                            showSingleList(-1);
                            singleAdapter.notifyDataSetChanged();
                            break;
                        case MODE_FOURTH:
                            showFourPages();
                            fourAdapter.notifyDataSetChanged();
                            break;
                        case MODE_NINTH:
                            showNinePages();
                            nineAdapter.notifyDataSetChanged();
                            break;
                        case MODE_16:
                            showSixteenPages();
                            sixteenAdapter.notifyDataSetChanged();
                            break;
                        case MODE_LIST:
                            showListView();
                            deviceListAdapter.notifyDataSetChanged();
                            break;
                        default:
                            break;
                    }
                }
                startCountdown();
            }
        });
        // Shows a dialog whose kind depends on the result type, then reloads from scratch.
        viewModel.activityResData.observe(CloudFragment.this, new Observer<ActivityResultBean>()
        {
            @Override
            public void onChanged(ActivityResultBean activityResult)
            {
                //弹窗显示2种类型的：
                viewModel.getBannerList("device");
                // A result without a message shows no dialog, but the reload below still happens.
                if (activityResult != null && !TextUtils.isEmpty(activityResult.getMsg()))
                {
                    if ("free_phone".equals(activityResult.getType()))
                    {
                        // free_phone gets a single acknowledge button whose action does nothing
                        // beyond closing.
                        new WholeFunctionDialog.Builder(activity)
                                .setTitle(R.string.kindTip)
                                .setMsg(activityResult.getMsg())
                                .setBgColorResource(R.color.white)
                                .setSingleButton(true)
                                .setRightText(getString(R.string.determine))
                                .setRightRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }).
                                show();
                    }
                    else if ("coupon".equals(activityResult.getType()))
                    {
                        // coupon offers going back to the main screen or opening the coupon list.
                        new WholeFunctionDialog.Builder(activity)
                                .setTitle(R.string.kindTip)
                                .setMsg(activityResult.getMsg())
                                .setBgColorResource(R.color.white)
                                .setLeftText(getString(R.string.back))
                                .setRightText(getString(R.string.viewToBag))
                                .setLeftRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        MainApplication.getMainApplication().toMainActivity();
                                    }
                                })
                                .setRightRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        startActivity(new Intent(requireContext(), MyCouponActivity.class));
                                    }
                                }).
                                show();
                    }
                }
                //停止到期重载
                viewModel.minTime = Long.MAX_VALUE;
                //重置到第一页
                pageNo = 1;
                // Setting minTime to Long.MAX_VALUE keeps the countdown's minTime check from
                // firing until new data sets it again. bannerLoaded = false makes the next
                // instance result request the "device_preview" ads again.
                stopCountdown();
                bannerItems.clear();
                bannerLoaded = false;
                //直接显示最新的内容
                viewModel.getInstanceList(pageNo, groupId);
            }
        });
    }

    /**
     * Opens the layout picker below the mode button. Switching is refused, and the picker reset to
     * single, when the selected group has no devices and no search is active.
     */
    private void onModeClick(View view)
    {
        if (modePopup == null)
        {
            modePopup = new ModePopupWindow(requireContext(), mode);
            modePopup.setModeChangeListener(new ModePopupWindow.ModeChangeListener()
            {
                @Override
                public void onModeChange(int mode)
                {
                    List<DeviceViewBean> deviceViewBeans = DeviceManager.getInstance().getListByGroupViewBean(groupId);
                    if (deviceViewBeans.isEmpty() && !searching)
                    {
                        ToastUtils.showToast(getString(R.string.cantSwitchViewTip));
                        //还原掉
                        modePopup.setMode(MODE_SINGLE);
                        return;
                    }
                    stopCountdown();
                    switchMode(mode);
                }
            });
        }
        if (modePopup.isShowing())
        {
            return;
        }
        // Drops the picker 35 dp to the left and 10 dp below the button.
        modePopup.showAsDropDown(view, ToastUtils.dp2px(requireContext(), -35f), ToastUtils.dp2px(requireContext(), 10f));
    }

    /**
     * Builds the layout for the saved mode without notifying the adapter; initData posts it once
     * all fields are ready.
     */
    private void applyMode()
    {
        switch (mode)
        {
            //序列布局模式
            case MODE_SINGLE:
                showSingleList(-1);
                break;
            //四宫格布局模式
            case MODE_FOURTH:
                showFourPages();
                break;
            //九宫格布局模式
            case MODE_NINTH:
                showNinePages();
                break;
            //十六宫格布局模式
            case MODE_16:
                showSixteenPages();
                break;
            //列表模式
            case MODE_LIST:
                showListView();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the group drawer in MainActivity; the group icon does the same.
     */
    private void onGroupAllClick(View view)
    {
        ((MainActivity) requireActivity()).openDrawer();
    }

    private void onGroupIconClick(View view)
    {
        ((MainActivity) requireActivity()).openDrawer();
    }

    /**
     * Reruns the current search from page 1 while searching. Otherwise it reloads page 1 of the
     * group, at most once every 1.5 s.
     */
    private void onRefreshClick(View view)
    {
        if (searching)
        {
            searchCurrentKeyword();
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        //1.5秒内不重复刷新
        boolean couldRefresh = (currentTimeMillis - mLastRefreshTime) > 1500;
        if (couldRefresh)
        {
            mLastRefreshTime = currentTimeMillis;
            pageNo = 1;
            stopCountdown();
            viewModel.getInstanceList(pageNo, groupId);
        }
    }

    /**
     * The popup is created once and anchored to the "more" button; its actions open purchase,
     * renewal, group operation or the search bar.
     */
    private void onMoreClick(View view)
    {
        if (morePopup == null)
        {
            morePopup = new MorePopupWindow(activity, binding.indexMore, new MorePopupWindow.MoreActionListener()
            {
                @Override
                public void onAddPhone()
                {
                    openBuyDevice();
                }

                @Override
                public void onAddTime()
                {
                    Intent mainIntent = new Intent(activity, RenewDeviceActivity.class);
                    startActivity(mainIntent);
                }

                @Override
                public void onOperation()
                {
                    Intent mainIntent = new Intent(activity, GroupOperationActivity.class);
                    startActivity(mainIntent);
                }

                @Override
                public void onSearch()
                {
                    startSearchAnimation();
                }
            });
        }

        // Shown on every tap, whether or not it was already open.
        morePopup.showPop();
    }

    /**
     * A new group list updates the title, and when a specific group is selected also rebuilds the
     * device list. The list is always passed on to MainActivity afterwards.
     */
    private void onGroupListLoaded(ArrayList<GroupListBean.ListBean> groupList)
    {
        if (groupId >= 0)
        {
            stopCountdown();
            boolean groupExist = false;
            for (GroupListBean.ListBean listBean : groupList)
            {
                if (groupId == listBean.getId())
                {
                    groupExist = true;
                    // Title reads as the group name, a space and its phone count.
                    binding.indexGroupAll.setText(listBean.getGroupName() + " " + listBean.getPhoneCnt());
                    break;
                }
            }
            // The selected group has been removed, so the screen falls back to all devices and
            // shows the full count.
            if (!groupExist)
            {
                groupId = -1;
                binding.indexGroupAll.setText(getString(R.string.device) + DeviceManager.getInstance().userAllDeviceCount());
            }
            //替换为当前分组的设备
            displayItems.clear();
            displayItems.addAll(DeviceManager.getInstance().getListByGroupViewBean(groupId));
            //追加广告条目
            if (bannerItems != null && !bannerItems.isEmpty())
            {
                displayItems.addAll(bannerItems);
            }
            displayItems.add(placeholderItem);
            //展示新的界面数据
            switch (mode)
            {
                case MODE_SINGLE:
                    showSingleList(-1);
                    singleAdapter.notifyDataSetChanged();
                    break;
                case MODE_FOURTH:
                    showFourPages();
                    fourAdapter.notifyDataSetChanged();
                    break;
                case MODE_NINTH:
                    showNinePages();
                    nineAdapter.notifyDataSetChanged();
                    break;
                case MODE_16:
                    showSixteenPages();
                    sixteenAdapter.notifyDataSetChanged();
                    break;
                case MODE_LIST:
                    showListView();
                    deviceListAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            startCountdown();
        }
        else
        {
            binding.indexGroupAll.setText(getString(R.string.device) + DeviceManager.getInstance().userAllDeviceCount());
        }
        ((MainActivity) requireActivity()).setGroupListData(groupList);
    }

    /**
     * Makes the "device_preview" ads load only for the first instance result after startup or
     * after an activity result resets it.
     */
    private boolean bannerLoaded = false;

    //首次拿到设备列表后再获取列表中的广告

    private void onInstancePhoneLoaded(InstancePhoneRes instancePhoneRes)
    {
        // Any normal list result ends search mode and re-enables pull-to-refresh, even while a
        // search was shown.
        searching = false;//非搜索状态
        binding.srlRefresh.finishRefresh();
        binding.srlRefresh.setEnableRefresh(true);
        if (!bannerLoaded)
        {
            bannerLoaded = true;
            viewModel.getBannerList("device_preview");
        }
        stopCountdown();
        Logger.e("TAG", "initViewObservable: instancePhoneRes" + instancePhoneRes);
        if (instancePhoneRes != null)
        {
            // The page number comes from the response, so paging follows whatever page the server
            // says it returned.
            pageNo = instancePhoneRes.getPageNo();
            if (pageNo == 1)
            {
                if (singleAdapter != null)
                {
                    singleAdapter.getData().clear();
                }
                if (groupId < 0)
                {
                    // The total is shown only when all devices are selected; a specific group's
                    // title comes from onGroupListLoaded and chooseGroupData.
                    binding.indexGroupAll.setText(getString(R.string.device) + instancePhoneRes.getTotal());
                }
            }
            //要先停止滚动
            binding.cloudPhoneDataRv.stopScroll();
            //更新列表的数据
            //替换为当前分组的设备
            displayItems.clear();
            // The entries are taken from DeviceManager's view of the group, not from this
            // response, whose paging and total are used only for titles and load-more state.
            displayItems.addAll(DeviceManager.getInstance().getListByGroupViewBean(groupId));
            //追加广告条目
            if (bannerItems != null && !bannerItems.isEmpty())
            {
                displayItems.addAll(bannerItems);
            }
            //加一个占位符条目
            displayItems.add(placeholderItem);
        }
        // A failed load with an empty list still gets the placeholder, so the layouts have one
        // entry to show.
        if (displayItems.isEmpty())
        {
            displayItems.add(placeholderItem);
        }

        // With no devices in the group, the mode is forced back to single and saved, and the
        // picker is synced if it exists.
        if (DeviceManager.getInstance().getListByGroupViewBean(groupId).isEmpty())
        {
            mode = MODE_SINGLE;
            SpUtils.getInstance(activity).saveInteger(getString(R.string.modeSlide), mode);
            if (modePopup != null)
            {
                modePopup.setMode(mode);
            }
        }
        Logger.e(logTag, "curGroupPhoneList size:" + displayItems.size());

        if (instancePhoneRes != null)
        {
            Logger.e(logTag, "initViewObservable: pageNo:" + pageNo + ";instancePhoneRes.getPageSize()" + instancePhoneRes.getPageSize() + "instancePhoneRes.getTotal();" + instancePhoneRes.getTotal());
            //没有下一页的情况
            if (pageNo * instancePhoneRes.getPageSize() >= instancePhoneRes.getTotal())
            {
                Logger.e(logTag, "initViewObservable: getLoadMoreModule().loadMoreEnd()");

                if (singleAdapter != null)
                {
                    singleAdapter.getLoadMoreModule().setEnableLoadMore(false);
                }
                if (fourAdapter != null)
                {
                    fourAdapter.getLoadMoreModule().loadMoreEnd();
                    fourAdapter.getLoadMoreModule().setEnableLoadMore(false);
                }
                if (nineAdapter != null)
                {
                    nineAdapter.getLoadMoreModule().loadMoreEnd();
                    nineAdapter.getLoadMoreModule().setEnableLoadMore(false);
                }
                if (sixteenAdapter != null)
                {
                    sixteenAdapter.getLoadMoreModule().loadMoreEnd();
                    sixteenAdapter.getLoadMoreModule().setEnableLoadMore(false);
                }
                if (deviceListAdapter != null)
                {
                    deviceListAdapter.getLoadMoreModule().loadMoreEnd();
                    deviceListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                }
            }
            else
            {
                Logger.e(logTag, "initViewObservable: .getLoadMoreModule().loadMoreComplete()");
                if (singleAdapter != null)
                {
                    singleAdapter.getLoadMoreModule().loadMoreComplete();
                }
                if (fourAdapter != null)
                {
                    fourAdapter.getLoadMoreModule().loadMoreComplete();
                }
                if (nineAdapter != null)
                {
                    nineAdapter.getLoadMoreModule().loadMoreComplete();
                }
                if (sixteenAdapter != null)
                {
                    sixteenAdapter.getLoadMoreModule().loadMoreComplete();
                }
                if (deviceListAdapter != null)
                {
                    deviceListAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
        else
        {
            // A null response is reported as a failed load on every adapter that exists.
            if (singleAdapter != null)
            {
                singleAdapter.getLoadMoreModule().loadMoreFail();
            }
            if (fourAdapter != null)
            {
                fourAdapter.getLoadMoreModule().loadMoreFail();
            }
            if (nineAdapter != null)
            {
                nineAdapter.getLoadMoreModule().loadMoreFail();
            }
            if (sixteenAdapter != null)
            {
                sixteenAdapter.getLoadMoreModule().loadMoreFail();
            }
            if (deviceListAdapter != null)
            {
                deviceListAdapter.getLoadMoreModule().loadMoreFail();
            }
        }
        //展示新的界面数据
        switch (mode)
        {
            case MODE_SINGLE:
                // Only single mode restores a scroll position, taken from viewModel.scrollIndex. A
                // negative value leaves the position unchanged.
                showSingleList(viewModel.scrollIndex);
                singleAdapter.notifyDataSetChanged();
                break;
            case MODE_FOURTH:
                showFourPages();
                fourAdapter.notifyDataSetChanged();
                break;
            case MODE_NINTH:
                showNinePages();
                nineAdapter.notifyDataSetChanged();
                break;
            case MODE_16:
                showSixteenPages();
                sixteenAdapter.notifyDataSetChanged();
                break;
            case MODE_LIST:
                showListView();
                deviceListAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        startCountdown();
    }

    /**
     * The list argument is not read; a new list of unavailable devices only triggers a redraw of
     * the current layout with the data already held.
     */
    private void onUnableListLoaded(ArrayList<InstancePhone> instancePhoneDownList)
    {
        stopCountdown();
        switch (mode)
        {
            case MODE_SINGLE:
                showSingleList(-1);
                singleAdapter.notifyDataSetChanged();
                break;
            case MODE_FOURTH:
                showFourPages();
                fourAdapter.notifyDataSetChanged();
                break;
            case MODE_NINTH:
                showNinePages();
                nineAdapter.notifyDataSetChanged();
                break;
            case MODE_16:
                showSixteenPages();
                sixteenAdapter.notifyDataSetChanged();
                break;
            case MODE_LIST:
                showListView();
                deviceListAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        startCountdown();
    }

    /**
     * Redraws only when screenshots actually arrived; an empty or null list changes nothing.
     */
    private void onScreenShotLoaded(ArrayList<?> screenShotOemList)
    {
        if (screenShotOemList != null && screenShotOemList.size() > 0)
        {
            currentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only this specific code stops the countdown and reloads the first page; any other code is
     * ignored here.
     */
    private void onSecurityTokenCode(Integer securityTokenCode)
    {
        if (securityTokenCode == 1030001012)
        {
            stopCountdown();
            pageNo = 1;
            viewModel.getInstanceList(pageNo, groupId);
        }
    }

    /**
     * Fades the search bar out over 150 ms. Text, focus and keyboard are cleared as the fade
     * starts, and the view becomes GONE only at the end, so it still catches taps during the fade.
     */
    private void hideSearchBar()
    {
        binding.flSearch.animate().alpha(0).setDuration(150).setInterpolator(new LinearInterpolator()).setListener(new AnimatorListenerAdapter()
        {

            @Override
            public void onAnimationStart(Animator animation)
            {
                binding.etSearch.setText("");
                binding.etSearch.clearFocus();
                KeyboardUtils.hideSoftInput(binding.etSearch, requireContext());
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                binding.flSearch.setVisibility(View.GONE);
            }
        }).start();
    }

    /**
     * 显示单列模式
     */
    private void showSingleList(int index)
    {
        // Marks this relayout as an interaction, so the countdown holds off screenshot refreshes
        // for the next 1.3 s.
        updateInteractionTime();
        binding.cloudPhoneDataRv.clearAnimation();
        binding.cloudPhoneDataRv.setVisibility(View.VISIBLE);
        binding.cloudPhoneData1Vp.setVisibility(View.GONE);
        binding.cloudPhoneData2Vp.setVisibility(View.GONE);
        binding.rvDeviceList.setVisibility(View.GONE);
        binding.flSearchEmpty.setVisibility(View.GONE);
        // Moves ads and the placeholder to the end without duplicating them. For example, [d1, d2,
        // P] with ads [a1] becomes [d1, d2, a1, P], and a second call leaves it unchanged.
        if (!searching)
        {
            displayItems.remove(placeholderItem);
            displayItems.removeAll(bannerItems);
            displayItems.addAll(bannerItems);
            displayItems.add(placeholderItem);
        }
        // Created once on the shared displayItems list; the snap helper is attached at the same
        // time so it is added to the view only once.
        if (singleAdapter == null)
        {
            singleAdapter = new DeviceSingleAdapter(activity, R.layout.adapter_phone_item, displayItems, mainHandler, itemListener);
            singleAdapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);

            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(binding.cloudPhoneDataRv);
        }
        if (layoutManager == null)
        {
            // Configured once from the itemSpace, centerScale and moveSpeed fields; finite
            // scrolling stops at the first and last item.
            layoutManager = new BannerLayoutManager(activity, 0);

            //设置空间间隔
            layoutManager.setItemSpace(itemSpace);
            //设置缩放比例
            layoutManager.setCenterScale(centerScale);
            //设置速度
            layoutManager.setMoveSpeed(moveSpeed);
            //设置是否无限滚动
            layoutManager.setInfinite(false);

            binding.cloudPhoneDataRv.setLayoutManager(layoutManager);
        }

        // Re-setting the adapter already attached is skipped, since setAdapter would drop and
        // rebuild every visible view.
        if (currentAdapter != singleAdapter)
        {
            binding.cloudPhoneDataRv.setAdapter(singleAdapter);
        }

        // Search mode switches load-more off. A first page jumps back to the start and turns
        // load-more on, while later pages keep the current position.
        if (searching)
        {
            singleAdapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        else if (pageNo == 1)
        {
            binding.cloudPhoneDataRv.scrollToPosition(0);
            singleAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }

        currentAdapter = singleAdapter;
        // A negative index leaves the scroll position where it is.
        if (index >= 0)
        {
            binding.cloudPhoneDataRv.scrollToPosition(index);
        }
        binding.cloudPhoneDataRv.setVisibility(View.VISIBLE);
        binding.cloudPhoneDataRv.requestLayout();
    }

    /**
     * 展示四宫格模式
     */
    private void showFourPages()
    {
        // Shows the four-cell pager and splits displayItems into pages of four; for example, 10
        // entries become pages of 4, 4 and 2.
        updateInteractionTime();
        binding.cloudPhoneDataRv.setVisibility(View.GONE);
        binding.cloudPhoneData1Vp.clearAnimation();
        binding.cloudPhoneData1Vp.setVisibility(View.VISIBLE);
        binding.rvDeviceList.setVisibility(View.GONE);
        binding.flSearchEmpty.setVisibility(View.GONE);
        binding.cloudPhoneData2Vp.setVisibility(View.GONE);
        if (fourPages == null)
        {
            fourPages = new ArrayList<>();
        }
        // With an empty list the previous pages are kept as they were.
        if (!displayItems.isEmpty())
        {
            if (!searching)
            {
                displayItems.remove(placeholderItem);
                displayItems.removeAll(bannerItems);
                displayItems.addAll(bannerItems);
                displayItems.add(placeholderItem);
            }
            ArrayList<DeviceViewBean> pageItems = null;
            fourPages.clear();
            for (int i = 0; i < displayItems.size(); i++)
            {
                if (i % 4 == 0)
                {
                    pageItems = new ArrayList<>();
                    fourPages.add(pageItems);
                }
                pageItems.add(displayItems.get(i));
            }
        }
        if (fourAdapter == null)
        {
            // The adapter holds the fourPages list itself, so clearing and refilling that same
            // list and then notifying is enough to show new pages.
            fourAdapter = new DeviceListAdapter(activity, R.layout.adapter_phone_4item, fourPages, mainHandler, itemListener);
            fourAdapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
        }
        if (currentAdapter != fourAdapter)
        {
            binding.cloudPhoneData1Vp.setAdapter(fourAdapter);
        }
        if (searching)
        {
            fourAdapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        else if (pageNo == 1)
        {
            // A first page resets the pager to its first page; later pages keep the user's place.
            binding.cloudPhoneData1Vp.setCurrentItem(0);
            fourAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }
        currentAdapter = fourAdapter;
        binding.cloudPhoneData1Vp.setVisibility(View.VISIBLE);
        binding.cloudPhoneData1Vp.requestLayout();
    }

    /**
     * 展示十六宫格模式
     */
    private void showSixteenPages()
    {
        // Builds sixteenPages in chunks of 16 and installs sixteenAdapter; MODE_16 calls it.
        updateInteractionTime();
        binding.cloudPhoneDataRv.setVisibility(View.GONE);
        binding.cloudPhoneData1Vp.setVisibility(View.GONE);
        binding.cloudPhoneData2Vp.clearAnimation();
        binding.cloudPhoneData2Vp.setVisibility(View.VISIBLE);
        binding.rvDeviceList.setVisibility(View.GONE);
        binding.flSearchEmpty.setVisibility(View.GONE);
        if (sixteenPages == null)
        {
            sixteenPages = new ArrayList<>();
        }
        // For example, 40 entries become pages of 16, 16 and 8.
        if (!displayItems.isEmpty())
        {
            if (!searching)
            {
                displayItems.remove(placeholderItem);
                displayItems.removeAll(bannerItems);
                displayItems.addAll(bannerItems);
                displayItems.add(placeholderItem);
            }

            ArrayList<DeviceViewBean> pageItems = null;
            sixteenPages.clear();
            for (int i = 0; i < displayItems.size(); i++)
            {
                if (i % 16 == 0)
                {
                    pageItems = new ArrayList<>();
                    sixteenPages.add(pageItems);
                }
                pageItems.add(displayItems.get(i));
            }

        }
        if (sixteenAdapter == null)
        {
            sixteenAdapter = new DeviceGrid16Adapter(activity, R.layout.adapter_phone_16_item, sixteenPages, mainHandler, itemListener);
            sixteenAdapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
        }
        if (currentAdapter != sixteenAdapter)
        {
            binding.cloudPhoneData2Vp.setAdapter(sixteenAdapter);
        }
        if (searching)
        {
            sixteenAdapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        else if (pageNo == 1)
        {
            binding.cloudPhoneData2Vp.setCurrentItem(0);
            sixteenAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }

        currentAdapter = sixteenAdapter;
        binding.cloudPhoneData2Vp.setVisibility(View.VISIBLE);
        binding.cloudPhoneData2Vp.requestLayout();
    }

    /**
     * 展示九宫格模式
     */
    private void showNinePages()
    {
        // Builds ninePages in chunks of 9 and installs nineAdapter; MODE_NINTH calls it. It shares
        // cloudPhoneData2Vp with showSixteenPages, so the two grid modes differ only in which
        // adapter is set on that pager.
        updateInteractionTime();
        binding.cloudPhoneDataRv.setVisibility(View.GONE);
        binding.cloudPhoneData1Vp.setVisibility(View.GONE);
        binding.cloudPhoneData2Vp.clearAnimation();
        binding.cloudPhoneData2Vp.setVisibility(View.VISIBLE);
        binding.rvDeviceList.setVisibility(View.GONE);
        binding.flSearchEmpty.setVisibility(View.GONE);
        if (ninePages == null)
        {
            ninePages = new ArrayList<>();
        }
        // For example, 20 entries become pages of 9, 9 and 2.
        if (!displayItems.isEmpty())
        {
            if (!searching)
            {
                displayItems.remove(placeholderItem);
                displayItems.removeAll(bannerItems);
                displayItems.addAll(bannerItems);
                displayItems.add(placeholderItem);
            }
            ArrayList<DeviceViewBean> pageItems = null;
            ninePages.clear();
            for (int i = 0; i < displayItems.size(); i++)
            {
                if (i % 9 == 0)
                {
                    pageItems = new ArrayList<>();
                    ninePages.add(pageItems);
                }
                pageItems.add(displayItems.get(i));
            }
        }
        if (nineAdapter == null)
        {
            nineAdapter = new DeviceGrid9Adapter(activity, R.layout.adapter_phone_9item, ninePages, mainHandler, itemListener);
            nineAdapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
        }
        if (currentAdapter != nineAdapter)
        {
            binding.cloudPhoneData2Vp.setAdapter(nineAdapter);
        }
        if (searching)
        {
            nineAdapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        else if (pageNo == 1)
        {
            binding.cloudPhoneData2Vp.setCurrentItem(0);
            nineAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }

        currentAdapter = nineAdapter;
        binding.cloudPhoneData2Vp.setVisibility(View.VISIBLE);
        binding.cloudPhoneData2Vp.requestLayout();
    }

    /**
     * 展示列表模式
     */
    private void showListView()
    {
        updateInteractionTime();
        binding.cloudPhoneDataRv.setVisibility(View.GONE);
        binding.cloudPhoneData1Vp.setVisibility(View.GONE);
        binding.cloudPhoneData2Vp.setVisibility(View.GONE);
        binding.rvDeviceList.setVisibility(View.VISIBLE);
        binding.flSearchEmpty.setVisibility(View.GONE);

        // List mode keeps only entries whose item type is 1, because isNotPhone is true for
        // every other type. Type 2 entries, which advertise() acts on, are dropped here. Since
        // displayItems is also the source for the grid pages, they stay gone for other modes until
        // the list is rebuilt.
        displayItems.removeIf(viewBean -> isNotPhone(viewBean));

        // Unlike the grids, this adapter works on displayItems directly, not on chunked pages; its
        // layout manager is set once when it is created.
        if (deviceListAdapter == null)
        {
            deviceListAdapter = new DeviceRowAdapter(displayItems, itemListener);
            deviceListAdapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
            WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(requireContext());
            binding.rvDeviceList.setLayoutManager(wrapContentLinearLayoutManager);
        }
        if (currentAdapter != deviceListAdapter)
        {
            binding.rvDeviceList.setAdapter(deviceListAdapter);
        }
        if (searching)
        {
            deviceListAdapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        else if (pageNo == 1)
        {
            // Same paging rule as the other modes: searching disables load-more, and page 1
            // scrolls to the top and enables it.
            binding.rvDeviceList.scrollToPosition(0);
            deviceListAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }
        currentAdapter = deviceListAdapter;
        binding.rvDeviceList.requestLayout();
    }

    /**
     * True for every item type other than 1, a phone.
     */
    public static boolean isNotPhone(DeviceViewBean viewBean)
    {
        return viewBean.getItemType() != 1;
    }

    /**
     * 滚动banner
     *
     * @param currentItem banner的索引
     */
    private void startBannerScroll(int currentItem)
    {
        // Removes a pending scroll so only one timer is ever queued. The task is created on the
        // first call and reused afterwards.
        if (bannerScrollTask != null && mainHandler != null)
        {
            mainHandler.removeCallbacks(bannerScrollTask);
        }
        else
        {
            bannerScrollTask = new BannerAutoScroll(this);
        }
        int delay;
        // The delay is the banner's view duration in seconds; for example, 3 gives 3000 ms, and 0
        // or less falls back to 5000 ms.
        if (bannerAdapter.getData().get(currentItem).getViewDuration() <= 0)
            delay = 5000;
        else
            delay = bannerAdapter.getData().get(currentItem).getViewDuration() * 1000;
        mainHandler.postDelayed(bannerScrollTask, delay);
    }

    /**
     * Starts the purchase screen from the activity, not the fragment, so no result comes back
     * here.
     */
    private void openBuyDevice()
    {
        Intent intent = new Intent(activity, BuyDeviceActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 切换布局模式并保存
     */
    private void switchMode(int newMode)
    {
        // The new mode is stored first, because the show* methods and later countdown ticks read
        // the field. The layout is rebuilt unless a search returned nothing, adapter timers are
        // reset, and the choice is saved.
        mode = newMode;
        switch (newMode)
        {
            case MODE_SINGLE:
                if (!searching || !displayItems.isEmpty())
                {
                    showSingleList(-1);
                    // The single-mode adapter resets its timer with a no-argument call, while the
                    // grid adapters take 0L.
                    singleAdapter.setMinPass();
                }
                SpUtils.getInstance(activity).saveInteger(getString(R.string.modeSlide), MODE_SINGLE);
                break;
            case MODE_FOURTH:
                if (!searching || !displayItems.isEmpty())
                {
                    showFourPages();
                    fourAdapter.setMinPass(0L);
                }
                SpUtils.getInstance(activity).saveInteger(getString(R.string.modeSlide), MODE_FOURTH);
                break;
            case MODE_NINTH:
                if (!searching || !displayItems.isEmpty())
                {
                    showNinePages();
                    nineAdapter.setMinPass(0L);
                }
                SpUtils.getInstance(activity).saveInteger(getString(R.string.modeSlide), MODE_NINTH);
                break;
            case MODE_16:
                if (!searching || !displayItems.isEmpty())
                {
                    showSixteenPages();
                    sixteenAdapter.setMinPass(0L);
                }
                SpUtils.getInstance(activity).saveInteger(getString(R.string.modeSlide), MODE_16);
                break;
            case MODE_LIST:
                if (!searching || !displayItems.isEmpty())
                {
                    showListView();
                    // List mode only notifies; no timer reset is made for it.
                    deviceListAdapter.notifyDataSetChanged();
                }
                SpUtils.getInstance(activity).saveInteger(getString(R.string.modeSlide), MODE_LIST);
                break;
            default:
                break;
        }
        if (!searching)
        {
            // Going through the refresh button reuses its 1.5 s debounce, so fast repeated mode
            // switches reload at most once per 1.5 s.
            binding.indexRefresh.performClick();
        }
        startCountdown();
    }

    /**
     * Selects a group and reloads its first page. Index 0 is titled with the total device count,
     * any other index with the group's name and phone count.
     */
    public void chooseGroupData(int index, GroupListBean.ListBean listBean)
    {
        groupId = listBean.getId();
        if (index == 0)
        {
            binding.indexGroupAll.setText(getString(R.string.device) + " " + DeviceManager.getInstance().userAllDeviceCount());
        }
        else
        {
            binding.indexGroupAll.setText(listBean.getGroupName() + " " + listBean.getPhoneCnt());
        }
        pageNo = 1;
        stopCountdown();
        viewModel.getInstanceList(pageNo, groupId);

    }

    /**
     * Removes a pending tick first, so there is never more than one, then schedules the first tick
     * 3000 ms later.
     */
    private void startCountdown()
    {
        //重置掉之前的
        stopCountdown();
        Log.e("TAG", "startCountDownMin: ");
        mainHandler.postDelayed(countdownRunnable, 3000);
    }

    //最近一次滑动或切换布局的时间
    private long lastInteractionTime = 0;

    //定时刷新截图与设备数据
    private Runnable countdownRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Work happens only while resumed. Once destroyed the loop stops without reposting; in
            // any other state it reposts every 2000 ms and counts that time toward the status
            // sync.
            Lifecycle.State currentState = getLifecycle().getCurrentState();
            if (currentState.equals(Lifecycle.State.RESUMED))
            {
                //每1.3后才刷新
                boolean couldScroll = System.currentTimeMillis() - lastInteractionTime > 1300;
                if (couldScroll)
                {
                    switch (mode)
                    {
                        case MODE_SINGLE:
                            if (singleAdapter != null)
                                singleAdapter.setMinPass();
                            break;
                        case MODE_FOURTH:
                            if (fourAdapter != null)
                                fourAdapter.setMinPass(0L);
                            break;
                        case MODE_NINTH:
                            if (nineAdapter != null)
                                nineAdapter.setMinPass(0L);
                            break;
                        case MODE_16:
                            if (sixteenAdapter != null)
                                sixteenAdapter.setMinPass(0L);
                            break;
                    }
                }
                //这个就是轮询页面数据
                viewModel.refreshDataCount = viewModel.refreshDataCount + Constant.SHOOT_TIME_INTERVAL;
                // The next tick is posted before the checks below, so the loop goes on unless a
                // check stops it.
                mainHandler.postDelayed(countdownRunnable, Constant.SHOOT_TIME_INTERVAL);
                //minTime到点后重新加载列表
                long curMillis = System.currentTimeMillis();
                // Values of 1000000 or less count as unset. The list reloads once the clock is
                // more than 1500 ms past minTime; for example, with minTime = T it fires at T +
                // 1501, and setting Long.MAX_VALUE makes it fire only once.
                if (viewModel.minTime > 1000000)
                {
                    if (curMillis - 1500 > viewModel.minTime)
                    {
                        viewModel.minTime = Long.MAX_VALUE;
                        pageNo = 1;
                        Log.e("TAG", "run:minTime " + viewModel.minTime);
                        // Removes the tick just posted; onInstancePhoneLoaded starts the countdown
                        // again when the reload lands.
                        stopCountdown();
                        viewModel.getInstanceList(pageNo, groupId);
                    }
                }
                //累计超过60秒同步一次设备状态
                if (viewModel.refreshDataCount > 60000)
                {
                    viewModel.refreshDataCount = 0;
                    ArrayList<DeviceViewBean> deviceViewBeans = DeviceManager.getInstance().getListByGroupViewBean(-1);
                    ArrayList<Long> userPhoneIds = new ArrayList<>();
                    for (DeviceViewBean deviceViewBean : deviceViewBeans)
                    {
                        userPhoneIds.add(deviceViewBean.getInstancePhone().getUserPhoneId());
                    }
                    viewModel.getPhoneStatus(userPhoneIds.toArray(new Long[0]), groupId);
                }
            }
            else if (currentState.equals(Lifecycle.State.DESTROYED))
            {
                return;
            }
            else
            {
                viewModel.refreshDataCount = viewModel.refreshDataCount + 2000;
                mainHandler.postDelayed(countdownRunnable, 2000);
            }

        }
    };

    private void stopCountdown()
    {
        Log.e("TAG", "stopCountDownMin: ");
        // onDestroy nulls the handler, so this check keeps later calls from failing.
        if (mainHandler != null)
        {
            mainHandler.removeCallbacks(countdownRunnable);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 423 is the request code used in popupWindowClick. A 200 result redraws the adapter on
        // screen.
        if (requestCode == 423 && resultCode == 200)
        {
            // The adapter that was current when the result arrived is redrawn, whatever mode was
            // active when the screen opened.
            currentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onBackPressed()
    {
        // Returns false after closing an open search bar and true otherwise.
        if (binding.flSearch.getVisibility() == View.VISIBLE)
        {
            hideSearchBar();
            return false;
        }

        return true;
    }

    private void openRenewSingleDevice(InstancePhone instancePhone)
    {
        Intent intent = new Intent(activity, RenewSingleDeviceActivity.class);
        // The renewal screen is keyed by the phone number under "instanceNo", not by the
        // userPhoneId used elsewhere.
        intent.putExtra("instanceNo", instancePhone.getPhoneNo());
        startActivity(intent);
    }

    /**
     * Auto-advances the top banner. The fragment is held through a weak reference, so a queued
     * task does not keep a destroyed fragment in memory.
     */
    static class BannerAutoScroll implements Runnable
    {
        private final WeakReference<CloudFragment> ownerRef;

        public BannerAutoScroll(CloudFragment owner)
        {
            ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void run()
        {
            CloudFragment owner = ownerRef.get();
            if (owner != null)
            {
                //获取当前banner滚动到的位置
                int currentItem = owner.binding.vp2Banner.getCurrentItem();
                //如果当前banner没有滚动到最后一个位置，那么就让banner继续滚动
                if (currentItem < owner.bannerAdapter.getData().size() - 1)
                {
                    // Steps forward and wraps to the start after the last banner; with three
                    // banners it goes 0, 1, 2, 0.
                    currentItem++;
                }
                else if (currentItem == owner.bannerAdapter.getData().size() - 1)
                {
                    currentItem = 0;
                }
                owner.binding.vp2Banner.setCurrentItem(currentItem);

                int delay = 0;
                try
                {
                    // Uses the duration of the banner just shown: seconds × 1000, or 5000 ms when
                    // it is 0 or less, matching startBannerScroll.
                    if (owner.bannerAdapter.getData().get(currentItem).getViewDuration() <= 0)
                    {
                        delay = 5000;
                    }
                    else
                    {
                        delay = owner.bannerAdapter.getData().get(currentItem).getViewDuration() * 1000;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                //按当前banner的展示时长继续轮播
                owner.mainHandler.postDelayed(this, delay);
            }
        }
    }


    /**
     * Set in initData; every listener and popup that needs an activity uses this field.
     */
    private FragmentActivity activity;
    //多了广告排在了最后
    private List<DeviceViewBean> bannerItems;
    /**
     * Adapter for the top banner pager; its data list is what the auto-scroll steps through.
     */
    private BannerAdapter bannerAdapter;
    /**
     * Built in initData and passed to each device adapter when it is created.
     */
    private DeviceActionListener itemListener;
    private OnLoadMoreListener loadMoreListener;
    private ViewPager2.OnPageChangeCallback bannerPageCallback;
    /**
     * Created by the first startBannerScroll call; removed from the handler on account switch and
     * by onDestroy's callback sweep.
     */
    private BannerAutoScroll bannerScrollTask;


    /**
     * Tears down everything that could outlive the view. Nulling mainHandler also ends a running
     * 6100 reload loop and stops reloads it already queued.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Log.e(logTag, "onDestroy: ");
        stopCountdown();
        countdownRunnable = null;
        // Also drops queued banner scrolls and adapter posts, not just the countdown.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
        EventBus.getDefault().unregister(this);
        binding.vp2Banner.unregisterOnPageChangeCallback(bannerPageCallback);
        // Drops the screenshot bitmaps held by DeviceManager.
        DeviceManager.getInstance().clearBitMapData();
        countdownCount = 0;
        if (expireTimer != null)
        {
            expireTimer.cancel();
        }
        expireTimer = null;
    }

    /**
     * Loop counter shared between the 6100 worker thread and onDestroy, which sets it to 0;
     * volatile so each side sees the other's write.
     */
    private volatile int countdownCount;

    //处理设备刷新、分组刷新与布局切换消息
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.POSTING)
    public void onReceiveMsg(EventMessage<String> msg)
    {
        // The subscription is sticky with priority 1, so the last sticky EventMessage is delivered
        // during register(), which initData calls once mainHandler and displayItems are set up.
        // 6001 reloads with the message text, 6002 reloads the group list, 6100 reloads twice one
        // second apart, and 9009 and 9001 switch to the nine-cell and single modes.
        Logger.e("EventBus", this.getClass().getName() + "onReceiveMsg_POSTING" + ":type= " + msg.getType());
        if (msg.getType() == 6001)
        {
            reloadDevices(msg.getMessage());
        }
        else if (msg.getType() == 6002)
        {
            viewModel.getDeviceGroupSimpleList();
        }
        else if (msg.getType() == 6100)
        {
            // Each 6100 message starts its own thread, so the one-second sleeps do not block the
            // main thread.
            Thread thread = new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    // countdownCount starts at 3 and is pre-decremented, so the body runs for 2
                    // and 1: two reloads one second apart. onDestroy sets the field to 0 and the
                    // handler to null, which ends a running loop at its next check, and a reload
                    // posted just before is skipped.
                    countdownCount = 3;
                    Handler handler;
                    while ((--countdownCount) > 0 && (handler = mainHandler) != null)
                    {
                        handler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (mainHandler != null)
                                {
                                    reloadDevices("");
                                }
                            }
                        });
                        try
                        {
                            Thread.sleep(1000);
                        }
                        catch (InterruptedException e)
                        {
                            throw new RuntimeException(e);
                        }
                    }
                }
            });
            thread.start();
        }
        else if (msg.getType() == 9009)
        {
            switchMode(MODE_NINTH);
            // The picker is synced only if it has been created; switchMode has already applied and
            // saved the mode.
            if (modePopup == null) return;
            modePopup.setMode(mode);
        }
        else if (msg.getType() == 9001)
        {
            switchMode(MODE_SINGLE);
            if (modePopup == null) return;
            modePopup.setMode(mode);
        }
    }

    /**
     * After an account switch, the fragment resets to all devices and reloads groups, devices and
     * both banner lists. It also stops the banner scroll and closes the search bar; the global
     * flag is cleared 500 ms later.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        Log.e(logTag, "onResume: ");
        if (Constant.switchAccount)
        {
            mainHandler.postDelayed(() -> CloudFragment.resetSwitchAccount(), 500);
            groupId = -1;
            viewModel.getDeviceGroupSimpleList();
            if (bannerScrollTask != null)
            {
                mainHandler.removeCallbacks(bannerScrollTask);
            }
            reloadDevices("");
            viewModel.getBannerList("device");
            viewModel.getBannerList("device_preview");
            hideSearchBar();
        }
    }

    @Override
    public void onSwipeTo(RecyclerView.ViewHolder viewHolder, float swipeFraction)
    {
        // Each swipe step counts as an interaction, so the countdown skips screenshot refreshes
        // until 1.3 s after the last step.
        lastInteractionTime = System.currentTimeMillis();
    }

    @Override
    public void onSwiped(int direction, int swipeCount)
    {
        lastInteractionTime = System.currentTimeMillis();
    }

    @Override
    public void onSwipedEnd()
    {
        // Resetting to 0 lets the next countdown tick refresh at once instead of waiting the 1.3
        // s.
        lastInteractionTime = 0;
    }

    /**
     * Public way to redraw after group data changes. Only devices and the placeholder are added
     * here, and the show* call puts the ads back in front of the placeholder when not searching.
     */
    public void updateGroupData()
    {
        displayItems.clear();
        displayItems.addAll(DeviceManager.getInstance().getListByGroupViewBean(groupId));
        displayItems.add(placeholderItem);
        //region 展示新的界面数据
        switch (mode)
        {
            case MODE_SINGLE:
                showSingleList(-1);
                singleAdapter.notifyDataSetChanged();
                break;
            case MODE_FOURTH:
                showFourPages();
                fourAdapter.notifyDataSetChanged();
                break;
            case MODE_NINTH:
                showNinePages();
                nineAdapter.notifyDataSetChanged();
                break;
            case MODE_16:
                showSixteenPages();
                sixteenAdapter.notifyDataSetChanged();
                break;
            case MODE_LIST:
                showListView();
                deviceListAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the Timer thread once a minute. If any device has passed its expiry time, it posts a
     * 6001 message, so onReceiveMsg reloads the list. This repeats every minute while an expired
     * device remains.
     */
    private static class DeviceExpireTask extends TimerTask
    {
        private WeakReference<CloudFragment> ownerRef;

        private DeviceExpireTask(CloudFragment owner)
        {
            ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void run()
        {
            Log.e("deviceExpireCheck", "check start");
            List<InstancePhone> instancePhoneList = DeviceManager.getInstance().getAllDevice();
            if (!instancePhoneList.isEmpty())
            {
                boolean hasDeviceExpired = false;
                for (InstancePhone instancePhone : instancePhoneList)
                {
                    // One expired device is enough; the scan stops at the first.
                    if (DeviceStatusUtil.isDeviceExpire(instancePhone.getExpireTime()))
                    {
                        hasDeviceExpired = true;
                        break;
                    }
                }
                if (hasDeviceExpired)
                {
                    Log.e("deviceExpireCheck", "has device expired");
                    CloudFragment owner = ownerRef.get();
                    if (owner != null)
                    {
                        // Posted to the main handler so EventBus delivers the message from the UI
                        // thread, where the reload handling runs.
                        owner.mainHandler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                Log.e("deviceExpireCheck", "refresh device");
                                EventBus.getDefault().post(new EventMessage<String>(6001, ""));
                            }
                        });
                    }
                }
                Log.e("deviceExpireCheck", "check finish");
            }
            else
            {
                Log.e("deviceExpireCheck", "no device check finish");
            }
        }
    }

    /**
     * 重新加载设备列表
     */
    private void reloadDevices(String msg)
    {
        /**通知设备改变*/
        viewModel.moveInstancePhoneData.setValue(msg);
        /**重置数据到第一页*/
        pageNo = 1;
        // Returns to page 1 of the group. The countdown stays stopped until onInstancePhoneLoaded
        // restarts it.
        stopCountdown();
        viewModel.getInstanceList(pageNo, groupId);
    }

    private void searchCurrentKeyword()
    {
        // Reruns the stored search from page 1, splitting it with the same separators as doSearch.
        String[] keywords = searchKeyword.split("[，,\\s]+");
        searchPageNo = 1;
        viewModel.searchDevice(keywords, searchPageNo);
    }

    private void initRefresh()
    {
        // Pull-to-refresh handles only refresh; paging is left to the adapters' load-more modules,
        // which is why its own load-more is off.
        binding.srlRefresh.setEnableLoadMore(false);
        binding.srlRefresh.setEnableRefresh(true);
        binding.srlRefresh.setRefreshHeader(new RefreshHeaderView(requireContext()));
        binding.srlRefresh.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                // A pull reloads page 1 with an empty message; onInstancePhoneLoaded ends the
                // refresh animation.
                reloadDevices("");
            }
        });
    }

    private void startSearchAnimation()
    {
        // Makes the bar visible as the fade-in starts. The input is focused when the fade ends,
        // and the keyboard opens 100 ms after that.
        binding.flSearch.animate().alpha(1).setDuration(150).setInterpolator(new LinearInterpolator()).setListener(new AnimatorListenerAdapter()
        {

            @Override
            public void onAnimationStart(Animator animation)
            {
                binding.flSearch.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                binding.etSearch.requestFocus();
                binding.etSearch.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        KeyboardUtils.showSoftInput(binding.etSearch, requireContext());
                    }
                }, 100);
            }
        }).start();
    }

    //记录本次布局刷新的时间
    private void updateInteractionTime()
    {
        // Read by the countdown's 1300 ms gate; the show* methods call this on every relayout.
        lastInteractionTime = System.currentTimeMillis();
    }
}
