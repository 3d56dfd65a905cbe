/*
 * Loads the user's messages for the mine screens: unread counts, a page of messages for one or all
 * channels, a single message, and marking messages read. Each call sends one request and posts the
 * body to its own LiveData field, so a screen observes the field and then calls the method.
 */
package com.smart.oem.client.index;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.smart.oem.basemodule.base.BaseViewModelImpl;
import com.smart.oem.client.bean.MessageBean;
import com.smart.oem.client.bean.MessageListBean;
import com.smart.oem.client.bean.MessageUnreadCountBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import data.Repository;
import phone.api.MineApi;
import phone.api.RequestBodies;
import reactive.ApiObserver;

/**
 * Messages: pages by channel, unread counts, one message, and marking read.
 */
public class MineViewModule extends BaseViewModelImpl {
    public MutableLiveData<MessageUnreadCountBean> messageUnreadResult = new MutableLiveData<>();
    public MutableLiveData<MessageListBean> messageResult = new MutableLiveData<>();
    public MutableLiveData<MessageBean> messageDetailResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> updateReadResult = new MutableLiveData<>();

    public MineViewModule(@NonNull Application application, Repository repository) {
        super(application, repository);
    }

    public void getMessageUnreadCount() {
        repository.api(MineApi.class).getMessageUnreadCount().subscribe(new ApiObserver<MessageUnreadCountBean>() {
            @Override
            public void onSuccess(MessageUnreadCountBean data) {
                // Failures leave the previous count in place.
                messageUnreadResult.setValue(data);
            }
        });
    }

    /**
     * type null asks for all channels; the result carries the asked channel (0 = all), which the
     * screen routes by. Null is posted on failure.
     */
    public void getMessageByType(int page, int size, Integer type) {
        repository.api(MineApi.class).getMessagePage(page, size, type).subscribe(new ApiObserver<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean data) {
                // Tags the page with the channel asked for, overwriting what the server sent: a
                // page for channel 2 carries 2 and an all-channel page carries 0.
                data.setChannel(type == null ? 0 : type);
                messageResult.setValue(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                messageResult.setValue(null);
            }
        });
    }

    public void getMessageDetail(long id) {
        repository.api(MineApi.class).getMessage(id).subscribe(new ApiObserver<MessageBean>() {
            @Override
            public void onSuccess(MessageBean data) {
                messageDetailResult.setValue(data);
            }
        });
    }

    public void updateRead(List<Long> ids) {
        Map<String, Object> map = new HashMap<>();
        // The body is a JSON object {"ids": [...]} built from the given list.
        map.put("ids", ids);
        repository.api(MineApi.class).updateRead(RequestBodies.getJsonRequestBodyByMap(map)).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Posts the server's Boolean as is. Failures post nothing here.
                updateReadResult.setValue(data);
            }
        });
    }
}
