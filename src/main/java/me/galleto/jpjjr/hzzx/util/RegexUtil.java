/*
 * Static input checks built from byte lengths and regular expressions. The GBK checks count bytes,
 * so a Chinese character counts two and an ASCII character one. The regex checks go through
 * isMatch. It rejects null or empty input and then uses String.matches, which needs the whole
 * string to match.
 */
package me.galleto.jpjjr.hzzx.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

/**
 * 正则表达式工具类
 */
public class RegexUtil {
    /**
     * 密码是否符合规则
     *
     * @param value 密码内容
     */
    public static boolean checkPassword(String value) {
        boolean isOK = false;
        byte[] bt;
        try {
            bt = value.getBytes("gbk");
            int lenth = bt.length;
            LogUtil.i("str length :" + lenth);
            // Four Chinese characters are 8 GBK bytes and pass, while 20 ASCII characters fail.
            if (lenth < 6 || lenth > 16) {
                isOK = false;
            } else {
                isOK = true;
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return isOK;
    }

    /**
     * 密码是否符合规则
     */
    public static boolean matchPassword(String passWord) {
        // Allows 6 to 16 characters from letters, digits and the listed symbols, with no spaces.
        String reg = "[a-zA-Z0-9!@#$%^&*()=_+~|?{}\\[\\]<>,.:;'\"\\/￥€£•©-]{6,16}";
        return isMatch(passWord, reg);
    }

    /**
     * 判断输入的是否是整数
     */
    public static boolean checkNum(String value) {
        // Accepts any run of digits with no sign or decimal point; an empty string is still
        // rejected by isMatch.
        String reg = "^\\d*$";
        return isMatch(value, reg);
    }

    /**
     * 姓名是否符合规则，1-20个字
     */
    public static boolean checkName(String value) {
        boolean isOK = true;
        byte[] bt;
        try {
            bt = value.getBytes("gbk");
            int lenth = bt.length;
            // The 1 to 20 GBK byte range allows at most 10 Chinese characters.
            if (lenth < 1 || lenth > 20) {
                isOK = false;
            } else {
                isOK = true;
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return isOK;
    }

    /**
     * 姓名是否符合规则，1-20个字
     */
    public static boolean matchName(String name) {
        boolean isOK = isMatch(name, "^[0-9a-zA-Z\u4E00-\u9FA5\\s]+$");
        return isOK;
    }

    /**
     * 是否是中文、字母、数字
     */
    public static boolean isChEnDiString(String string) {
        String reg = "^[a-zA-Z0-9\u4E00-\u9FA5]+$";
        return isMatch(string, reg);
    }

    /**
     * 是否是手机号
     */
    public static boolean isCellPhone(String string) {

        // Only the length is checked, so any text of 8 to 12 characters passes, letters included.
        if (string != null && string.length() >= 8 && string.length() <= 12) {
            return true;
        }else {
            return false;
        }

    }

    /**
     * 是否是中文
     */
    public static boolean isChinese(String string) {
        // The * would allow an empty string, but isMatch rejects empty input first.
        String reg = "[\u4E00-\u9FA5]*";
        return isMatch(string, reg);
    }

    /**
     * 是否是email
     */
    public static boolean isEmail(String string) {
        String reg = "[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";
        return isMatch(string, reg);
    }

    /**
     * 是否是邮箱
     */
    public static boolean isWlEmail(String string) {
        String reg = "[A-Za-z0-9._-]+@([A-Za-z0-9][A-Za-z0-9-]{0,62})(\\.[A-Za-z0-9][A-Za-z0-9-]{0,62})+";
        return isMatch(string, reg);

    }

    /**
     * 是否匹配正则表达式
     */
    public static boolean isMatch(String string, String regularExpression) {
        if (TextUtils.isEmpty(string)) {
            return false;
        }

        return string.matches(regularExpression);
    }

    //判断固定电话
    public static boolean isPhone(String phone){
        // Needs 0 then 10, a 2x code other than 26, or a three-digit code starting 3 to 9. Then
        // come a dash and 7 or 8 digits, with an optional dash and 1 to 6 extension digits; for
        // example 010-12345678 passes.
        String reg="^0(10|2[012345789]|[3-9]\\d{2})-\\d{7,8}(-\\d{1,6})?$";
        return isMatch(phone,reg);
    }
}
