/*
 * Shows the user's coupons in three tabs that share one RecyclerView: 1 for unused, 2 for used and
 * 3 for expired. showTab lazily builds one CouponAdapter per tab with its own page counter and
 * requests the first page through loadCoupons; on later visits it puts the existing adapter back
 * without reloading. Each request goes to the view model's getAllCoupon with the page, a size of
 * 20, the tab number and the last loaded coupon id. The allCouponResult observer routes each reply
 * by the view model's allCouponStatus to the matching adapter and advances that tab's page.
 */
package com.smart.oem.client.coupon;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.CouponBean;
import com.smart.oem.client.bean.CouponDetailBean;
import com.smart.oem.client.order.OrderViewModule;
import com.smart.oem.client.order.RenewDeviceActivity;
import com.smart.oem.client.order.RenewSingleDeviceActivity;
import com.smart.oem.client.order.buy.BuyDeviceActivity;

import app.base.BaseActivity;
import databinding.ActivityMyCouponBinding;
import adapter.CouponAdapter;

import java.util.List;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import util.ToastUtils;

public class MyCouponActivity extends BaseActivity<ActivityMyCouponBinding, OrderViewModule> {

    /**
     * Starts at 0, which matches no tab, so the first showTab(1) from initData is not skipped by
     * the equality check in showTab.
     */
    public int currentTab;
    // 展示的优惠券是哪里来的
    public String from;
    /**
     * Each adapter stays null until its tab is first shown and is then kept, so its loaded list
     * survives tab switches. loadCoupons and the result observer both dereference the adapter for
     * the requested tab, so they rely on showTab having created it first.
     */
    public CouponAdapter unusedAdapter, usedAdapter, expireAdapter;
    /**
     * Next page to request for each tab, starting at 1. Page 1 replaces the adapter's list and
     * later pages append to it. The observer increments the counter after every reply, so two full
     * pages of 20 leave it at 3.
     */
    public int unusedPage = 1, usedPage = 1, expirePage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initData() {
        super.initData();
        // Null when the starting intent has no "from" extra. It is read only when an unused coupon
        // for renewal is applied: anything other than "renewSingle" (ignoring case), null
        // included, picks the batch renewal screen.
        from = this.getIntent().getStringExtra("from");
        binding.layoutTitle.tvTitle.setText(getString(R.string.myBag));
        binding.layoutTitle.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        // Set once here; showTab later only swaps the adapter on this same view.
        binding.rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        // Tab 1 is opened before the tab click listeners are attached, which creates the unused
        // adapter and starts its first load.
        showTab(1);
        binding.llUnused.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(1);
            }
        });
        binding.llUsed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(2);
            }
        });
        binding.llExpire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(3);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 查询
        viewModel.allCouponResult.observe(this, new Observer<List<CouponBean>>() {
            @Override
            public void onChanged(List<CouponBean> couponBeans) {
                // The result is applied to the tab that asked for it (the view model notes the
                // status), even when the user has switched tabs since.
                if (viewModel.allCouponStatus == 1) {
                    // A page value of 1 means this reply is the first page for the tab, so the
                    // reply replaces whatever the adapter held instead of appending.
                    if (unusedPage == 1) {
                        unusedAdapter.setNewInstance(couponBeans);
                    } else {
                        unusedAdapter.addData(couponBeans);
                    }
                    // 20 matches the page size sent in loadCoupons. A reply of exactly 20 keeps
                    // load-more open for the next page, while anything shorter, e.g. 7 or 0, ends
                    // load-more for this adapter.
                    if (couponBeans.isEmpty() || couponBeans.size() < 20) {
                        // 已经是最后一页数据，禁止加载下一页数据
                        unusedAdapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        unusedAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // Advanced on every reply for this tab, the final short one included, so the
                    // counter always names the page after the last one received.
                    unusedPage++;
                } else if (viewModel.allCouponStatus == 2) {
                    if (usedPage == 1) {
                        usedAdapter.setNewInstance(couponBeans);
                    } else {
                        usedAdapter.addData(couponBeans);
                    }
                    if (couponBeans.isEmpty() || couponBeans.size() < 20) {
                        // 已经是最后一页数据，禁止加载下一页数据
                        usedAdapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        usedAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    usedPage++;
                } else if (viewModel.allCouponStatus == 3) {
                    if (expirePage == 1) {
                        expireAdapter.setNewInstance(couponBeans);
                    } else {
                        expireAdapter.addData(couponBeans);
                    }
                    if (couponBeans.isEmpty() || couponBeans.size() < 20) {
                        // 已经是最后一页数据，禁止加载下一页数据
                        expireAdapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        expireAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    expirePage++;
                }
            }
        });


    }

    /**
     * Returns early when the tab is already current. A value other than 1 to 3 is still recorded
     * as current and restyles all three tabs as inactive, then returns without touching the
     * adapter. The tab parameter is captured by each load-more listener, so every listener always
     * loads the tab it was built for.
     */
    public final void showTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        this.currentTab = tab;
        updateTabStyles(tab);
        BaseQuickAdapter displayAdapter = null;
        if (tab == 1) {
            if (unusedAdapter == null) {
                unusedAdapter = new CouponAdapter();
                // With auto load-more on, reaching the end of the list fires the listener below,
                // which calls loadCoupons with the captured tab number, here 1.
                unusedAdapter.getLoadMoreModule().setEnableLoadMore(true);
                unusedAdapter.getLoadMoreModule().setAutoLoadMore(true);
                unusedAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadCoupons(tab);
                    }
                });
                // Only the unused tab registers the action button as well as the item body; taps
                // on other child views of an item are not reported.
                unusedAdapter.addChildClickViewIds(R.id.ll_parent, R.id.tv_coupon_op);
                // A tap on the item body toggles the rule detail, keyed by the coupon's id rather
                // than its position.
                unusedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position comes from this same adapter, so it indexes that adapter's
                        // data list directly.
                        CouponBean bean = unusedAdapter.getData().get(position);
                        if (bean != null && bean.getData() != null) {
                            if (view.getId() == R.id.tv_coupon_op) {
                                // 是否可用，时间
                                CouponDetailBean couponDetailBean = bean.getData();
                                // A coupon that cannot be used yet shows a toast and leaves the
                                // user on this screen.
                                if (!couponDetailBean.isCanUse()) {
                                    ToastUtils.showToast(getString(R.string.couponStartUnTimeTips));
                                    return;
                                }
                                String useCase = couponDetailBean.getUseCase();
                                Intent intent = new Intent();
                                Class clazz;
                                // Only the "renewal" use case leads to a renewal screen; any other
                                // value, null included, opens the buy screen.
                                if ("renewal".equals(useCase)) {
                                    if ("renewSingle".equalsIgnoreCase(from)) {
                                        // 单个设备续费
                                        clazz = RenewSingleDeviceActivity.class;
                                    } else {
                                        // 批量设备续费
                                        clazz = RenewDeviceActivity.class;
                                    }
                                } else {
                                    clazz = BuyDeviceActivity.class;
                                }
                                intent.setClass(MyCouponActivity.this, clazz);
                                intent.putExtra("coupon", couponDetailBean);
                                startActivity(intent);
                                // Finishing removes this list from the back stack, so going back
                                // from the target screen skips it.
                                finish();
                            } else if ((R.id.ll_parent == view.getId())) {
                                // 点击父项展开或者折叠
                                unusedAdapter.showOrHideRuleDetail(bean.getId());
                            }
                        }
                    }
                });
                // 加载数据
                loadCoupons(tab);
            }
            displayAdapter = unusedAdapter;
            binding.rvCoupon.setAdapter(displayAdapter);
        } else if (tab == 2) {
            if (usedAdapter == null) {
                usedAdapter = new CouponAdapter();
                usedAdapter.getLoadMoreModule().setEnableLoadMore(true);
                usedAdapter.getLoadMoreModule().setAutoLoadMore(true);
                usedAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadCoupons(tab);
                    }
                });
                // Used and expired coupons register only the item body, so they can be expanded
                // but offer no action.
                usedAdapter.addChildClickViewIds(R.id.ll_parent);
                usedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        CouponBean bean = usedAdapter.getData().get(position);
                        if (bean != null && bean.getData() != null) {
                            if ((R.id.ll_parent == view.getId())) {
                                // 点击父项展开或者折叠
                                usedAdapter.showOrHideRuleDetail(bean.getId());
                            }
                        }
                    }
                });
                // 加载数据
                loadCoupons(tab);
            }
            displayAdapter = usedAdapter;
            binding.rvCoupon.setAdapter(displayAdapter);
        } else if (tab == 3) {
            if (expireAdapter == null) {
                expireAdapter = new CouponAdapter();
                expireAdapter.getLoadMoreModule().setEnableLoadMore(true);
                expireAdapter.getLoadMoreModule().setAutoLoadMore(true);
                expireAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadCoupons(tab);
                    }
                });
                expireAdapter.addChildClickViewIds(R.id.ll_parent);
                expireAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        CouponBean bean = expireAdapter.getData().get(position);
                        if (bean != null && bean.getData() != null) {
                            if ((R.id.ll_parent == view.getId())) {
                                // 点击父项展开或者折叠
                                expireAdapter.showOrHideRuleDetail(bean.getId());
                            }
                        }
                    }
                });
                // 加载数据
                loadCoupons(tab);
            }
            displayAdapter = expireAdapter;
            binding.rvCoupon.setAdapter(displayAdapter);
        } else {
            return;
        }
        // Runs on every tab switch, including returns to an existing adapter, and shows the coupon
        // empty layout whenever that adapter's list is empty.
        displayAdapter.setEmptyView(R.layout.layout_coupon_empty);
    }

    /**
     * The active tab gets bold level 2, black text and a visible underline view. The other two get
     * 0, the gray color and INVISIBLE, which hides the underline but keeps its space so the tab
     * row does not shift.
     */
    public final void updateTabStyles(int tab) {
        binding.tvUnused.setBold(tab == 1 ? 2 : 0);
        binding.tvUnused.setTextColor(tab == 1 ? getColor(R.color.black) : getColor(R.color.color_FF5B5B5B));
        binding.vUnused.setVisibility(tab == 1 ? View.VISIBLE : View.INVISIBLE);
        // 已使用
        binding.tvUsed.setBold(tab == 2 ? 2 : 0);
        binding.tvUsed.setTextColor(tab == 2 ? getColor(R.color.black) : getColor(R.color.color_FF5B5B5B));
        binding.vUsed.setVisibility(tab == 2 ? View.VISIBLE : View.INVISIBLE);
        // 过期的
        binding.tvExpire.setBold(tab == 3 ? 2 : 0);
        binding.tvExpire.setTextColor(tab == 3 ? getColor(R.color.black) : getColor(R.color.color_FF5B5B5B));
        binding.vExpire.setVisibility(tab == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The last argument is the id of the last coupon already in the tab's list, or null when that
     * list is empty, as on the first load. It is sent together with the page number. The tab's
     * adapter must already exist because its data is read here, and a tab outside 1 to 3 sends no
     * request.
     */
    public final void loadCoupons(int tab) {
        if (tab == 1) {
            viewModel.getAllCoupon(unusedPage, 20, tab, unusedAdapter.getData().isEmpty() ? null : unusedAdapter.getData().get(unusedAdapter.getData().size() - 1).getId());
        } else if (tab == 2) {
            viewModel.getAllCoupon(usedPage, 20, tab, usedAdapter.getData().isEmpty() ? null : usedAdapter.getData().get(usedAdapter.getData().size() - 1).getId());
        } else if (tab == 3) {
            viewModel.getAllCoupon(expirePage, 20, tab, expireAdapter.getData().isEmpty() ? null : expireAdapter.getData().get(expireAdapter.getData().size() - 1).getId());
        }
    }
}
