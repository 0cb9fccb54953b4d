package cn.net.talnelin.common.utils;

import java.math.BigDecimal;

/**
 * 文件名称:BigDecimalUtils.java
 * BigDecimal工具类
 * <p>
 * 如果用double，float运算，会有偏差
 * <p>
 */
public final class BigDecimalUtils {
    //默认除法运算精度
    private static final int DEF_DIV_SCALE = 10;

    private BigDecimalUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 提供（相对）精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // Double.toString gives the shortest decimal form, so 0.1 becomes exactly 0.1 rather than
        // its binary expansion. NaN or infinite inputs make the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Only the intermediate sum is exact, because the result is converted back to double. For
        // example, add(0.1, 0.2) returns 0.3, not 0.30000000000000004.
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */

    public static double substract(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的乘法运算。java.math.BigDecimal.
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double multiply(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double divide(double v1, double v2) {
        return divide(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double divide(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // A divisor of 0 throws ArithmeticException. For example, divide(1, 3) at the default
        // scale of 10 gives 0.3333333333.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        // Dividing by 1 at the given scale rounds half up. For example, round(2.345, 2) gives
        // 2.35.
        return b.divide(new BigDecimal("1"), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 格式化金额 以“,”隔开的字符串
     *
     * @param money 金额
     */
    public static String splitAndFormatMoney(BigDecimal money) {
        return formatMoney(money, ",");
    }

    /**
     * 格式化金额
     *
     * @param money 金额
     */
    public static String formatMoney(BigDecimal money) {
        return formatMoney(money, "");
    }

    /**
     * 格式化金额
     *
     * @param money 金额
     * @param split 分隔符
     */
    public static String formatMoney(BigDecimal money, String split) {
        if (money == null)
            return "0.00";
        // Zero at any scale, such as 0.000, returns "0.00".
        if (0 == money.doubleValue())
            return "0.00";
        boolean isFuHao;
        // The sign is stripped here and re-added at the end, so '-' is never counted as a digit
        // when grouping.
        if (money.signum() < 0) {
            isFuHao = true;
            money = new BigDecimal(money.toString().substring(1, money.toString().length()));
        } else {
            isFuHao = false;
        }

        // At scale 2 the string is in plain notation with exactly two fraction digits, so the
        // split below always yields moneyStr[1].
        money = money.setScale(2, BigDecimal.ROUND_HALF_UP);
        String mStr = money.toString();
        StringBuffer stringBuffer = new StringBuffer();
        String[] moneyStr = mStr.split("\\.");
        String temp = "";
        int c = 1;
        // The integer digits are copied right to left, and the separator follows every third digit
        // except the leftmost. For example, 1234567 becomes "765,432,1".
        for (int i = 0; i < moneyStr[0].length(); i++) {
            stringBuffer.append(moneyStr[0].charAt(moneyStr[0].length() - i - 1));
            if (c % 3 == 0 && i != moneyStr[0].length() - 1) {
                //每隔三位加一个符号
                stringBuffer.append(split);
            }
            c++;
        }

        temp = stringBuffer.toString();


        StringBuffer stringBufferB = new StringBuffer();
        // Reversing again gives "1,234,567", so formatMoney(1234567.891, ",") returns
        // "1,234,567.89". With split "" no separators appear.
        for (int i = 0; i < temp.length(); i++) {
            stringBufferB.append(temp.charAt(temp.length() - 1 - i));
        }
        StringBuffer sb = stringBufferB.append(".").append(moneyStr[1]);
        return isFuHao ? "-" + sb.toString() : sb.toString();
    }

    /**
     * @param amount 之前
     * @param money  现在
     * @return amount 是否大于或等于 money
     */
    public static Boolean compareBigDecimal(String amount, double money) {
        // compareTo returns -1, 0 or 1 and ignores scale, so "1.0" counts as equal to 1.0. A null
        // amount throws NullPointerException, and a non-numeric amount throws
        // NumberFormatException.
        return new BigDecimal(amount).compareTo(BigDecimal.valueOf(money)) != -1;
    }

}
