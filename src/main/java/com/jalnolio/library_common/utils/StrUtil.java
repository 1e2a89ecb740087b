/*
 * Static string helpers for emptiness checks, number formatting, masking card numbers, phones and
 * emails, and splitting or joining comma lists. isEmpty treats the literal text "null" as empty,
 * and parseMethod, phoneFormat1 and str2Url rely on that.
 */
package com.jalnolio.library_common.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 字符串处理类
 */
public class StrUtil {

    /**
     * 判断字符串是否为null或为空或长度为0
     *
     * @param s 需要判断的字符串
     * @return 如果为null或为空或长度为0，返回true；否则，返回false.
     */
    public static boolean isEmpty(String s) {
        // Trims before comparing, so "   " and " null " both count as empty.
        return (s == null || s.trim().length() == 0 || "null".equals(s.trim())) ? true : false;
    }

    /**
     * 如果是空字符串，返回 ""
     * {@link #isEmpty(String)}
     */
    public static String parseEmpty(String str) {
        // The result is always trimmed, so "  ab " becomes "ab" and " null " becomes "".
        if (null == str || "null".equals(str.trim()) || "".equals(str)) {
            str = "";
        }
        return str.trim();
    }


    /**
     * 将 Long 类型为null时，给默认值 0
     *
     * @param l
     * @return
     */
    public static Long parseEmpty(Long l) {
        return (l == null) ? (Long.parseLong("0")) : l;
    }


    /**
     * integer 转str,小于 10 时，返回 "0x"
     *
     * @param value
     */
    public static String formatD2Str(Integer value) {
        if (value == null) return "";
        return String.format("%02d", value);
    }

    /**
     * 将 double 截取整数部分转为 String
     */
    public static String parseDecimal(double d) {
        // intValue truncates toward zero: 3.9 gives "3" and -3.9 gives "-3".
        return String.valueOf(Double.valueOf(d).intValue());
    }

    /**
     * 将 double 转 String，整数时不带小数，否则保留两位小数
     *
     * @param d
     * @return
     */
    public static String doubleTrans(double d) {
        // 5.0 gives "5"; 5.125 has a fraction and goes to doubleFormatTow.
        if (d % 1.0 == 0) {
            return String.valueOf((long) d);
        }
        return doubleFormatTow(d);
    }


    public static String doubleFormatTow(Double d) {
        if (d == null || d == 0) {
            return "0.00";
        }
        // Building the BigDecimal from the decimal string keeps 5.125 exact, and DecimalFormat's
        // default half-even rounding then yields "5.12".
        return new DecimalFormat("0.00").format(new BigDecimal(String.valueOf(d)));
    }

    public static String hideBankCardNum(String cardNum) {
        try {
            if (cardNum == null) {
                return "Unbind";
            }
            int cardLen = cardNum.length();
            // Keeps the first and last four characters: "6222020012345678" becomes "6222 **** ****
            // 5678"; four characters or fewer come back unchanged.
            if (cardLen > 4) {
                cardNum = cardNum.substring(0, 4) + " **** **** " + cardNum.substring(cardLen - 4, cardLen);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cardNum;
    }


    /**
     * 隐藏手机号
     *
     * @param phoneNum
     * @return
     */
    public static String hidePhone(String phoneNum) {
        try {
            if (phoneNum.length() > 6) {
                int num1 = 4;      //需要隐藏的数字个数
                int num2 = phoneNum.length() - num1; //明文的数字个数
                // For 11 digits, num2 is 7 and cut is 3, so "13812345678" becomes "138****5678".
                int cut = num2 / 2; //左边的位数
                String replaceStr = "";
                for (int i = 0; i < num1; i++) {
                    replaceStr += "*";
                }
                phoneNum = phoneNum.substring(0, cut) + replaceStr + phoneNum.substring(cut + num1);
            } else if (phoneNum.length() == 6) {
                // Only a six-digit string matches, giving "123456" → "1****6"; six characters with
                // non-digits stay unchanged.
                phoneNum = phoneNum.replaceAll("(\\d)\\d{4}(\\d)", "$1****$2");
            }
            // Fewer than six characters are shown as they are; a null input throws inside the try
            // and is returned as null.
        } catch (Exception e) {
            e.printStackTrace();
            return phoneNum;
        }
        return phoneNum;
    }

    public static String hideEmail(String email) {
        //邮箱是否格式正确邮箱必须包含@-- 直接返回
        if (!email.contains("@")) {
            return email;
        }
        String name = email.substring(0, email.lastIndexOf("@"));
        //传入数据长度为1
        if (name.length() < 2) {
            return email.replaceAll("(\\w?)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "*$3");
            //传入数据长度为2
        } else if (name.length() < 3) {
            return email.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1*$3$4");
            //传入数据大于2
        } else {
            return email.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1*$3$4");
        }

    }


    /**
     * 邮箱验证
     *
     * @param str
     * @return
     */
    public static boolean emailFormat(String str) {

        boolean isEmail = false;

        String expr = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";

        if (str.matches(expr)) {
            isEmail = true;
        }

        return isEmail;

    }


    public static String format2LenStr(int num) {
        // 7 gives "07", 12 gives "12".
        return (num < 10) ? "0" + num : String.valueOf(num);
    }


    public static String showCardNormal(String cardStr) {
        // The argument is placed after the mask as given, typically the last card digits.
        return "****  ****  **** " + cardStr;
    }


    public static List<Integer> parseMethod(String mehods) {
        List<Integer> intList = new ArrayList<>();

        if (isEmpty(mehods)) {
            return intList;
        }

        String[] array = mehods.split(",");

        if (array.length > 0) {
            try {
                for (String str : array) {
                    // The first bad entry ends parsing and keeps earlier values: "1, 2,x,4" gives
                    // [1, 2].
                    intList.add(Integer.parseInt(str.trim()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return intList;
    }


    /**
     * 字符串list以逗号连接成一个字符串
     *
     * @param list
     * @return
     */
    public static String appendStr(List<String> list) {
        if (list == null || list.size() == 0) {
            // Returns null rather than "" for a null or empty list.
            return null;
        }

        StringBuffer newStrBuff = new StringBuffer();
        for (String str : list) {
            newStrBuff.append(str);
            newStrBuff.append(",");
        }

        //去掉最后一个逗号
        newStrBuff.deleteCharAt(newStrBuff.lastIndexOf(","));

        // Each entry is followed by a comma and the final one is removed, so ["a","b"] gives
        // "a,b".
        return newStrBuff.toString().trim();
    }


    /**
     * The \s class also removes tabs and newlines, not just spaces.
     */
    public static String replaceAllSpace(String str) {
        //去掉所有空格
        return str.replaceAll("\\s*", "");
    }


    public static String phoneFormat1(String strPhone, String ss) {
        // 分割电话位数  7     11

        if (isEmpty(strPhone))
            return "";

        // With ss " ", "13812345678" becomes "1381 234 5678" and "138123" becomes "1381 23".
        if (strPhone.length() <= 4) {
            return strPhone;
        }

        if (strPhone.length() <= 7) {

            String end = strPhone.substring(4, strPhone.length());
            return strPhone.substring(0, 4) + ss + end;
        }

        String seco = strPhone.substring(4, 7);

        String end = strPhone.substring(7, strPhone.length());
        return strPhone.substring(0, 4) + ss + seco + ss + end;


    }

    /**
     * The country code always comes first, so an empty phone yields the code followed by a single
     * space.
     */
    public static String phoneFormat2(String phone, String fengeStr, String strRuler) {
        //国家码   分割   手机号

        return strRuler + " " + phoneFormat1(phone, fengeStr);
    }


    public static String str2Url(String urls, int position) {

        if (isEmpty(urls)) {
            return "";
        }

        // split drops trailing empty entries, so "a,b," has two items; a negative position throws
        // IndexOutOfBoundsException.
        List<String> urlLists = Arrays.asList(urls.split(","));
        //越角判断
        if (position > urlLists.size() - 1) {
            return "";
        }
        return urlLists.get(position);

    }


    public static String distance2Str(Double distance) {
        // A null distance throws on unboxing; values above 1 are shown as given with "Km", others
        // become whole metres truncated, so 0.3456 gives "345m".
        if (distance == 0) {
            return "0m";
        }
        if (distance > 1) {
            return distance + "Km";
        }

        //换算成m
        int meter = (int) (distance * 1000);
        return meter + "m";
    }
}
