package me.galleto.jpjjr.hzzx.http;

import android.text.Html;

public class HtmlUtils {
	public static String fromHtml(String data) {
		// Null and empty input are returned unchanged.
		if (data == null) {
			return null;
		} else if ("".equals(data)) {
			return "";
		} else {
			// Angle brackets are escaped first so tags stay literal and only entities decode. For
			// example, "<b>a&amp;b</b>" becomes "<b>a&b</b>".
			data = data.replaceAll("<", "&lt;").replaceAll(">", "&gt;");

			CharSequence result = Html.fromHtml(data);

			return result.toString();
		}
	}
}
