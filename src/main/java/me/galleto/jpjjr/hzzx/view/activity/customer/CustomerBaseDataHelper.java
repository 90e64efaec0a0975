/*
 * Turns numeric customer attribute codes into display labels by indexing one of its public string
 * arrays, returning a fallback for an index outside the array. The arrays are assigned from
 * outside, one per attribute, and each getter reads exactly one of them.
 */
package me.galleto.jpjjr.hzzx.view.activity.customer;

import android.content.Context;

public class CustomerBaseDataHelper {
    private Context mContext;
    public CustomerBaseDataHelper(Context context){
        mContext=context;
    }

    /**
     * Every array must be assigned before its getter is called, because each getter reads its
     * array's length.
     */
    public String[] cust_sources;
    public String[] status;
    public String[] buid_area;
    public String[] buid_type_room;
    public String[] buy_age;
    public String[] buy_budget;
    public String[] buy_reason;
    public String[] canconfirm;
    public String[] desire_degree;
    public String[] desire_type;
    public String[] pay_type;
    public String[] livePeople;
    public String[] emphasis;

    public String getCustSource(int id){
        // For example, with three sources, ids 0 to 2 return their labels, while -1 or 3 return
        // "".
        return id>=0&&id<cust_sources.length?cust_sources[id]:"";
    }

    public String getStatus(int id){
        // Unlike the other getters, an out-of-range id here returns a fixed default status label
        // instead of "".
        return id>=0&&id<status.length?status[id]:"未到访";
    }

    public String getBuyArea(int id){
        return  id>=0&&id<buid_area.length?buid_area[id]:"";
    }
    public String getHourseType(int id){
        return  id>=0&&id<buid_type_room.length?buid_type_room[id]:"";
    }
    public String getAgeType(int id){
        return  id>=0&&id<buy_age.length?buy_age[id]:"";
    }
    public String getBudget(int id){
        return  id>=0&&id<buy_budget.length?buy_budget[id]:"";
    }
    public String getMotivation(int id){
        return  id>=0&&id<buy_reason.length?buy_reason[id]:"";
    }
    public String getDecision(int id){
        return  id>=0&&id<canconfirm.length?canconfirm[id]:"";
    }
    public String getIntentionlevel(int id){
        return  id>=0&&id<desire_degree.length?desire_degree[id]:"";
    }
    public String getIntentiontype(int id){
        return  id>=0&&id<desire_type.length?desire_type[id]:"";
    }
    public String getPaytype(int id){
        return  id>=0&&id<pay_type.length?pay_type[id]:"";
    }
    public String getLivepeople(int id){
        return  id>=0&&id<livePeople.length?livePeople[id]:"";
    }
    public String getEmphasis(int id){
        return  id>=0&&id<emphasis.length?emphasis[id]:"";
    }
}
