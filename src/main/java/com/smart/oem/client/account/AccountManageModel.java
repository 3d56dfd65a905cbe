/*
 * Keeps the saved accounts as one JSON array in preferences under a fixed key. load and save
 * convert between that string and a list with Gson, and add rewrites the whole list. The static
 * methods need no instance because they use App.getApplication(). loadAll publishes a fresh load
 * to accountList.
 */
package com.smart.oem.client.account;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.oem.basemodule.base.BaseViewModelImpl;
import com.smart.oem.client.bean.AccountBean;

import java.util.ArrayList;

import app.base.App;
import data.Repository;
import utils.PreferencesHelper;

/**
 * The accounts saved on this device, most recent first.
 */
public class AccountManageModel extends BaseViewModelImpl {
    private static final String KEY_ACCOUNTS = "saved_accounts";

    public MutableLiveData<ArrayList<AccountBean>> accountList = new MutableLiveData<>();

    public AccountManageModel(@NonNull Application application, Repository repository) {
        super(application, repository);
    }

    public void loadAll() {
        accountList.setValue(load());
    }

    public static ArrayList<AccountBean> load() {
        String json = PreferencesHelper.getInstance(App.getApplication()).getString(KEY_ACCOUNTS);
        // Gson returns null for a null or empty string, and the next line turns that into an empty
        // list.
        ArrayList<AccountBean> list = new Gson().fromJson(json, new TypeToken<ArrayList<AccountBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void save(ArrayList<AccountBean> list) {
        PreferencesHelper.getInstance(App.getApplication()).saveString(KEY_ACCOUNTS, new Gson().toJson(list));
    }

    /**
     * Puts the account first; a null pwd keeps the password saved before for that mobile.
     */
    public static void add(String mobile, String pwd) {
        ArrayList<AccountBean> list = load();
        // Finds the first entry with the same mobile, keeps its password when pwd is null, and
        // removes it so the account is not listed twice.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMobile().equals(mobile)) {
                if (pwd == null) pwd = list.get(i).getPwd();
                list.remove(i);
                break;
            }
        }
        // For an account already saved with password P, add(mobile, null) moves it to the front
        // still holding P; a new mobile with a null pwd gets "".
        list.add(0, new AccountBean(mobile, pwd == null ? "" : pwd));
        save(list);
    }
}
