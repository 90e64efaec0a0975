/*
 * Callback through which a finished request hands its RequestResultBean to the caller.
 */
package me.galleto.jpjjr.hzzx.http;

import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;

public interface RequestListener {
	// 通知请求数据结果
	public void requestCallback(RequestResultBean resultInfo);
}
