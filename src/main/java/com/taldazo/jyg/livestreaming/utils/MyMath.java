/*
 * Adds, subtracts and multiplies doubles through BigDecimal built from Double.toString, so each
 * operand's decimal text is used rather than its binary value. For example, add(0.1, 0.2) returns
 * 0.3, while 0.1 + 0.2 gives 0.30000000000000004. Each result is converted back to double.
 */
package com.taldazo.jyg.livestreaming.utils;

import java.math.BigDecimal;

/**
 * 精确的加减乘运算（BigDecimal），避免double直接运算的精度误差
 */
public class MyMath {

    public static double add(double a, double b) {
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static double sub(double a, double b) {
        return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static double mul(double a, double b) {
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
    }
}
