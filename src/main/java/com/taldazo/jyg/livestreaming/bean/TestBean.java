/*
 * Declares an empty class with no fields or methods.
 */
package com.taldazo.jyg.livestreaming.bean;

public class TestBean {
}
