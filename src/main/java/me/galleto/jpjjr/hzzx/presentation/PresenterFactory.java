/*
 * Keeps one shared Presenter per class simple name for the whole process: the first request makes
 * the instance by reflection, later requests return it, and destroy drops it so the next request
 * builds a new one.
 */
package me.galleto.jpjjr.hzzx.presentation;

import java.util.HashMap;

import me.galleto.jpjjr.hzzx.util.LogUtil;

public class PresenterFactory {
	private static HashMap<String, Presenter> presenterMap = new HashMap<String, Presenter>();
	
	public static <T extends Presenter> T createPresenter(Class<T> presenter) {
		Presenter p = null;
		String key = presenter.getSimpleName();
		if (presenterMap.containsKey(key)) {
			p = (Presenter)presenterMap.get(key);
		} else {
			 try {
				Class<?> cls = Class.forName(presenter.getName());
				// This needs a no-argument constructor that can be reached. On any exception the
				// method returns null, and nothing is cached, so the next call tries again.
				p = (Presenter)cls.newInstance();
				presenterMap.put(key, p);
	          } catch (Exception e) {
	             e.printStackTrace();
	          }
		}
		
		return (T) p;
	}
	
	/**
	 * The key comes from the object's simple class name, so the caller passes the presenter
	 * itself. The log line is written even when nothing was cached.
	 */
	public static void destroy(Object obj) {
		if (obj != null) {
			String key = obj.getClass().getSimpleName();
			if (presenterMap.containsKey(key)) {
				presenterMap.remove(key);
			}
			LogUtil.i("销毁对象:" + key);
		}
	}
}
