/*
 * Turns Chinese text into lowercase pinyin keys: getFirstSpell builds initial-letter strings and
 * getFullSpell builds full syllables, keeping one candidate for each combination of a polyphonic
 * character's readings. Both walk the characters one by one and pass each character's readings
 * through makRepeat to drop duplicates. They grow a list of StringBuffers in place, then hand the
 * list to makeStringByList, which joins with spaces, cuts to 20 characters and lowercases. Only
 * characters in the range U+4E00 to U+9FA5 are looked up.
 */
package me.galleto.jpjjr.hzzx.view.interaction.contact;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtil {

	/**
	 * 获取汉字拼音首字母
	 * 
	 * 规则： 1、如果汉字只有一个读音，则取其首字母 2、如果汉字有多个读音，则返回所有组合（如重复，过滤重复项）
	 * 3、非汉字字符不参与结果 4、结果以空格分隔，转为小写，最长20个字符
	 * 
	 * @param chinese
	 *            String
	 * @return String
	 */
	public static String getFirstSpell(String chinese) {

		// 声明集合存储返回结果（空格键分开）
		List<StringBuffer> first = new ArrayList<StringBuffer>();

		// 存储非汉字字符
		StringBuffer pybf = new StringBuffer();

		// 字符串转字符数组
		char[] arr = chinese.toCharArray();

		// 获取拼音格式
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		// 输出拼音大小写
		defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		// 音调类型，无音调
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// 拼音ü表示
		defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);

		if (arr != null && arr.length > 0) {

			for (int i = 0; i < arr.length; i++) {

				// 判断是否为中文
				if (String.valueOf(arr[i]).matches("[\\u4E00-\\u9FA5]+")) {

					try {
						// 获取字符拼音（获取多音）
						String temp_string[] = PinyinHelper
								.toHanyuPinyinStringArray(arr[i], defaultFormat);

						// Snapshot of the combination count before this character; buffers added
						// below for extra readings must not get this character appended again.
						int count = first.size();
						// Dedupe by first letter, so readings with the same initial collapse to
						// one letter and add no extra combination.
						temp_string = makRepeat(temp_string, true);

						if (temp_string.length == 1) {

							if (count == 0) {
								// 第一次判断，直接往集合存储首字母
								StringBuffer buffer = new StringBuffer();
								buffer.append(temp_string[0].charAt(0));
								first.add(buffer);
							} else {
								// 判断之后，对首字母进行添加
								for (int j = 0; j < count; j++) {
									first.get(j).append(temp_string[0].charAt(0));
								}

							}

						} else {

							if (count == 0) {
								for (int j = 0; j < temp_string.length; j++) {
									StringBuffer buffer = new StringBuffer();
									buffer.append(temp_string[j].charAt(0));
									first.add(buffer);
								}

							} else {
								// 多音字：第一个读音追加到已有结果，其余读音基于原结果生成新组合
								for (int j = 0; j < count; j++) {
									// Copy of the prefix before this character: with first = [A]
									// and readings X and Y, the loop turns A into AX and adds a
									// new AY.
									StringBuffer initbuffer = new StringBuffer(first.get(j).toString());
									for (int k = 0; k < temp_string.length; k++) {
										if (k == 0) {
											first.get(j).append(temp_string[k].charAt(0));
										} else {
											StringBuffer buffer = new StringBuffer(initbuffer);
											buffer.append(temp_string[k].charAt(0));
											first.add(buffer);
										}
									}
								}
							}

						}

					} catch (BadHanyuPinyinOutputFormatCombination e) {
						// On a bad format this character adds nothing and the combinations carry
						// on without it.
						e.printStackTrace();
					}

				} else {
					pybf.append(arr[i]);
				}

			}

		}

		return makeStringByList(first);
	}

	/**
	 * Joins the buffers with single spaces in list order, so [ab, ac] becomes "ab ac", then
	 * lowercases the result.
	 */
	public static String makeStringByList(List<StringBuffer> stringSet) {
		StringBuilder str = new StringBuilder();
		int i = 0;
		for (StringBuffer s : stringSet) {
			if (i == stringSet.size() - 1) {
				str.append(s);
			} else {
				str.append(s + " ");
			}
			i++;
		}
		// The 20-character cap applies after joining, so it can cut through a combination; 25
		// characters of joined text keep only the first 20.
		return str.toString().length() > 20 ? str.substring(0, 20).toLowerCase()
				: str.toString().toLowerCase();

	}

	/**
	 * 
	 * 功能：获取汉字字符串汉语拼音，非汉字字符保留
	 * 
	 * 参数：chinese 汉字字符串
	 * 
	 * 返回：汉语拼音（多音字返回所有组合，以空格分隔，转为小写，最长20个字符）
	 * 
	 */
	public static String getFullSpell(String chinese) {

		// 存储拼音组合结果
		List<StringBuffer> full = new ArrayList<StringBuffer>();

		// 存储拼音（取第一个读音）
		StringBuffer pybf = new StringBuffer();

		// 字符串转字符数组
		char[] arr = chinese.toCharArray();

		// 获取拼音格式
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		// 拼音格式：大小写
		defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		// 拼音格式：音调表达
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

		// 遍历字符数组
		for (int i = 0; i < arr.length; i++) {

			// Taken for each character before either branch, so both Chinese and non-Chinese
			// characters are appended only to the combinations that existed before it.
			int count = full.size();

			// 判断是否是中文
			if (String.valueOf(arr[i]).matches("[\\u4E00-\\u9FA5]+")) {
				try {

					// 获取单个字符拼音
					pybf.append(PinyinHelper.toHanyuPinyinStringArray(arr[i],
							defaultFormat)[0]);

					// Full readings are deduped as whole strings, so each distinct syllable gives
					// its own combination.
					String[] temp = makRepeat(PinyinHelper.toHanyuPinyinStringArray(arr[i],
							defaultFormat), false);

					if (temp.length == 1) {
						if (count == 0) {
							// 第一次判断，直接往集合存储全字符
							StringBuffer buffer1 = new StringBuffer();
							buffer1.append(temp[0]);
							full.add(buffer1);
						} else {
							// 判断之后，对全字符进行添加
							for (int j = 0; j < count; j++) {
								full.get(j).append(temp[0]);
							}
						}

					} else {

						if (count == 0) {
							for (int j = 0; j < temp.length; j++) {
								StringBuffer buffer1 = new StringBuffer();
								buffer1.append(temp[j]);
								full.add(buffer1);
							}

						} else {
							// 多音字：第一个读音追加到已有结果，其余读音基于原结果生成新组合
							for (int j = 0; j < count; j++) {
								StringBuffer initbuffer = new StringBuffer(full.get(j).toString());
								for (int k = 0; k < temp.length; k++) {
									if (k == 0) {
										full.get(j).append(temp[k]);
									} else {
										StringBuffer buffer1 = new StringBuffer(initbuffer);
										buffer1.append(temp[k]);
										full.add(buffer1);
									}
								}
							}
						}

					}

				} catch (BadHanyuPinyinOutputFormatCombination e) {

					e.printStackTrace();

				}
			} else {
				// 非汉字字符,如果是首次需要加入到集合第一位
				if (count == 0){
					StringBuffer buffer = new StringBuffer();
					buffer.append(arr[i]);
					full.add(buffer);
				} else {

					for (int j = 0; j < count; j++) {
                        full.get(j).append(arr[i]);
					}

				}
			}
		}

		return makeStringByList(full);

	}

	/**
	 * Returns the unique entries in first-seen order; with flag true each entry is reduced to its
	 * first character before comparing, and with flag false whole strings are compared.
	 */
	public static String[] makRepeat(String[] str, boolean flag) {

		List<String> list = new ArrayList<String>();

		for (int i = 0; i < str.length; i++) {

			if (flag) {

				if (!list.contains(str[i].charAt(0) + "")) {

					list.add(str[i].charAt(0) + "");

				}
			} else {

				if (!list.contains(str[i])) {

					list.add(str[i] + "");

				}

			}

		}
		String newStr[] = (String[]) list.toArray(new String[1]);
		return newStr;

	}

}
