/*
 * Names of the keys under which user, login, location and session values are stored in shared
 * preferences; every reader and writer of a value must go through the same constant.
 */
package com.example.danger.xbx.util.shares;

/**
 * 所有的SharePrefenrence使用的字段名定义
 */
public class PreferenceKey {

	/**
	 * 头像
	 */
	public final static String headimg="headimg";
	/**
	 * 用户名
	 */
	public final static String username="useename";
	/**
	 * 密码
	 */
	public final static String PASSWORD="password";

	/**
	 * 用户id
	 */
	public final static String uid="uid";


	/**
	 * 手机号
	 */
	public final static String phone="phone";
	/**
	 * 公司id
	 */
	public final static String company_id="company_id";

	/**
	 * The stored key is the literal string, not the field name, so editing a value leaves data
	 * already saved under the old text unreadable.
	 */
	public final static String city_id="city_id";
	public final static String city="city";
	/**
	 * 纬度
	 */
	public final static String LATITUDE="latitude";
	/**
	 * 经度
	 */
	public final static String LONGITUDE="longitude";
	/**
	 * 华健康登录状态
	 */
	public final static String huajiankang="huajiankang";

	public final static String isfirstLogin="isfirstLogin";

	public final static String accesstoken="accesstoken";
	/**
	 * 是否退出登录状态
	 */
	public final static String isExitLogin="isExitLogin";

	public static final String REMARK = "remark";
	public static final String LOGIN_PAGE = "LOGIN_PAGE";
	/**
	 * token
	 */
	public final static String token="token";

	/**
	 * 用户类型
	 */
	public final static String user_type="user_type";

	/**
	 * 环信的username
	 */
	public final static String EMCUSERNAME="emcusername";

	public final static String loginInfo="loginInfo";




}
