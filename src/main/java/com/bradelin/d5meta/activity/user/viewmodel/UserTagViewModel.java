package com.bradelin.d5meta.activity.user.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.base.BaseViewModel;
import com.bradelin.d5meta.bean.ResourceFilterResult;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.List;

/**
 * Loads the two levels of user profile tags. getParentIdsInfo fetches a category's top-level tags
 * by key, and getChildIdsInfo fetches the children of one parent id. Both write the requested key
 * or id into curKey before sending, then publish the reply in their own LiveData on code 0. The
 * four tag strings and dataList are plain public fields the class never reads or writes.
 */
public class UserTagViewModel extends BaseViewModel {
    /**
     * Category key strings for the tag requests; nothing in this class refers to them.
     */
    public static final String HANG_YE = "hangye";
    public static final String TE_CHANG = "techang";
    public static final String AI_HAO = "aihao";
    public MutableLiveData<ResourceFilterResult> userTagParentList = new MutableLiveData<>();
    public MutableLiveData<ResourceFilterResult> userTagChildList = new MutableLiveData<>();
    /**
     * Holds whichever key or parent id was requested last, from either method.
     */
    public MutableLiveData<String> curKey = new MutableLiveData<>();


    /**
     * Never assigned here, so it stays null until a caller sets it.
     */
    public List<ResourceFilterResult.ResourceFilterModel> dataList;


    public String industryTags;
    public String professionTags;
    public String specialtyTags;
    public String hobbyTags;

    private Context context;

    public UserTagViewModel() {
    }

    public UserTagViewModel(Context context) {
        this.context = context;
    }


    public void getParentIdsInfo(String key) {
        showLoadingDialog(context);
        // Set before the request, so curKey changes even when the request fails.
        curKey.setValue(key);
        // No query parameters are sent; the key is formatted into the path.
        HttpClient.get(String.format(ApiUrl.GET_USER_FILTER_ID, key), null, new SimpleHttpListener<ResourceFilterResult>() {
            @Override
            public void onSucceed(ResourceFilterResult result) {
                dismissLoadingDialog();
                if (result.getCode() == 0) {
                    userTagParentList.setValue(result);
                } else {
                    ToastUtil.s(result.getDesc());
                }
            }

            @Override
            public void onFailed(ResourceFilterResult result) {
                super.onFailed(result);
                dismissLoadingDialog();
            }
        });
    }


    /**
     * 获取标签的子集
     *
     * @param parentId
     */
    public void getChildIdsInfo(String parentId) {
        showLoadingDialog(context);
        // This overwrites curKey with a parent id, replacing any category key set earlier.
        curKey.setValue(parentId);
        // Children come back as the same ResourceFilterResult type but go to a separate LiveData,
        // so parent and child lists never overwrite each other.
        HttpClient.get(String.format(ApiUrl.GET_USER_FOR_PARENT_IDS, parentId), null, new SimpleHttpListener<ResourceFilterResult>() {
            @Override
            public void onSucceed(ResourceFilterResult result) {
                dismissLoadingDialog();
                if (result.getCode() == 0) {
                    userTagChildList.setValue(result);
                } else {
                    ToastUtil.s(result.getDesc());
                }
            }

            @Override
            public void onFailed(ResourceFilterResult result) {
                super.onFailed(result);
                dismissLoadingDialog();
            }
        });
    }
}
