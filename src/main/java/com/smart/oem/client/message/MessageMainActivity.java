/*
 * Message center with four tabs: "all" at index 0 and channels 1 to 3, each with its own lazily
 * built adapter and its own page counter. selectTab restyles the tabs, attaches that tab's adapter
 * through setupAdapters and requests a first page only while the tab's counter is still 1.
 * Load-more callbacks call loadMessages, which asks for 20 items for the selected tab. The
 * messageResult observer routes each response by the list's channel (0 meaning all) into the
 * matching adapter, replacing the data on page 1 and appending after that. Unread counts fetched
 * in onResume drive the red dots, and tapping an item marks it read locally and opens
 * MessageDetailActivity.
 */
package com.smart.oem.client.message;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.MessageBean;
import com.smart.oem.client.bean.MessageListBean;
import com.smart.oem.client.bean.MessageUnreadCountBean;
import com.smart.oem.client.index.MineViewModule;

import app.base.BaseActivity;
import app.databinding.MessageMainBinding;

import java.lang.ref.WeakReference;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class MessageMainActivity extends BaseActivity<MessageMainBinding, MineViewModule> {
    public MessageAdapter allAdapter;
    /**
     * Page number of the next request for the all tab; 1 means the next response replaces the list
     * instead of appending, and selectTab treats 1 as "not loaded yet". The other three counters
     * follow the same rule.
     */
    public int allPage = 1;
    public MessageAdapter newsAdapter;
    public int newsPage = 1;
    public MessageAdapter noticeAdapter;
    public int noticePage = 1;
    public MessageAdapter activityAdapter;
    public int activityPage = 1;
    /**
     * Starting at -1 lets the first selectTab(0) pass the same-tab guard and do the initial load.
     */
    public int selectedTab = -1; // 当前选中的Tab索引



    @Override
    public int getLayoutId() {
        return R.layout.activity_message_main;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.infoCenter));
        binding.layoutTitle.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.rvMessage.setLayoutManager(new LinearLayoutManager(this));
        binding.llAllMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
            }
        });
        binding.llNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });
        binding.llNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2);
            }
        });
        binding.llActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(3);
            }
        });
        // Opening on the all tab builds its adapter and loads page 1.
        selectTab(0);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.messageUnreadResult.observe(this, new Observer<MessageUnreadCountBean>() {
            @Override
            public void onChanged(MessageUnreadCountBean messageUnreadCountBean) {
                if (messageUnreadCountBean != null) {
                    // INVISIBLE rather than GONE keeps each dot's space in the tab layout, so the
                    // tab labels do not move when the counts change.
                    binding.vNewsRedPoint.setVisibility(messageUnreadCountBean.getMessageCount() == 0 ? View.INVISIBLE : View.VISIBLE);
                    binding.vNoticeRedPoint.setVisibility(messageUnreadCountBean.getNoticeCount() == 0 ? View.INVISIBLE : View.VISIBLE);
                    binding.vActivityRedPoint.setVisibility(messageUnreadCountBean.getActivityCount() == 0 ? View.INVISIBLE : View.VISIBLE);
                }
            }
        });
        viewModel.messageResult.observe(this, new Observer<MessageListBean>() {
            @Override
            public void onChanged(MessageListBean messageListBean) {
                if (messageListBean != null) {
                    // Routing goes by the response's channel rather than by selectedTab, so a page
                    // that arrives after the user has switched tabs still lands in the adapter
                    // that asked for it.
                    if (messageListBean.getChannel() == 0) {
                        if (allPage == 1) {
                            allAdapter.setNewInstance(messageListBean.getList());
                        } else {
                            allAdapter.addData(messageListBean.getList());
                        }
                        // Example with total 45 and pages of 20: after page 1 the adapter holds 20
                        // (below 45, so more can load), after page 2 it holds 40 (still below),
                        // and after page 3 it holds 45, so loadMoreEnd stops further loading and
                        // allPage ends at 4.
                        if (allAdapter.getData().size() < messageListBean.getTotal()) {
                            allAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            allAdapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                        allPage++;
                    } else if (messageListBean.getChannel() == 1) {
                        if (newsPage == 1) {
                            newsAdapter.setNewInstance(messageListBean.getList());
                        } else {
                            newsAdapter.addData(messageListBean.getList());
                        }
                        if (newsAdapter.getData().size() < messageListBean.getTotal()) {
                            newsAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            newsAdapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                        newsPage++;
                    } else if (messageListBean.getChannel() == 2) {
                        if (noticePage == 1) {
                            noticeAdapter.setNewInstance(messageListBean.getList());
                        } else {
                            noticeAdapter.addData(messageListBean.getList());
                        }
                        if (noticeAdapter.getData().size() < messageListBean.getTotal()) {
                            noticeAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            noticeAdapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                        noticePage++;
                    } else if (messageListBean.getChannel() == 3) {
                        if (activityPage == 1) {
                            activityAdapter.setNewInstance(messageListBean.getList());
                        } else {
                            activityAdapter.addData(messageListBean.getList());
                        }
                        if (activityAdapter.getData().size() < messageListBean.getTotal()) {
                            activityAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            activityAdapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                        activityPage++;
                    }
                } else {
                    // A null response ends the selected tab's load-more spinner without touching
                    // its counter, so the next load-more asks for the same page again.
                    BaseQuickAdapter adapter;
                    if (selectedTab == 0) {
                        adapter = allAdapter;
                    } else if (selectedTab == 1) {
                        adapter = newsAdapter;
                    } else if (selectedTab == 2) {
                        adapter = noticeAdapter;
                    } else if (selectedTab == 3) {
                        adapter = activityAdapter;
                    } else {
                        // No tab selected yet, so there is no adapter to update.
                        return;
                    }
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //组件消息状态查询
        viewModel.getMessageUnreadCount();
    }

    /**
     * 创建或获取Adapter，并设置给RecyclerView
     */
    public final void setupAdapters() {
      // Each adapter is built once, on the first visit to its tab, and then kept, so switching
      // tabs keeps its loaded items and page counter. Only the empty-view text and icon differ
      // between tabs.
      if (selectedTab == 0) {
            if (allAdapter == null) {
                allAdapter = new MessageAdapter();
                // 为Adapter设置空视图
                View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_message_empty, null, false);
                TextView tvText = emptyView.findViewById(R.id.tv_text);
                tvText.setText(getString(R.string.noInfo));
                tvText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap._icon_xxts, 0, 0);
                allAdapter.setEmptyView(emptyView);

                allAdapter.setOnItemClickListener(new MessageItemClickListener(this));
                allAdapter.getLoadMoreModule().setEnableLoadMore(true);
                allAdapter.getLoadMoreModule().setAutoLoadMore(true);
                // The load-more callback calls loadMessages, which reads selectedTab; this holds
                // because only the attached adapter can scroll to its end.
                allAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadMessages();
                    }
                });
            }
            binding.rvMessage.setAdapter(allAdapter);
        } else if (1 == selectedTab) {
            if (newsAdapter == null) {
                newsAdapter = new MessageAdapter();
                // 为Adapter设置空视图
                View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_message_empty, null, false);
                TextView tvText = emptyView.findViewById(R.id.tv_text);
                tvText.setText(getString(R.string.noInfo));
                tvText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap._icon_xxts, 0, 0);
                newsAdapter.setEmptyView(emptyView);

                newsAdapter.setOnItemClickListener(new MessageItemClickListener(this));
                newsAdapter.getLoadMoreModule().setEnableLoadMore(true);
                newsAdapter.getLoadMoreModule().setAutoLoadMore(true);
                newsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadMessages();
                    }
                });
            }
            binding.rvMessage.setAdapter(newsAdapter);
        } else if (2 == selectedTab) {
            if (noticeAdapter == null) {
                noticeAdapter = new MessageAdapter();
                // 为Adapter设置空视图
                View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_message_empty, null, false);
                TextView tvText = emptyView.findViewById(R.id.tv_text);
                tvText.setText(getString(R.string.noNotice));
                tvText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap._icon_ggts, 0, 0);
                noticeAdapter.setEmptyView(emptyView);

                noticeAdapter.setOnItemClickListener(new MessageItemClickListener(this));
                noticeAdapter.getLoadMoreModule().setEnableLoadMore(true);
                noticeAdapter.getLoadMoreModule().setAutoLoadMore(true);
                noticeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadMessages();
                    }
                });
            }
            binding.rvMessage.setAdapter(noticeAdapter);
        } else if (3 == selectedTab) {
            if (activityAdapter == null) {
                activityAdapter = new MessageAdapter();
                // 为Adapter设置空视图
                View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_message_empty, null, false);
                TextView tvText = emptyView.findViewById(R.id.tv_text);
                tvText.setText(getString(R.string.noActivityInfo));
                tvText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap._icon_hdxx, 0, 0);
                activityAdapter.setEmptyView(emptyView);

                activityAdapter.setOnItemClickListener(new MessageItemClickListener(this));
                activityAdapter.getLoadMoreModule().setEnableLoadMore(true);
                activityAdapter.getLoadMoreModule().setAutoLoadMore(true);
                activityAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadMessages();
                    }
                });
            }
            binding.rvMessage.setAdapter(activityAdapter);
        }
    }

    public final void selectTab(int index) {
        // Tapping the tab that is already selected does nothing: no restyle and no reload.
        if (index == selectedTab) {
            return;
        }
        selectedTab = index;
        updateTabStyles();
        setupAdapters();
        // A tab is fetched on selection only while its counter is 1: on its first visit, after the
        // all tab is reset by an item click, or after its first page request failed.
        if (selectedTab == 0) {
            if (allPage == 1) {
                loadMessages();
            }
        } else if (selectedTab == 1) {
            if (newsPage == 1) {
                loadMessages();
            }
        } else if (selectedTab == 2) {
            if (noticePage == 1) {
                loadMessages();
            }
        } else if (selectedTab == 3) {
            if (activityPage == 1) {
                loadMessages();
            }
        }
    }

    /**
     * 根据selectedTab更新所有Tab的UI样式
     */
    public final void updateTabStyles() {
        // 全部消息 Tab
        binding.tvAllMessage.setTextColor(getColor(selectedTab == 0 ? R.color.main_color : R.color.black));
        binding.vAllMessage.setVisibility(selectedTab == 0 ? View.VISIBLE : View.INVISIBLE);
        // 资讯 Tab
        binding.tvNews.setTextColor(getColor(selectedTab == 1 ? R.color.main_color:R.color.black));
        binding.vNews.setVisibility(selectedTab == 1 ? View.VISIBLE : View.INVISIBLE);
        // 公告 Tab
        binding.tvNotice.setTextColor(getColor(selectedTab == 2 ? R.color.main_color:R.color.black));
        binding.vNotice.setVisibility(selectedTab == 2 ? View.VISIBLE : View.INVISIBLE);
        // 活动 Tab
        binding.tvActivity.setTextColor(getColor(selectedTab == 3 ? R.color.main_color:R.color.black));
        binding.vActivity.setVisibility(selectedTab == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 根据当前选中的Tab加载数据
     */
    public final void loadMessages() {
        // The page size is fixed at 20. The third argument filters by channel, and null asks for
        // every channel.
        if (selectedTab == 0) {
            viewModel.getMessageByType(allPage, 20, null);
        } else if (selectedTab == 1) {
            viewModel.getMessageByType(newsPage, 20, 1);
        } else if (selectedTab == 2) {
            viewModel.getMessageByType(noticePage, 20, 2);
        } else if (selectedTab == 3) {
            viewModel.getMessageByType(activityPage, 20, 3);
        } else {
            // With no tab selected, no request is made.
            return;
        }
    }

    /**
     * The click listener holds the activity only through a WeakReference; each access goes through
     * activityRef.get().
     */
    public static class MessageItemClickListener implements OnItemClickListener{

        public WeakReference<MessageMainActivity> activityRef;
        public MessageItemClickListener(MessageMainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // The cast holds because each adapter in this screen is a MessageAdapter of
            // MessageBean items.
            MessageBean message = (MessageBean) adapter.getData().get(position);
            if (!message.isReadStatus()) {
                //重置全部消息页码
                // Only from another tab: the all tab's copy of the message is then stale, so that tab
                // reloads from page 1 when next selected. On the all tab the copy is marked read below.
                if (activityRef != null && activityRef.get() != null && activityRef.get().selectedTab != 0) {
                    activityRef.get().allPage = 1;
                }
            }
            // The tapped item is marked read in the adapter's own list, and notifyDataSetChanged
            // redraws the rows so its red dot disappears before the detail screen opens.
            message.setReadStatus(true);
            adapter.notifyDataSetChanged();
            //跳转到具体页面
            Intent intent = new Intent(activityRef.get(), MessageDetailActivity.class);
            intent.putExtra("message", message);
            activityRef.get().startActivity(intent);
        }
    }

    /**
     * Implementing LoadMoreModule is what makes getLoadMoreModule available, and this screen's
     * paging relies on it for every adapter.
     */
    public static class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> implements LoadMoreModule {
        public MessageAdapter() {
            super(R.layout.item_message);
        }

        @Override
        public void convert(BaseViewHolder holder, MessageBean item) {
            ImageView imgChannel = holder.getView(R.id.img_channel);
            View vRedPoint = holder.getView(R.id.v_msg_red_point);
            TextView tvTitle = holder.getView(R.id.tv_message_title);
            TextView tvContent = holder.getView(R.id.tv_message_content);
            TextView tvChannel = holder.getView(R.id.tv_channel_name);
            // Channels 1, 2 and 3 choose the row's icon and channel label; other channels set
            // neither.
            if (item.getChannel() == 1) {
                imgChannel.setImageResource(R.mipmap.msg_list_xx);
                tvChannel.setText(getContext().getString(R.string.message));
            } else if (item.getChannel() == 2) {
                imgChannel.setImageResource(R.mipmap.msg_list_gg);
                tvChannel.setText(getContext().getString(R.string.proclamation));
            } else if (item.getChannel() == 3) {
                imgChannel.setImageResource(R.mipmap.msg_list_hd);
                tvChannel.setText(getContext().getString(R.string.activity));
            }
            // The row's red dot shows only while the item is unread, which is how a local
            // setReadStatus(true) becomes visible after a redraw.
            vRedPoint.setVisibility(item.isReadStatus() ? View.GONE : View.VISIBLE);
            tvTitle.setText(item.getTitle());
            // The list shows the content as styled Html text, while the detail screen shows only
            // its plain string form.
            tvContent.setText(Html.fromHtml(item.getContent(),Html.FROM_HTML_MODE_LEGACY));
        }
    }
}
