/*
 * Holds one page of InformationBean articles plus totalCount, an Integer that is null rather than
 * 0 when absent.
 */
package me.galleto.jpjjr.hzzx.view.activity.information;

import java.util.List;

/**
 * One page of articles.
 */
public class PageBean {
    private List<InformationBean> result;
    private Integer totalCount;

    public List<InformationBean> getResult() {
        return result;
    }

    public void setResult(List<InformationBean> result) {
        this.result = result;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
