/*
 * Collects the key names under which user, location, focused-building and app-state values are
 * stored and passed, plus a page size of 20 and two image-view keys. Most entries are final
 * literals, but PAGESIZE, ImgActPostion and ImgActList are public static and not final, so any
 * class can change them at run time and every later reader sees the new value.
 */
package me.galleto.jpjjr.hzzx.config;

public class CommonConfig {
	// 用户TOKEN
	public static final String USER_TOKEN = "token";
	// 用户账号：手机号码
	public static final String USER_PHONE = "user_phone";
	// 用户ID
	public static final String USER_ID = "user_id";
	// 客户ID
	public static final String CUSTOMER_ID = "customer_id";
	// 用户登录的城市
	public static final String USER_CITY = "user_city";
	// 位置城市(定位)
	public static final String CURRENT_CITY = "city";
	// 位置城市id(定位)
	public static final String CURRENT_CITY_ID = "city_id";
	// 位置楼盘(定位)
	public static final String CURRENT_BUILDING = "building";
	// 位置楼盘id(定位)
	public static final String CURRENT_BUILDING_ID = "building_id";
	// 位置纬度(定位)
	public static final String LATITUDE = "latitude";
	// 位置经度(定位)
	public static final String LONGITUDE = "longitude";
	// 用户别名
	public static final String USER_ALIAS = "alias";
	// 用户TAGS
	public static final String USER_TAGS = "tags";
	// 关注的楼盘CODE
	public static final String FOCUS_CODE = "focus_code";
	// 关注的楼盘位置
	public static final String FOCUS_POSITION = "focus_position";
	// 关注的楼盘详细地址
	public static final String FOCUS_ROOM = "focus_room";
	// 每页数量
	public static int PAGESIZE = 20;
	// 是否首次进入应用程序
	public static final String IS_FIRST = "is_first";
	// 是否首次进入
	public static final String FIRST_TIME = "first_time";
	// APP当前版本号
	public static final String VERSION_CODE = "version_code";
	// 请求码
	public static final String REQUEST_CODE = "request_code";
	// 联系人数量
	public static final String CONTACT_NUMBER = "contacts_number";
	// 系统相册当前ID
	public static String ImgActPostion = "CURRENT_ID";
	/**
	 * Not final, like ImgActPostion above, so code that reassigns it changes the key used
	 * everywhere afterwards.
	 */
	public static String ImgActList = "mImages";
	public static final String ADDRESS = "address";
}
