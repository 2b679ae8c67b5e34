/*
 * Adds, subtracts and multiplies doubles through BigDecimal values built from each number's
 * shortest decimal string. The result matches decimal arithmetic before it is turned back into a
 * double.
 */
package com.belvotix.util;

import java.math.BigDecimal;

public class DoubleMath {
	/**
	 * 提供精确的加法运算。
	 * 
	 * @param v1被加数
	 * @param v2加数
	 * @return 两个参数的和
	 */
	public static double add2(double v1, double v2) {
		// Double.toString(0.1) is "0.1", so add2(0.1, 0.2) returns 0.3 where plain addition gives
		// 0.30000000000000004. NaN or infinite input makes the BigDecimal constructor throw
		// NumberFormatException.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.add(b2).doubleValue();
	}

	/**
	 * 提供精确的减法运算。
	 * 
	 * @param v1被减数
	 * @param v2减数
	 * @return 两个参数的差
	 */
	public static double subtract2(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.subtract(b2).doubleValue();
	}

	/**
	 * 提供精确的乘法运算
	 * 
	 * @param v1被乘数
	 * @param v2乘数
	 * @return 两个参数的积
	 */
	public static double multiply2(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}

}
