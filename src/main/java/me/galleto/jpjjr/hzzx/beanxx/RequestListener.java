package me.galleto.jpjjr.hzzx.beanxx;

public interface RequestListener {
	// 通知请求数据结果
	public void requestCallback(RequestResultBean resultInfo);
}
