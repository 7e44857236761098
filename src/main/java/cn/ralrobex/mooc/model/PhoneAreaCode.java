/*
 * Plain holder that pairs a country's name with its phone area code.
 */
package cn.ralrobex.mooc.model;

/**
 * 国家区号
 */

public class PhoneAreaCode {

    public int id;
    /**
     * 国家名字
     */
    public String countryName;
    /**
     * 国家区号
     */
    public String countryCode;
}
