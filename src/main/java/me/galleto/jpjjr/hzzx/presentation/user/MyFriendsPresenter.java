/*
 * Supplies the friends list to the shared pull-to-refresh presenter: it sets the paged request
 * parameters and URL, and parses the reply data into FriendsBean items. Both local-cache hooks
 * return null, so no cached list is offered.
 */
package me.galleto.jpjjr.hzzx.presentation.user;

import com.alibaba.fastjson.JSON;

import java.util.List;

import me.galleto.jpjjr.hzzx.bean.FriendsBean;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.PullToRefreshPresenter;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;

/**
 * FileName : MyFriendsPresenter
 */

public class MyFriendsPresenter extends PullToRefreshPresenter<FriendsBean> {

    @Override
    protected void initRequestParams() {
        paramMap = ObjectUtil.newHashMap();
        // Page number and size are sent as strings built from the inherited paging fields.
        paramMap.put("pageNumber", "" + pageNum);
        paramMap.put("pageSize", "" + pageSize);
        url = "/c_cust/v1/friends_list";
    }

    @Override
    public List<FriendsBean> parseResultToList(RequestResultBean resultInfo) {
        friendList = JSON.parseArray(resultInfo.getData(), FriendsBean.class);
        return friendList;
    }

    @Override
    protected List<FriendsBean> getCacheData() {
        return null;
    }

    List<FriendsBean> friendList;

    @Override
    public List<FriendsBean> parseStringToList(String localResult) {
        return null;
    }

    /**
     * Resets paging to page 1 with 10 items per page and total -1, and marks this as a first load
     * before requesting again.
     */
    public void reloadData() {
        pageNum = 1;
        pageSize = 10;
        pageTotal = -1;
        isLoading = false;
        isFirstLoading = true;
        getListData();
    }



}
