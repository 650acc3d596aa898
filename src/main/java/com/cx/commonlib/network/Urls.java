/*
 * Holds the app's server addresses as strings, each made by appending a path to the base address
 * in url when the class loads. It also has a check that decides whether a web page lies under the
 * app's own domain. The /api/ entries are complete request addresses for the HTTP helpers. The
 * index entries are H5 pages, and some of them end in ? or in a query name with =, so the caller
 * finishes them by appending text. Since url is final and every address is derived from it,
 * switching servers means changing url alone.
 */
package com.cx.commonlib.network;

/**
 * Has no instance state; every member is static.
 */
public class Urls {
	/**
	 * Has no trailing slash; every path below begins with /, so plain concatenation yields exactly
	 * one slash between host and path.
	 */
	public final static String url = "http://app.example";

	// 本应用的网页 (各服务器都在此域名下): 只有它们可调用 H5 交互接口
	public static boolean isOwnPage(String page) {
		// A null page, or a string such as a relative path for which Uri finds no host, gives a
		// null host and so false.
		String host = page == null ? null : android.net.Uri.parse(page).getHost();
		return host != null && host.endsWith(".example");
	}
	// 注册

	public static String regis =url+ "/api/User/getcode";
	/**
	 * regis, valiSms, regSetPass, editUserInfo and login lack final, so any code can reassign them
	 * at runtime; every other address here is fixed.
	 */
	public  static String valiSms=url+"/api/User/valiSms";
	public static String regSetPass = url+"/api/User/regSetPass";
	/**
	 * editUserInfo targets the register action; the setUserInfo address is EDIT_USER_INFO below.
	 */
	public static String editUserInfo =url+ "/api/User/register";
	// 登录
	public static String login = url+ "/api/user/login";
	//获取用户信息
	public static final String GET_USER_INFO = url+"/api/User/getUserInfo";
	/**
	 * The /api/ addresses carry no query; parameters travel in the request that HttpUtils builds,
	 * or in the param string its GET method appends.
	 */
	public static final String EDIT_USER_INFO = url+"/api/User/setUserInfo";
	public static final String MITO_STELY = url+"/api/Mito/stely";
	public static final String HOMG_VIDEOS = url + "/api/Agentvodie/getlist";
	public static final String VIDEO = url + "/api/Broadcast/getOneByarea";
	public static final String RELEASE_WORKER_VIDEO = url + "/api/worker/upvodie";
	//获取支付信息
	public static final String GETPAY_INFO = url + "/api/Topay/todopay";
	//热门活动
	public static final String HOT_ACTIVITY = url + "/api/Shequ/getHotAction";
	//奖励排行
	public static final String CONTRIBUTION = url + "/api/Shequ/getShequUserList";
	public static final String ALLCOMMET = url + "/api/Shequ/getCommetAll";
	//我的案例视频
	public static final String RELEASE_COMMUNITY_VIDEO = url + "/api/Agentvodie/addvoie";

	//案例视频浏览数
	public static final String VIDEO_PAGEVIEW = url + "/api/Agentvodie/liuLanLiang";
	public static final String WORKER_LIST = url + "/api/Worker/getWorkerTypeList";
	//明星设计师
	public static final String DESIGNER = url + "/api/Discase/designerList";
	//明星团队列表
	public static final String STAR_TEAM_LIST = url + "/api/Worker/getStarGroup";
	//明星工种(工人)列表
	public static final String STAR_WORKER_LIST = url + "/api/Worker/getStarList";
	public static final String SHOP_CLASS_LIST = url + "/api/shop/getclassification";

	public static final String CITY_LIST_DATA = url + "/api/Area/getAreaList";

	public static final String CITYS=url+"/api/Area/getAreaAll";

	public static final String CITY=url+"/api/Area/getcity";

	public static final String CHECK_CREDIT =url+"/api/Credit/getCreditList";

	/**
	 * An H5 page for a web view; it shares the url host, so isOwnPage accepts it and the page may
	 * use the H5 interaction interface.
	 */
	public static final String USER_AGREEMENT_H5=url+"/index/index//greement";

	public static final String CASE_LIST_DATA = url + "/api/Cases/getCaseList";

	public static final String VR_LIST_DATA = url + "/api/Cases/getVrList";

	public static final String FIRE_LIST = url + "/api/Shop/getFireList";

	public static final String CREDIT_LIST_DATA = url + "/api/Credit/getTypeCredit";

	public static final String SHOP_LIST_DATA = url + "/api/Shop/typeList";

	public static final String VIEW_LIST_DATA = url + "/api/Mito/getMito";

	public static final String USER_ENTER = url + "/api/user/enter";//进驻

	public static final String BANER_PIC  = url + "/api/index/getbaner";//轮播图
	public static final String WORK_TYPE_LIST = url+"/api/Worker/getWorkerType";//工种列表
	public static final String STAR_LIST = url+"/api/shop/getStarList";

	/**
	 * HttpUtils.postFile always uploads here, whatever kind of file its path names.
	 */
	public static final String UPLOAD_VIDEO =url + "/api/Area/uploadVideo";
	public static final String UPLOAD_IMAGE_FILE =url + "/api/Area/uplaodimg";//上传图片接口

	public static final String POST_MINE = url + "/api/Shequ/getMyPost";
	public static final String POST_DETELE= url+"/api/Shequ/delArticle";
	public static final String COMMUNITY_POSTLIST = url + "/api/Shequ/getShequListByType";
	public static final String ACTIVITY_LIST = url+"/api/Activity/activityList";
	public static final String COMMUNITY_TYPE = url + "/api/Shequ/getType";
	public static final String POST_DETAILS = url + "/api/Shequ/postInfo";
	public static final String RELEASE_POST = url + "/api/Shequ/addPost";
	public static final String COMPLANT_DATE = url+"/api/Complant/todoComplant";
	public static final String COMMENT_ADD = url+"/api/Shequ/addComment";
	//评论
	public static final String COMMENT = url+"/api/Shequ/addComments";

	public static final String FABULOUS_ADD = url + "/api/Fabulous/toFabulous";
	public static final String FABULOUS_CANCEL = url + "/api/Fabulous/del";
	//删除评论
	public static final String COMMENT_DETELE = url+"/api/Area/delpinglun";
	public static final String RENOVATION =url+ "/api/Shequ/getMyhomeImg";
	public static final String ADDRENOVATION_IMG = url+"/api/Shequ/addMyHomeImg";
	public static final String USERINFO = url+"/api/Shequ/getuserInfoById";

	public static final String USER_TYPE = url+"/api/Complant/toComplant";

	public static final String ORDER_LIST = url+"/api/Goodsorder/orderList";
	public static final String ODER_DELE_INFO =url+ "/api/Yuyueorder/orderInfo";
	public static final String GOODS_INFO =url+ "/api/Goodsorder/getOrderInfo";
	public static final String  ME_RECEIPY_LIST = url+"/api/Yuyueorder/myjiedanList";
	public static final String  MY_REESRVE_LIST = url+ "/api/Yuyueorder/orderList";
	public static final String JIEDAN = url+"/api/Yuyueorder/jiedan";
	/**
	 * ORDER_TAKING and JIEDAN reach the jiedan action under different controllers, so they are
	 * separate endpoints and not interchangeable.
	 */
	public static final String ORDER_TAKING = url+"/api/Area/jiedan";
	public static final String GOODSORDER_COMMENT = url +"/api/Goodsorder/setcomment";
	public static final String FORMOL_CHECK = url+"/api/Inspect/add";
	public static final String RESERVE = url+"/api/Yuyueorder/add";
	/**
	 * Has neither ? nor a query name, so anything a caller adds is appended directly after the
	 * path.
	 */
	public static final String SHARE_VIEW_H5 = url+"/index/index/share";
	public static final String ADD_SHARE_NUMBER = url+"/api/Share/addShareNum";
	public static final String DELE_ORDER = url+"/api/Goodsorder/toDoDelOrder";
	public static final String TOP_NEWS=url+"/api/index/getHeadlines";

	public static final String ABOUT_US_H5=url+"/index/index/about";

	public static final String THIRDPARTY_LOGIN =url+ "/api/User/dLogin";
	public static final String BINDINGPHONE=url+"/api/User/bindPhone";
	public static final String SEARCH_HOME = url+"/api/Index/search";
	public static final String HOME_INFO_CREDIT=url+"/api/index/getcredit";
	/**
	 * Ends in ?, so the caller appends the whole query string: adding a=1 gives
	 * .../casedetails?a=1.
	 */
	public static final String CASEA_INFO=url+"/index/casea/casedetails?";
	public static final String COMPANY_INFO_H5 = url+"/index/company/cdetails?";
	/**
	 * Ends in ?id=, so only the value is appended: adding 12 gives .../elephantfirst.html?id=12.
	 */
	public static final String H5_HEADLINES= url+"/index/index/elephantfirst.html?id=";
	public static final String WORK_MAN_DETA_H5=url+"/index/worker/details?";
	public static final String TRADE_INFO_H5=url+"/index/poor/bdetails?";
	public static final String DESIGNER_STYLE=url+"/api/Discase/getMarkcList";
	public static final String SHOP_DETA_H5=url+"/index/Product/details?";
	public static final String PROJECT_TYPE=url+"/api/Yuyueorder/gettype";
	/**
	 * Keeps .html before the ?, so the caller still supplies the entire query after it.
	 */
	public static final String H5_DESIGNERDETAILS = url+"/index/designer/details.html?";
	public static final String CONFIRM_ORDER=url + "/api/Goodsorder/confirmOrder";
	public static final String ADD_FITMENT_BAO =url+ "/api/Zhuangxioubao/add";
	public static final String RECEIVING_ADDRESS_LIST =url+ "/api/Addr/getAddrList";
	public static final String RECEIVING_ADDRESS_ADD =url+ "/api/Addr/add";
	public static final String RECEIVING_ADDRESS_EDIT =url+ "/api/Addr/edit";
	public static final String RECEIVING_ADDRESS_DELETE =url+ "/api/Addr/del";
	public static final String RECEIVING_ADDRESS_SETDEFAULT =url+ "/api/Addr/setState";
	public static final String RECEIVING_ADDRESS_GETDEFAULT =url+ "/api/Addr/getState";
	public static final String SUBMIT_ORDER_SHOPPINGCART=url+ "/api/Goodscar/subOrder";
	public static final String CONFIRMORDER = url+"/api/Goodscar/getConfirmOrderList";
	public static final String SHOPPINGCART= url +"/api/Goodscar/getGoodsCarList";
	public static final String SUBMIE_ORDER_NOWPURCHASE= url +"/api/Goodsorder/addorder";
	public static final String MODIFY_GOODS_NUMBER = url +"/api/Goodscar/editOrderMuns";
	public static final String MODIFRY_GOODS_SELECTION_TYPE = url +"/api/Goodscar/editIsfag";
	public static final String DELETE_SHOPPING_GOODS = url +"/api/Goodscar/delselect";
	public static final String ZHAOBIAO_XX = url +"/api/Companly/zhaobiaolist";//招标列表、投标列表
	public static final String YUYUE_SELE_COMPANY = url +"/api/Yuyueorder/selectCompany";
	public static final String TENDERING_INFO = url +"/api/Companly/getTendering";

	public static final String COUPON = url +"/api/Activity/conpouLimitTwo";

	public static final String COUPON_LIST = url +"/api/Activity/conpouList";

	public static final String RECEIVE_COUPON = url +"/api/Activity/getcoupon";

	public static final String PURCHASE = url +"/api/shop/setOrder";

	public static final String DISCOUNTACTIVITY = url+"/api/Activity/activityOne";

	public static final String SHOP_COMPANY = url+"/api/shop/getCompanylist";

	public static final String SEARCH_COMPANY = url+"/api/Companly/search";

	public static final String COMPANY_INFO = url+"/api/Companly/getCompanylist";

	public static final String COLLECTION_ADD = url+"/api/Collection/add";

	public static final String COLLECTION_CANCEL = url+"/api/Collection/todel";

	public static final String NO_OFF_SELE = url+"/api/Information/addtogroup";//不符合报名

	public static final String MSG_TYPE_RUZHU = url+"/api/Information/getuserinfoList";//报名审核详情

	public static final String SYSTEM_NEWS = url+"/api/Information/getInformationList";

	public static final String MY_MONEY_NUM =  url+"/api/Redcart/getTotalRedCart";

	public static final String CASH_WITHDRAWAL =  url+"/api/Redcart/getmoney";

	public static final String SEEKWORKERINFO_DETAILS =  url+"/api/worker/zhaogongxiangqin";

	public static final String SEEKWORKERINFO = url+"/api/worker/getzhaogongList";

	public static final String FREE_DESIGN =  url+"/api/Mianfei/zxyusuan";

	/**
	 * These end with a query name and =, so only the user's id is appended: FREE_OFFER_H5 + 5 ends
	 * in ?userid=5 and COMPANY_CREDIT_DETA_H5 + 5 ends in ?user_id=5, the query name differing by
	 * page.
	 */
	public static final String FREE_OFFER_H5 =  url+"/index/index/free_count?userid=";
	public static final String COMPANY_CREDIT_DETA_H5 =  url+"/index/Credit/businessredit?user_id=";
	public static final String STYLIST_CREDIT_DETA_H5 =  url+"/index/Credit/designercredit?user_id=";
	public static final String WORK_MAN_CREDIT_DETA_H5 =  url+"/index/Credit/workercredit?user_id=";
	public static final String BUILD_MATE_CREDOT_DETA_H5 =  url+"/index/Credit/bookbuildredit?user_id=";
	/**
	 * Ends in ? like the detail pages above; the caller appends the full query.
	 */
	public static final String PINGLUN_H5 =  url+"/index/comment/getcomment?";

	public static final String MY_VILL_H5 =  url+"/index/Residential/quarters?userid=";

	public static final String EXPOSURE_INFO = url+"/api/index/getcomplaint";

	public static final String ASSEMBLE_LIST = url+"/api/Groupbuying/getGroupBuyingList";

	/**
	 * Same pattern as the other ?-terminated H5 pages: the text after ? comes entirely from the
	 * caller.
	 */
	public static final String H5_ASSEMBLE = url+"/index/pintuan/pdetails?";

	public static final String ASSEMBLE_PERSONNEL = url+"/api/Groupbuying/getuserList";

	public static final String H5_ACTIVITY_DETAILS = url+"/index/Petition/shopactive?";

	public static final String H5_FREE_DESIGN = url+"/index/index/free?";

	public static final String ASSEMBLE_ADD = url+"/api/Groupbuying/add";

	public static final String ASSEMBLE_SUBMIT_ORDER = url+"/api/Groupbuying/groupBuyingAddOrder";

	public static final String ASSEMBLE_GOODS_INFO = url+"/api/Groupbuying/confirmGroupBuy";

	/**
	 * Already carries type=activity, so appending a user id completes the last parameter: adding 9
	 * gives ...&userid=9.
	 */
	public static final String H5_MORE_COUPON = url+"/index/product/reduction?type=activity&userid=";
}
