/*
 * Shows the user's orders page by page. The load-more callback and onResume ask the view model for
 * the page in page. The one observer of orderRecordResult replaces the rows when page is 1,
 * appends them otherwise, and then moves page on. page is shared by the request side and the
 * observer, so any reload from the first page must set it to 1 before the answer arrives;
 * cancelling an order does this and lets the view model reload page 1.
 */
package com.smart.oem.client.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.OrderRecordRes;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import databinding.ActivityRecordlistBinding;

/**
 * The user's orders, newest first, 20 a page; an unpaid order can be paid or cancelled.
 */
public class OrderRecordActivity extends BaseActivity<ActivityRecordlistBinding, OrderViewModule> {
    /**
     * Sent with every list request and with cancelOrder, so the first page reloaded after a cancel
     * has the same size.
     */
    public static final int PAGE_SIZE = 20;
    public OrderRecordAdapter adapter;
    /**
     * The next page to request; 1 means the next answer replaces the rows. Only the observer moves
     * it on, so two load-more calls before an answer both ask for the same page.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recordlist;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.orderRecords));
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        adapter = new OrderRecordAdapter(this, R.layout.item_order_record, new ArrayList<>());
        View empty = LayoutInflater.from(this).inflate(R.layout.layout_spu_empty, null, false);
        ((TextView) empty.findViewById(R.id.tv_empty)).setText(getString(R.string.noOrder));
        adapter.setEmptyView(empty);
        // Load-more asks for the current page; the counter advances only when the answer is
        // observed.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> viewModel.getOrderList(page, PAGE_SIZE));
        adapter.setOnRecordOpListener(new OrderRecordAdapter.OnRecordOpListener() {
            @Override
            public void onPay(OrderRecordRes.ListBean bean) {
            }

            @Override
            public void onCancel(OrderRecordRes.ListBean bean) {
                // Reset before the cancel, so the first page that cancelOrder reloads replaces the
                // rows instead of being appended.
                page = 1;
                viewModel.cancelOrder(bean.getId(), PAGE_SIZE);
            }
        });
        binding.rvRecord.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRecord.setAdapter(adapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.orderRecordResult.observe(this, res -> {
            // A null list counts as an empty page, so a total of 0 still ends loading below.
            List<OrderRecordRes.ListBean> list = res.getList() == null ? new ArrayList<>() : res.getList();
            if (page == 1) {
                adapter.setNewInstance(list);
            } else {
                adapter.addData(list);
            }
            // Loading ends once the rows held reach the backend total. For example, a total of 45
            // ends after the third page (20 + 20 + 5).
            if (adapter.getData().size() >= res.getTotal()) {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            page++;
        });
    }

    /**
     * Reloads from the first page, so a payment made meanwhile shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        viewModel.getOrderList(page, PAGE_SIZE);
    }
}
