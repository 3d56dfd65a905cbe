/*
 * Shows one message passed in the launching Intent under "message", then asks the view model for
 * its full detail and redraws with the result. initData renders the Intent's copy at once through
 * showMessage and calls getMessageDetail. The messageDetailResult observer then marks an unread
 * message read through updateRead and renders the fetched copy with the same showMessage. An
 * optional link panel opens either an in-app route or a web page, depending on the link's type.
 */
package com.smart.oem.client.message;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import androidx.lifecycle.Observer;

import cn.hutool.core.date.DateUtil;

import com.google.gson.Gson;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.MessageBean;
import com.smart.oem.client.common.LoadUrlActivity;
import com.smart.oem.client.index.MineViewModule;
import com.smart.oem.sdk.plus.ui.utils.StringCheckUtil;

import app.base.BaseActivity;
import databinding.MessageDetailBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import util.ToastUtils;

import navigation.JumpHelper;

public class MessageDetailActivity extends BaseActivity<MessageDetailBinding, MineViewModule> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // The extra must be a Parcelable MessageBean; when it is absent the screen shows an error
        // toast and closes, and the return keeps any later line from using the null.
        MessageBean message = getIntent().getParcelableExtra("message");
        if (message == null) {
            ToastUtils.showToast(getString(R.string.errorData));
            finish();
            return;
        }
        binding.layoutTitle.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Rendering the Intent's copy first keeps the screen filled while the detail request is in
        // flight; the observer redraws over it when the response arrives.
        showMessage(message);
        //请求数据
        viewModel.getMessageDetail(message.getId());
    }

    public final void showMessage(MessageBean messageBean) {
        binding.imgRightArrow.setColorFilter(getColor(R.color.main_color));
        // Channels 1, 2 and 3 choose the page heading; any other channel leaves the heading text
        // as it was.
        if (messageBean.getChannel() == 1) {
            binding.layoutTitle.tvTitle.setText(getString(R.string.message));
        } else if (messageBean.getChannel() == 2) {
            binding.layoutTitle.tvTitle.setText(getString(R.string.proclamation));
        } else if (messageBean.getChannel() == 3) {
            binding.layoutTitle.tvTitle.setText(getString(R.string.activity));
        }
        //标题
        binding.tvTitle.setText(messageBean.getTitle());
        //时间
        if (!StringCheckUtil.isBlankOrUndefined(messageBean.getCreateTime()) && StringCheckUtil.isNumeric(messageBean.getCreateTime())) {
            binding.tvTime.setVisibility(View.VISIBLE);
            long createTime = Long.parseLong(messageBean.getCreateTime());
            binding.tvTime.setText(DateUtil.format(new Date(createTime), "yyyy-MM-dd HH:mm"));
        } else {
            binding.tvTime.setVisibility(View.GONE);
        }
        //内容
        binding.tvContent.setText(Html.fromHtml(messageBean.getContent(), Html.FROM_HTML_MODE_LEGACY).toString());
        // links is a JSON string parsed into MessageBean.Link; a blank value, a parse exception or
        // a null parse result all hide the detail panel.
        String linkJson = messageBean.getLinks();
        if (!StringCheckUtil.isBlankOrUndefined(linkJson)) {
            MessageBean.Link link = null;
            try {
                link = new Gson().fromJson(linkJson, MessageBean.Link.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (link != null) {
                binding.flDetail.setVisibility(View.VISIBLE);
                // The parsed link is copied into a final local so the anonymous click listener can
                // capture it.
                MessageBean.Link finalLink = link;
                binding.flDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type "0" passes the path to JumpHelper as an in-app route, type "1"
                        // opens it as a URL in LoadUrlActivity, and any other type leaves the
                        // click with no effect.
                        if ("0".equals(finalLink.getType())) {
                            JumpHelper.jump(MessageDetailActivity.this, finalLink.getPath());
                        } else if ("1".equals(finalLink.getType())) {
                            Intent intent = new Intent(MessageDetailActivity.this, LoadUrlActivity.class);
                            intent.putExtra(LoadUrlActivity.PARAM_URL, finalLink.getPath());
                            startActivity(intent);
                        }
                    }
                });
            } else {
                binding.flDetail.setVisibility(View.GONE);
            }
        } else {
            binding.flDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //消息详情
        viewModel.messageDetailResult.observe(this, new Observer<MessageBean>() {
            @Override
            public void onChanged(MessageBean messageBean) {
                //标记为已读
                if (!messageBean.isReadStatus()) {
                    // Only an unread message triggers updateRead, which is sent a one-element list
                    // holding this message's id.
                    List<Long> ids = new ArrayList<>(1);
                    ids.add(messageBean.getId());
                    viewModel.updateRead(ids);
                }
                showMessage(messageBean);
            }
        });

        // The mark-read outcome is observed but ignored, so a failed update changes nothing on
        // this screen.
        viewModel.updateReadResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ok) {

            }
        });
    }
}
