/*
 * Holds the texts shown after a list refresh succeeds or finds no more data.
 */
package me.galleto.jpjjr.hzzx.config;

public class MsgConfig {
	public static String refresh_success = "刷新成功！";
	public static String refresh_empty = "没有更多数据了！";
}
